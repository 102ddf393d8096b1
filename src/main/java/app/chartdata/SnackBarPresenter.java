/*
 * Sets up the snackbar animations once the component scope exists. It takes the activity's
 * lifecycleHelper as the animation scene, attaches one shared listener to both swipe animators,
 * and sets the appear animator to 320 ms with a listener that resets both swipes.
 */
package app.chartdata;

import app.view.BaseActivity;
import anim.StateAnimator;
import com.mirotra.nq.R;
import events.AppEvents;
import presenter.BasePresenter;
import app.model.ContentBinder;

public final class SnackBarPresenter extends app.lifecycle.ManagedComponent {
    public CharSequence actionText;
    public boolean dismissed;
    public ContentBinder snackBarScene;
    public CharSequence messageText;

    public SnackBarPresenter(final BaseActivity f) {
        super(f);
        this.dismissed = false;
    }

    @Override
    public final void initScope() {
        super.initScope();
        // snackBarScene is null until this runs, so nothing may read it before initScope.
        this.snackBarScene = context.lifecycleHelper;
        final StateAnimator.Listener swipeListener = new StateAnimator.Listener() {
            @Override
            public final void onFinish(final boolean b) {
                // Either swipe finishing with false clears dismissed and publishes an appear
                // event, stamped with the current time, to EventTracker.events.
                if (!b) {
                    final SnackBarPresenter presenter = SnackBarPresenter.this;
                    presenter.dismissed = false;
                    app.events.EventTracker.events.onNext(new app.events.EventTracker.TrackedEvent(R.id.a_snack_bar_appear, System.currentTimeMillis(), presenter));
                }
            }
        };
        ((StateAnimator)this.snackBarScene.defaultFactory.get(R.id.a_snack_bar_swipe_to_left)).addListener(swipeListener);
        ((StateAnimator)this.snackBarScene.defaultFactory.get(R.id.a_snack_bar_swipe_to_right)).addListener(swipeListener);
        final StateAnimator appear = (StateAnimator)this.snackBarScene.defaultFactory.get(R.id.a_snack_bar_appear);
        appear.setDuration(320L);
        appear.addListener(new StateAnimator.Listener() {
            @Override
            public final void onProgress(final float n) {
                // Only exact zero counts: when the appear animation returns to its start, both
                // swipe animators are reset to 0, so the next appearance starts with no swipe
                // offset.
                if (n == 0.0f) {
                    ((StateAnimator)SnackBarPresenter.this.snackBarScene.defaultFactory.get(R.id.a_snack_bar_swipe_to_right)).setProgress(0.0f);
                    ((StateAnimator)SnackBarPresenter.this.snackBarScene.defaultFactory.get(R.id.a_snack_bar_swipe_to_left)).setProgress(0.0f);
                }
            }
        });
    }

    @Override
    public final int getLayoutId() {
        return 322;
    }
}
