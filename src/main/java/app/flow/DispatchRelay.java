/*
 * Property callback for a SubscriptionHost: on each change it does not call the listener directly
 * but wraps itself and the listener in an i_2 of kind 2 and hands that to DelayedActions.runAsync.
 */
package app.flow;

import androidx.databinding.Observable;

import app.events.DelayedActions;

public final class DispatchRelay extends Observable.OnPropertyChangedCallback {
    public final SubscriptionHost owner;
    public final SubscriptionHost.Listener action;

    public DispatchRelay(SubscriptionHost owner, SubscriptionHost.Listener action) {
        this.owner = owner;
        this.action = action;
    }

    @Override
    public final void onPropertyChanged(Observable sender, int propertyId) {
        SubscriptionHost.Listener callback = this.action;
        androidx.biometric.i_2 forwarder = new androidx.biometric.i_2(2, this, callback);
        DelayedActions.runAsync(forwarder);
    }
}
