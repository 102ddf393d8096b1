/*
 * Switch listener whose behaviour depends on kind. Kind 0 asks the owner's AuthCheckFragment for a
 * biometric check and observes the result on the main thread. It passes that result, the switch
 * and the checked state to a ResultHandler for as long as the owner lives. Any other kind turns
 * analytics on at once when checked. When unchecked it only shows a confirmation dialog whose
 * cancel button receives the switch.
 */
package app.chartdata;

import app.billing2.ResultHandler;
import app.callback.ActivityDispatcher;
import app.lifecycle.LifecycleEvent;
import app.notifications.AnalyticsUtil;
import app.pref.SwitchItem;
import app.ui.ActionConsumer;
import app.widget.BlurDialogBuilder;

import com.mirotra.nq.R;

public final class AnalyticsToggleListener implements SwitchItem.SwitchListener {

    public final ThemeFragment owner;
    public final int kind;

    @Override
    public void onCheckedChanged(SwitchItem sw, boolean checked) {
        switch (this.kind) {
            case 0: {
                // get() on the Optional throws when the owner has no AuthCheckFragment component,
                // so kind 0 needs that component to be present.
                io.reactivex.Single maybeAuthenticated = ((AuthCheckFragment) this.owner.findComponent(AuthCheckFragment.class).get())
                        .checkBiometricAvailability(true)
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
                ActionConsumer cardSetup = new ActionConsumer(12, this.owner);
                // An error first reaches the ActionConsumer side effect. onErrorReturn then maps
                // it to a value from ActivityDispatcher kind 16, so ResultHandler receives that
                // value instead of the error.
                io.reactivex.Single filtered = maybeAuthenticated.doOnError(cardSetup);
                ActivityDispatcher authHandler = new ActivityDispatcher(16);
                ((com.uber.autodispose.SingleSubscribeProxy) filtered.onErrorReturn(authHandler).as(this.owner.untilState(LifecycleEvent.Destroy)))
                        .subscribe(new ResultHandler(2, sw, checked), new ErrorConsumer(0));
                return;
            }
            default: {
                // Enabling takes effect here directly; disabling changes nothing in this method
                // and only opens the dialog, and setCancelable(false) means the user must press
                // one of its two buttons.
                if (checked) {
                    AnalyticsUtil.setAnalyticsEnabled(true);
                } else {
                    new BlurDialogBuilder(this.owner.context)
                            .setTitle(R.string.dialog_title_disable_analytics)
                            .setMessage(R.string.dialog_message_disable_analytics)
                            .setPositiveButton(android.R.string.ok, new OkClickListener(1))
                            .setNegativeButton(android.R.string.cancel, new CancelClickListener(sw))
                            .setCancelable(false)
                            .show();
                }
                return;
            }
        }
    }

    public AnalyticsToggleListener(ThemeFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
