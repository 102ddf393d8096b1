package app.chartdata;

import android.app.Activity;
import android.app.Application;

import com.mirotra.nq.R;

import app.animation.Tween;
import app.binding.ActionDispatcher;
import app.binding.BindingErrorConsumer;
import app.events.SubjectRegistry;
import app.events.TopActivityEmitter;
import app.flow.ErrorConsumer;
import app.lifecycle.LifecycleEvent;
import app.lifecycle.ManagedComponent;
import app.ui.ValueConsumer;
import app.view.BaseActivity;

/**
 * Subscribes to top-activity changes and BlurKey events, both until Destroy.
 */
public final class BlurFragment extends ManagedComponent {
    public Tween blurView;
    /**
     * Set and cleared by FadeAnimationListener.
     */
    public boolean animating = false;
    public boolean blurred;

    public BlurFragment(BaseActivity context) {
        super(context);
    }

    @Override
    public final void initScope() {
        super.initScope();

        // Looked up in the binding's view map by R.id.a_blur. The cast throws if that entry is not
        // a Tween.
        this.blurView = (Tween) androidx.appcompat.widget.t0_2.b(this).o.get(R.id.a_blur);

        Activity trigger = this.context;
        // TopActivityEmitter gets this activity's hash code along with its application.
        int hashCode = trigger.hashCode();
        Application application = trigger.getApplication();
        yd.d_2 topActivity = new yd.d_2<>(new TopActivityEmitter(hashCode, application));
        ld.l_2 changes = new yd.h_2<>(topActivity, rd.b_2.a).B(md.a_2.a());
        ((hd.s_2) changes.b(bindUntilEvent(LifecycleEvent.Destroy)))
                .a(new ActionDispatcher(11, this), new BindingErrorConsumer(22));

        ((hd.s_2) SubjectRegistry.get().observe(BlurKey.class)
                .B(md.a_2.a())
                .b(bindUntilEvent(LifecycleEvent.Destroy)))
                .a(new ValueConsumer(8, this), new ErrorConsumer(20));
    }

    @Override
    public final int getLayoutId() {
        return 34;
    }

    /**
     * Event posted through SubjectRegistry and received in initScope.
     */
    public static final class BlurKey {
        public final int id;
        public final float radius;

        public BlurKey(int id, float radius) {
            this.id = id;
            this.radius = radius;
        }
    }
}
