package app.events;

import android.os.Looper;

/**
 * The Maybe that LazyObservableFactory creates: it emits once, on the first idle of the
 * subscribing thread's message queue, the milliseconds since the subscription (IdleEmitter).
 */
public final class IdleSubscription implements io.reactivex.MaybeOnSubscribe<Long> {

    @Override
    public final void subscribe(io.reactivex.MaybeEmitter<Long> emitter) {
        Looper.myQueue().addIdleHandler(new IdleEmitter(emitter, System.currentTimeMillis()));
    }
}
