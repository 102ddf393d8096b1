/*
 * The subscribe step for an Observable of TopState. It registers a TopActivityCallback for the
 * given activity hash on the Application. On disposal, it runs a ReleaseCallbackDisposable built
 * from the same Application and callback.
 */
package app.events;

import android.app.Application;

import app.binding2.ReleaseCallbackDisposable;

public final class TopActivityEmitter implements io.reactivex.ObservableOnSubscribe {

    public final Application context;
    public final int activityHashCode;

    public TopActivityEmitter(int activityHashCode, Application context) {
        this.activityHashCode = activityHashCode;
        this.context = context;
    }

    @Override
    public final void subscribe(final io.reactivex.ObservableEmitter emitter) {

        TopActivityCallback callback = new TopActivityCallback(emitter, activityHashCode);

        context.registerActivityLifecycleCallbacks(callback);

        // The cancellable holds this subscription's own callback, so each subscriber registers and
        // releases a separate callback.
        emitter.setCancellable(new ReleaseCallbackDisposable(3, context, callback));
    }
}
