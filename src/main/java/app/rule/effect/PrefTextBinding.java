package app.rule.effect;

import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.t0_2;
import androidx.databinding.ObservableBoolean;

import app.branovel.ActionDispatcher;
import app.flow.BooleanObserverHost;
import app.lifecycle.ComponentHost;
import app.listeners.SettingsClickListener;
import app.notification5.Rule;
import app.notifications.NotificationDndHelper;
import app.ui.click.ClickActionHandler;
import app.util.common.CommonUtils;

import com.mirotra.nq.R;

import java.util.List;

/**
 * The card of the priority-notify action: whether it rings like a call, whether it may sound
 * through Do Not Disturb, a link to the channel's sound settings and a demo button. granted says
 * whether the app may show the full-screen popup.
 */
public final class PrefTextBinding extends EffectDetailModel {
    /**
     * Sounding through Do Not Disturb; a change is applied at once (ActionDispatcher 26).
     */
    public final ObservableBoolean overlayObservable;
    /**
     * Ringing like a call (otherwise the app is opened).
     */
    public final ObservableBoolean soundObservable;
    public final SettingsClickListener settingsClick;
    public final ClickActionHandler clickAction;
    public boolean granted;
    public final int actionType;
    public final int layoutId;

    public PrefTextBinding(@NonNull ComponentHost componentHost, @NonNull Rule rule) {
        super(componentHost, rule);
        this.actionType = Rule.Action.ACTION_CODE_NOTIFY;
        this.layoutId = R.layout.rv_edit_rule_effect_detail_priority_notify;
        this.overlayObservable = new BooleanObserverHost(NotificationDndHelper::isDndBypass, new ActionDispatcher(26, this));
        this.soundObservable = new ObservableBoolean(true);
        this.settingsClick = new SettingsClickListener(17, this);
        this.clickAction = new ClickActionHandler(12, this);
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
        return (List) CommonUtils.singletonListOf(this.soundObservable);
    }

    @Override
    public final void applyToRule(@NonNull Rule.Action rule) {
        int action = this.soundObservable.get() ? Rule.NotifyAction.ACTION_CALL : Rule.NotifyAction.ACTION_OPEN;
        rule.notifyAction.notifyScreenOn = action;
        rule.notifyAction.notifyScreenOff = action;
    }

    @Override
    public final void loadFromRule(@Nullable Rule.Action ins) {
        this.soundObservable.set(ins == null || ins.notifyAction == null || ins.notifyAction.notifyScreenOn == Rule.NotifyAction.ACTION_CALL);
        this.granted = Settings.canDrawOverlays(t0_2.a(this));
    }
}
