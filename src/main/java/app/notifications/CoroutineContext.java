package app.notifications;

import android.content.Context;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that speaks a demo text, whatever was spoken before.
 */
public final class CoroutineContext implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Context context;
    public final String text;

    public CoroutineContext(Context context, String text, Continuation<?> completion) {
        this.context = context;
        this.text = text;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        try {
            TtsEngine.speak(this.context, this.text, 0L);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return Unit.INSTANCE;
    }
}
