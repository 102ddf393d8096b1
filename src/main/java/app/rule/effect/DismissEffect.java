/*
 * Edit model for the dismiss effect, action type 0, holding three switches: delayed action,
 * include ongoing notifications and notify on dismiss. applyToRule and loadFromRule map them to
 * and from a rule action. The delay is stored there as a duration rather than as a flag.
 */
package app.rule.effect;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.chartdata.InfoClickListener;
import app.chartdata.MenuClickListener;
import app.codec.AppUtils;
import app.lifecycle.ComponentHost;
import app.notification.SettingsReader;
import app.notification2.DelayOptionListener;
import app.notification5.Rule;
import app.util.common.CommonUtils;

import com.mirotra.nq.R;

import java.util.List;

public final class DismissEffect extends EffectDetailModel {
    public final androidx.databinding.ObservableBoolean actionDelay;
    public final androidx.databinding.ObservableBoolean includeOngoing;
    public final androidx.databinding.ObservableBoolean dismissedNotify;
    public final DelayOptionListener delayOption;
    public final InfoClickListener ongoingOption;
    public final MenuClickListener notifyOption;
    public final InfoClickListener soundOption;
    public final int layoutId;

    public DismissEffect(@NonNull ComponentHost componentHost, @NonNull Rule rule) {
        super(componentHost, rule);
        this.layoutId = R.layout.rv_edit_rule_effect_detail_dismiss;
        this.actionDelay = new androidx.databinding.ObservableBoolean();
        this.includeOngoing = new androidx.databinding.ObservableBoolean();
        this.dismissedNotify = new androidx.databinding.ObservableBoolean();
        this.delayOption = new DelayOptionListener(1);
        this.ongoingOption = new InfoClickListener(3);
        this.notifyOption = new MenuClickListener(2);
        this.soundOption = new InfoClickListener(3);
    }

    @Override
    public final int getActionType() {
        return 0;
    }

    @Override
    public final int getLayoutId2() {
        return this.layoutId;
    }

    @NonNull
    @Override
    public final List<androidx.databinding.Observable> getBindables() {
        // The three switches are the state whose changes are reported upward; the listener fields
        // are not included.
        return (List) CommonUtils.listOfArgs(this.actionDelay, this.includeOngoing, this.dismissedNotify);
    }

    @Override
    public final void applyToRule(@NonNull Rule.Action rule) {
        // The switch maps to a fixed delay of 4000 ms, or to none.
        rule.actionDelayTime = this.actionDelay.get() ? 4000L : 0L;
        rule.includeOngoing = this.includeOngoing.get();
        rule.dismissedNotify = this.dismissedNotify.get();
    }

    @Override
    public final void loadFromRule(@Nullable Rule.Action ins) {
        // Any non-zero stored delay turns the switch on, so a saved 1500 loads as on and is
        // written back as 4000.
        this.actionDelay.set((ins != null ? ins.actionDelayTime : 0L) != 0L);
        this.includeOngoing.set(ins != null ? ins.includeOngoing : false);
        // With no existing action, the notify switch falls back to a stored boolean preference,
        // false when it is absent; the other two switches default to off.
        this.dismissedNotify.set(ins != null ? ins.dismissedNotify : SettingsReader.getPrefs().getBoolean(AppUtils.decode(-9558163461470L), false));
    }

}
