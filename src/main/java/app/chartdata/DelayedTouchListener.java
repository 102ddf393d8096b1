/*
 * Touch listener picked by kind. Kind 0 treats the target as a TimedPresenter, reports each
 * ACTION_DOWN to its context's touch handler and consumes every event. Other kinds consume
 * nothing.
 */
package app.chartdata;

import android.view.MotionEvent;
import android.view.View;

public final class DelayedTouchListener implements View.OnTouchListener {

    public final Object target;
    public final int kind;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (this.kind) {
            case 0: {
                TimedPresenter timedPresenter = (TimedPresenter) this.target;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    timedPresenter.context.touchHandler.onTouchDown();
                }
                // Returning true for every action, not only ACTION_DOWN, consumes the whole
                // gesture, so the view's own touch handling does not run.
                return true;
            }
            default: {
                return false;
            }
        }
    }

    public DelayedTouchListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
