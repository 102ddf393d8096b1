package androidx.activity;

import android.view.Choreographer;

import app.animation.ChoreographerTween;
import app.chartdata.RecyclerScreen;
import app.chartdata.ScrollBarFragment;
import app.timeline.NotificationFragment;

/**
 * R8 merged-lambda holder: Runnables of the app, one per kind, moved out of their callers. Not
 * AndroidX Activity code despite the package.
 */
public final class b_2 implements Runnable {
    public final int kind;
    public final Object target;

    public b_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 5: {
                // Posted to the main looper by a tween made on another thread: Choreographer
                // instances are per looper.
                ChoreographerTween tween = (ChoreographerTween) this.target;
                tween.choreographer = Choreographer.getInstance();
                return;
            }
            case 6: {
                // Follows the history adapter's loading flag (property 166 of the screen).
                RecyclerScreen screen = (RecyclerScreen) this.target;
                screen.autoScrollEnabled = screen.adapter.loading.get();
                return;
            }
            default: {
                // Kind 7, run on every scroll of the time bar and on every change of its items:
                // the hour of the first visible entry becomes lastScrollTime (property 303).
                ScrollBarFragment fragment = (ScrollBarFragment) this.target;
                Object item = fragment.adapter.getSafeItem(fragment.layoutManager.findFirstVisibleItemPosition());
                if (item instanceof NotificationFragment) {
                    long hour = ((NotificationFragment) item).timeInfo.absHour2;
                    if (hour != fragment.lastScrollTime) {
                        fragment.lastScrollTime = hour;
                        fragment.notifyPropertyChanged(303);
                    }
                }
                return;
            }
        }
    }
}
