package app.chartdata;

import app.view.BaseActivity;

/**
 * The activity's handler for a touch on the back drop's scrim (DelayedTouchListener kind 0, set
 * on the intercepting view while the back drop is open). Its behaviour is not visible from the
 * one call site; the plainest reading is used: a touch down on the scrim counts as a back press,
 * which closes the top item of the activity's back stack (the open back drop, TimedPresenter).
 */
public final class ScrimTouchHandler {
    public final BaseActivity activity;

    public ScrimTouchHandler(BaseActivity activity) {
        this.activity = activity;
    }

    public final void onTouchDown() {
        activity.backPressedCallback.handleOnBackPressed();
    }
}
