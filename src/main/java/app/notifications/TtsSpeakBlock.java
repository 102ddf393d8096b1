package app.notifications;

import android.content.Context;
import android.service.notification.StatusBarNotification;

import app.notification5.Rule;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that reads a notification aloud for a TTS action.
 */
public final class TtsSpeakBlock implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Context context;
    public final String text;
    public final Rule.Action action;
    public final StatusBarNotification notification;

    public TtsSpeakBlock(Context context, String text, Rule.Action action, StatusBarNotification notification, Continuation<?> completion) {
        this.context = context;
        this.text = text;
        this.action = action;
        this.notification = notification;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        try {
            TtsEngine.speak(this.context, this.text, this.action.ttsAction.distinctDuration);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return Unit.INSTANCE;
    }
}
