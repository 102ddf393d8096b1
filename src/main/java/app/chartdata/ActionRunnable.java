/*
 * Resets the Tween passed to the constructor each time RxJava runs this Action, and holds no other
 * state.
 */
package app.chartdata;

import app.animation.Tween;
import io.reactivex.functions.Action;

public final class ActionRunnable implements Action {
    public final Tween target;

    public ActionRunnable(final Tween target) {
        this.target = target;
    }

    @Override
    public final void run() {
        target.reset();
    }
}
