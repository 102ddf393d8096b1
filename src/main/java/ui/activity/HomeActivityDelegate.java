/*
 * Activity component with layout id 175. It holds a BooleanObserverHost built from two dispatchers
 * and an ObservableInt. On stop it hands ActionHandler(12) to DelayedActions.runAsync instead of
 * working inline.
 */
package ui.activity;

import app.flow.BooleanObserverHost;
import app.lifecycle.ManagedComponent;
import app.view.BaseActivity;

import androidx.databinding.ObservableInt;

import app.callback.ActionHandler;
import app.callback.ActivityDispatcher;
import app.callback.CallbackDispatcher;
import app.events.DelayedActions;

public final class HomeActivityDelegate extends ManagedComponent {
    public final BooleanObserverHost cache = new BooleanObserverHost(new ActivityDispatcher(8), new CallbackDispatcher(16));
    public final ObservableInt changeRegistry = new ObservableInt();

    public HomeActivityDelegate(BaseActivity activity) {
        super(activity);
    }

    @Override
    public final void onStop() {
        // The work is deferred asynchronously rather than run inside the lifecycle callback.
        DelayedActions.runAsync(new ActionHandler(12, this));
    }

    @Override
    public final int getLayoutId() {
        return 175;
    }
}
