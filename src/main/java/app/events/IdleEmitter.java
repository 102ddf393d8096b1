package app.events;

import android.os.MessageQueue;

/**
 * Emits once, on the first idle of the message queue, the milliseconds elapsed since startTime.
 */
public final class IdleEmitter implements MessageQueue.IdleHandler {

    public final io.reactivex.MaybeEmitter emitter;
    public final long startTime;

    public IdleEmitter(io.reactivex.internal.operators.maybe.MaybeCreate.a_2 emitter, long startTime) {
        this.emitter = emitter;
        this.startTime = startTime;
    }

    @Override
    public final boolean queueIdle() {
        io.reactivex.MaybeEmitter singleEmitter = this.emitter;
        long st = startTime;
        io.reactivex.internal.operators.maybe.MaybeCreate.a_2 emitter = (io.reactivex.internal.operators.maybe.MaybeCreate.a_2) singleEmitter;

        if (emitter.a()) {
            return false;
        }

        // For example, startTime 1000 and a current time of 1250 give 250.
        Long et = System.currentTimeMillis() -st;

        // 发射一次从开始到空闲经过的毫秒数，随后释放上游
        Object o = emitter.get();
        qd.d_2 disposed = qd.d_2.DISPOSED;
        if (o != disposed) {
            // getAndSet lets only one caller through. A later run sees DISPOSED and emits nothing.
            nd.b_2 previous = (nd.b_2) emitter.getAndSet(disposed);
            if (previous != disposed) {
                try {
                    if (et== null) {
                        emitter.a.onError(new NullPointerException("onSuccess called with null. Null values are generally not allowed in 2.x operators and sources."));
                    } else {
                        emitter.a.a(et);
                    }
                } finally {
                    // previous is released after emitting, even if the downstream call throws.
                    if (previous != null) {
                        previous.b();
                    }
                }
            }
        }

        // 返回 false：执行一次后即移除
        return false;
    }
}
