package app.notifications;

import android.app.NotificationManager;
import android.content.Context;

import com.mirotra.nq.R;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

/**
 * Runs when the TTS notification's timer ends: takes the notification away once nothing is being
 * read any more.
 */
public final class TtsDismissHandler extends Lambda<Unit> implements Function1<Object, Unit> {
    public final Context context;

    public TtsDismissHandler(Context context) {
        super(1);
        this.context = context;
    }

    @Override
    public final Unit invoke(Object ignored) {
        if (!TtsEngine.isSpeaking()) {
            NotificationManager notificationManager = this.context.getSystemService(NotificationManager.class);
            if (notificationManager != null) {
                notificationManager.cancel(R.id.n_tts);
            }
        }
        return Unit.INSTANCE;
    }
}
