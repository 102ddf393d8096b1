/*
 * Registers itself on the activity's back stack and closes the whole task when a given broadcast
 * action arrives. initScope first subscribes to that action, keeping the subscription until the
 * Destroy event, and then adds this screen through addItem. isSticky posts a DispatchTask to the
 * root view and reports true. onStop hides the insets selected by the mask passed to the window's
 * insets controller.
 */
package app.screens2;

import androidx.appcompat.widget.t0_2;
import androidx.compose.ui.platform.p_2;

import app.events.BroadcastObservables;
import app.events.RxUtils;
import app.lifecycle.LifecycleEvent;
import app.lifecycle.ManagedComponent;
import app.tasks.DispatchTask;
import app.view.BaseActivity;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import com.uber.autodispose.ObservableSubscribeProxy;

public final class ExitScreen extends ManagedComponent implements BaseActivity.BackStackItem {
    public ExitScreen(BaseActivity activity) {
        super(activity);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public boolean isSticky() {
        DispatchTask task = new DispatchTask(15, this);
        // The task runs from the root view's message queue 1200 ms later, so isSticky returns true
        // before the task executes; the binding must already have a root view at this point.
        this.getBinding().getRoot().postDelayed(new p_2(5, task), 1200L);
        return true;
    }

    @Override
    public int measure(int value) {
        // Shifts the given value by 100, e.g. 20 → 120.
        return value + 100;
    }

    @Override
    public void initScope() {
        super.initScope();
        // Finish the task once the broadcast arrives, until this screen is destroyed.
        RxUtils.subscribe((ObservableSubscribeProxy) BroadcastObservables.observeActions(this.context, "0x438k").as(untilState(LifecycleEvent.Destroy)), new Function1() {
            @Override
            public final Object invoke(Object intent) {
                final ExitScreen screen = ExitScreen.this;
                screen.context.finishAndRemoveTask();
                return Unit.INSTANCE;
            }
        });
        this.context.addItem(this);
    }

    @Override
    public void onStop() {
        androidx.core.view.WindowCompat.getInsetsController(this.context.getWindow(), this.context.getWindow().getDecorView()).hide(7);
    }
}
