/*
 * Reacts to two event streams that initScope sets up: changes of the top activity and BlurKey
 * events posted to the default SubjectRegistry. initScope first fetches the blur view by id from
 * the default factory. It then builds an ObservableCreate from a TopActivityEmitter keyed on this
 * activity's hash code, drops consecutive duplicates, and observes the result on the main thread.
 * BlurKey events are also observed on the main thread. Both subscriptions end at the Destroy event
 * and send errors to ErrorConsumer instances.
 */
package app.chartdata;

import android.app.Activity;
import android.app.Application;

import com.mirotra.nq.R;

import app.animation.Tween;
import app.binding.ActionDispatcher;
import app.events.SubjectRegistry;
import app.events.TopActivityEmitter;
import app.listeners.ErrorConsumer;
import app.lifecycle.LifecycleEvent;
import app.lifecycle.ManagedComponent;
import app.ui.ActionConsumer;
import app.view.BaseActivity;

public final class BlurFragment extends ManagedComponent {
    public Tween blurView;
    /**
     * FadeAnimationListener sets this on the first update so the view is invalidated only once per
     * run, and clears it when the eased value returns to 0.
     */
    public boolean animating = false;
    public boolean blurred;

    public BlurFragment(BaseActivity context) {
        super(context);
    }

    @Override
    public final void initScope() {
        super.initScope();

        this.blurView = (Tween) androidx.appcompat.widget.t0_2.b(this).defaultFactory.get(R.id.a_blur);

        Activity trigger = this.context;
        int hashCode = trigger.hashCode();
        Application application = trigger.getApplication();
        io.reactivex.internal.operators.observable.ObservableCreate topActivity = new io.reactivex.internal.operators.observable.ObservableCreate<>(new TopActivityEmitter(hashCode, application));
        // distinctUntilChanged stops repeated reports of the same top activity from reaching
        // ActionDispatcher twice in a row.
        io.reactivex.Observable changes = topActivity.distinctUntilChanged().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        ((com.uber.autodispose.ObservableSubscribeProxy) changes.as(untilState(LifecycleEvent.Destroy)))
                .subscribe(new ActionDispatcher(11, this), new ErrorConsumer(22));

        ((com.uber.autodispose.ObservableSubscribeProxy) SubjectRegistry.getDefault().observe(BlurKey.class)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .as(untilState(LifecycleEvent.Destroy)))
                .subscribe(new ActionConsumer(8, this), new ErrorConsumer(20));
    }

    @Override
    public final int getLayoutId() {
        return 34;
    }

    public static final class BlurKey {
        public final int id;
        public final float radius;

        public BlurKey(int id, float radius) {
            this.id = id;
            this.radius = radius;
        }
    }
}
