/*
 * An IdleHandler that reports, once, how many milliseconds passed between startTime and the first
 * time the message queue went idle, as the success value of a Maybe.
 */
package app.events;

import android.os.MessageQueue;

public final class IdleEmitter implements MessageQueue.IdleHandler {

    public final io.reactivex.MaybeEmitter emitter;
    public final long startTime;

    public IdleEmitter(io.reactivex.MaybeEmitter emitter, long startTime) {
        this.emitter = emitter;
        this.startTime = startTime;
    }

    @Override
    public final boolean queueIdle() {
        io.reactivex.MaybeEmitter singleEmitter = this.emitter;
        long st = startTime;
        io.reactivex.MaybeEmitter emitter = singleEmitter;

        // A disposed Maybe is sent nothing, and returning false still unregisters the handler.
        if (emitter.isDisposed()) {
            return false;
        }

        Long et = System.currentTimeMillis() -st;

        // 发射一次从开始到空闲经过的毫秒数，随后释放上游
        emitter.onSuccess(et);

        // 返回 false：执行一次后即移除
        return false;
    }
}
