/*
 * Produces display values for a FilterCard, and kind chooses how: kind 0 builds an app chip with
 * icon, label and click handler from a PackageUser, kind 1 turns a Rule.Action into hint text by
 * its type, and any other kind wraps a text filter in a formatted description string. Every lookup
 * takes its argument from the owner card, which is also the chip's click target.
 */
package app.filter;

import android.text.Html;

import androidx.appcompat.widget.t0_2;

import com.mirotra.design.view.ImmutableChips;
import com.mirotra.nq.R;

import java.util.function.Function;
import java.util.function.Function;

import app.chips.ClickHandler;
import app.notification5.Rule;
import app.notify.hint.ActionHints;
import app.notify2.AppInfoCache;
import app.notify2.ThemeCache;
import app.pkg.PackageUser;

public final class FilterLabelMapper implements Function {
    public final FilterCard owner;
    public final int kind;

    public FilterLabelMapper(FilterCard _this, int kind) {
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
                PackageUser user = (PackageUser) object;
                ImmutableChips.ChipItem chip = new ImmutableChips.ChipItem();
                // Only the icon of the scaled result is kept; the icon and the label are looked up
                // separately for the same user.
                chip.icon = ThemeCache.createScaledIcon(t0_2.a(owner), user).icon;
                chip.label = AppInfoCache.getLabel(t0_2.a(owner), user);
                chip.clickListener = new ClickHandler(2, owner, user);
                return chip;
            }
            case 1: {
                Rule.Action action = (Rule.Action) object;
                return ActionHints.getHintText(t0_2.a(owner), action.type);
            }
            default: {
                String name = (String) object;
                // The name is HTML-escaped before formatting, so a name such as a<b&c becomes
                // a&lt;b&amp;c and is not read as markup if the result is later parsed as HTML.
                return t0_2.a(owner)
                        .getString(R.string.description_filter_text_name_wrap,
                        Html.escapeHtml(name));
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
