/*
 * Page holding four animation flags for its bindings, which ScreenConditionPage may change, and
 * which on start hooks the window's shared element enter transition to post a blur event.
 */
package app.rule;

import android.transition.Transition;

import app.chartdata.BlurFragment;
import app.events.SubjectRegistry;
import app.lifecycle.ManagedComponent;
import app.view.BaseActivity;

import android.transition.TransitionListenerAdapter;

public final class TransitionPage extends ManagedComponent {
    public boolean animateEnter = true;
    public boolean animateExit = false;
    public boolean animateReturn = true;
    public boolean animateLeave = false;

    public TransitionPage(BaseActivity baseActivity) {
        super(baseActivity);
    }

    @Override
    public final void onStart() {
        Transition transition = this.context.getWindow().getSharedElementEnterTransition();
        // With no shared element enter transition, no listener is registered.
        if (transition != null) {
            transition.addListener(new TransitionListenerAdapter() {
                public int startCount = 0;

                // Posts a blur event on every second start of the shared element transition.
                @Override
                public final void onTransitionStart(Transition transition) {
                    this.startCount++;
                    // Counts 1 and 3 do nothing, while 2 and 4 post BlurKey(1, 0.0f) to the
                    // default SubjectRegistry subject. Each onStart adds a new listener with its
                    // own counter.
                    if (this.startCount % 2 == 0) {
                        SubjectRegistry.getDefault().subject.onNext(new BlurFragment.BlurKey(1, 0.0f));
                    }
                }
            });
        }
    }

    @Override
    public final int getLayoutId() {
        return 162;
    }
}
