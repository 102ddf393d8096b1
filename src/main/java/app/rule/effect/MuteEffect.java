/*
 * Edit model for the mute effect, action type 1, with no option values of its own. When its card
 * is first inflated, it watches among its siblings the dismiss effect's checked and delay switches
 * and the change-sound effect's checked flag. On each change it recomputes a notice about how mute
 * interacts with them into changeNotifier.
 */
package app.rule.effect;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.t0_2;
import androidx.databinding.ViewDataBinding;

import app.binding2.TextObservable;
import app.helper.DrawableHelper;
import app.lifecycle.ComponentHost;
import app.notification5.Rule;

import com.mirotra.base.util.MiuiVersionChecker;
import com.mirotra.nq.R;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class MuteEffect extends EffectDetailModel {
    /**
     * Always empty, so for this effect only the checked flag that the list appends reports
     * changes.
     */
    public final java.util.List bindables;
    public final TextObservable changeNotifier;
    public final int actionType;
    public final int layoutId;

    public MuteEffect(@NonNull ComponentHost componentHost, @NonNull Rule rule) {
        super(componentHost, rule);
        this.actionType = 1;
        this.layoutId = R.layout.rv_edit_rule_effect_detail_mute;
        this.bindables = kotlin.collections.CollectionsKt.emptyList();
        this.changeNotifier = new TextObservable();
    }

    @Override
    public final int getActionType() {
        return this.actionType;
    }

    @Override
    public final int getLayoutId2() {
        return this.layoutId;
    }

    @NonNull
    @Override
    public final List<androidx.databinding.Observable> getBindables() {
        return this.bindables;
    }

    /**
     * Nothing is stored or loaded here; in the list, only the effect's checked state follows
     * whether the rule has this action.
     */
    @Override
    public final void applyToRule(@NonNull Rule.Action rule) {
    }

    @Override
    public final void loadFromRule(@Nullable Rule.Action ins) {
    }

    /**
     * Calls the base bind first, so the option layout exists before the observers are attached.
     */
    @Override
    public final void onBind(@NonNull ViewDataBinding childBinding, int position, boolean inflate) {
        super.onBind(childBinding, position, inflate);
        // Observers are added only on inflation, so rebinding a reused card does not add
        // duplicates.
        if (inflate) {
            // Finds the first DismissEffect among the siblings, which EffectListViewModel must
            // already have set.
            Iterator<? extends EffectDetailModel> dismissIterator = this.siblings.iterator();

            Object candidate;
            do {
                if (!dismissIterator.hasNext()) {
                    candidate = null;
                    break;
                }

                candidate = dismissIterator.next();
            } while (!(candidate instanceof DismissEffect));

            DismissEffect dismissEffect = (DismissEffect) candidate;
            // Throws NullPointerException if no DismissEffect is present, so the sibling list must
            // include one.
            Objects.requireNonNull(dismissEffect);

            // Refresh the mute notice whenever a related effect changes
            DrawableHelper.observe(dismissEffect.checked, changeNotifier, new kotlin.jvm.functions.Function1() {
                @Override
                public final Object invoke(Object o) {
                    return MuteEffect.buildMuteDescription(MuteEffect.this);
                }
            });
            DrawableHelper.observe(dismissEffect.actionDelay, changeNotifier, new kotlin.jvm.functions.Function1() {
                @Override
                public final Object invoke(Object o) {
                    return MuteEffect.buildMuteDescription(MuteEffect.this);
                }
            });
            Iterator<? extends EffectDetailModel> soundIterator = this.siblings.iterator();

            do {
                if (!soundIterator.hasNext()) {
                    candidate = null;
                    break;
                }

                candidate = soundIterator.next();
            } while (!(candidate instanceof ChangeSoundEffect));

            ChangeSoundEffect soundEffect = (ChangeSoundEffect) candidate;
            // ChangeSoundEffect has the same requirement.
            Objects.requireNonNull(soundEffect);

            DrawableHelper.observe(soundEffect.checked, changeNotifier, new kotlin.jvm.functions.Function1() {
                @Override
                public final Object invoke(Object o) {
                    return MuteEffect.buildMuteDescription(MuteEffect.this);
                }
            });
        }
    }

    /**
     * Picks the notice by priority. On MIUI 13 or 14 it returns a fixed text. Otherwise it returns
     * the change-sound notice when that effect is checked, then the dismiss notice when dismiss is
     * checked with no delay, and otherwise null, meaning no notice. For example, off MIUI with
     * sound unchecked, dismiss checked and the delay on, the result is null.
     */
    public static final String buildMuteDescription(MuteEffect effect) {
        if (MiuiVersionChecker.isMiui13Or14()) {
            return t0_2.a(effect).getString(R.string.notice_mute_action_miui13);
        } else {
            Iterator<? extends EffectDetailModel> soundIterator = effect.siblings.iterator();

            Object candidate;
            do {
                if (!soundIterator.hasNext()) {
                    candidate = null;
                    break;
                }

                candidate = soundIterator.next();
            } while (!(candidate instanceof ChangeSoundEffect));

            ChangeSoundEffect soundEffect = (ChangeSoundEffect) candidate;
            // As in onBind, this requires a ChangeSoundEffect sibling, and further on a
            // DismissEffect, or it throws.
            Objects.requireNonNull(soundEffect);

            if (soundEffect.checked.get()) {
                return t0_2.a(effect).getString(R.string.notice_mute_action_with_changesound);
            } else {
                Iterator<? extends EffectDetailModel> dismissIterator = effect.siblings.iterator();

                do {
                    if (!dismissIterator.hasNext()) {
                        candidate = null;
                        break;
                    }

                    candidate = dismissIterator.next();
                } while (!(candidate instanceof DismissEffect));

                DismissEffect dismissEffect = (DismissEffect) candidate;
                Objects.requireNonNull(dismissEffect);

                // A delayed dismiss does not produce the dismiss notice.
                if (dismissEffect.checked.get() && !dismissEffect.actionDelay.get()) {
                    return t0_2.a(effect).getString(R.string.notice_mute_action_with_dismiss);
                } else {
                    return null;
                }
            }
        }
    }
}
