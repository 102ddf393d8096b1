/*
 * A lifecycle callback that, on each activity resume, emits ON_TOP when the resumed activity's
 * hashCode equals the tracked one, and NOT_TOP otherwise.
 */
package app.events;

import android.app.Activity;

import listeners.ActivityLifecycleAdapter;

public final class TopActivityCallback extends ActivityLifecycleAdapter {

    public final io.reactivex.ObservableEmitter emitter;
    public final int activityHash;


    public TopActivityCallback(io.reactivex.ObservableEmitter emitter, int activityHashCode) {
        this.emitter = emitter;
        this.activityHash = activityHashCode;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        // A disposed emitter gets no more states, even while this callback is still registered.
        if (((io.reactivex.ObservableEmitter) emitter).isDisposed()) {
            return;
        }

        TopState state = activity.hashCode() == activityHash
                ? TopState.ON_TOP
                : TopState.NOT_TOP;

        ((io.reactivex.ObservableEmitter) emitter).onNext(state);
    }
}
