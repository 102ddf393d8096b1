/*
 * Maps list elements for a FilterCard's display, and kind chooses how: kind 0 turns text into a
 * clickable chip, kind 1 turns a Rule into its name through RuleManager, and any other kind turns
 * a PackageUser into its app label. The owner card supplies the argument each lookup takes and is
 * the click handler's target; andThen and compose keep the interface defaults.
 */
package app.filter;

import androidx.appcompat.widget.t0_2;

import com.mirotra.design.view.ImmutableChips;

import java.util.function.Function;
import java.util.function.Function;

import app.chips.ChipClickHandler;
import app.notify2.AppInfoCache;
import app.pkg.PackageUser;
import app.notification.RuleManager;
import app.notification5.Rule;

public final class ChipMapper implements Function {
    public final FilterCard owner;
    public final int kind;

    public ChipMapper(FilterCard _this, int kind) {
        this.kind = kind;
        owner = _this;
    }

    @Override
    public final Function andThen(Function function) {
        switch (kind) {
            case 0:
                return Function.super.andThen(function);
            case 1:
                return Function.super.andThen(function);
            default:
                return Function.super.andThen(function);
        }
    }

    @Override
    public final Object apply(Object object) {
        switch (kind) {
            case 0: {
                String text = (String) object;
                ImmutableChips.ChipItem chip = new ImmutableChips.ChipItem(text);
                // The handler receives the owner and this chip's own text, so each chip's click is
                // tied to the string that chip displays.
                chip.clickListener = new ChipClickHandler(1, owner, text);
                return chip;
            }
            case 1: {
                Rule rule = (Rule) object;
                // Only rule.id is passed on, so the name comes from the manager rather than from
                // fields of the Rule object.
                return RuleManager.INSTANCE.getRuleName(t0_2.a(owner), rule.id);
            }
            default: {
                PackageUser user = (PackageUser) object;
                return AppInfoCache.getLabel(t0_2.a(owner), user);
            }
        }
    }

    @Override
    public final Function compose(Function function) {
        switch (kind) {
            case 0:
                return Function.super.compose(function);
            case 1:
                return Function.super.compose(function);
            default:
                return Function.super.compose(function);
        }
    }
}
