package app.rule.effect;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.t0_2;

import com.mirotra.base.util.CrashReporter;
import com.mirotra.nq.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The TTS demo failed: tells the user and offers the system's text-to-speech settings.
 */
public final class TtsDemoCallback extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public final ContentModel model;

    public TtsDemoCallback(ContentModel model) {
        super(1);
        this.model = model;
    }

    @Override
    public final Unit invoke(Throwable throwable) {
        CrashReporter.reportError(throwable);
        Activity activity = t0_2.a(this.model);
        activity.runOnUiThread(() -> new AlertDialog.Builder(activity)
                .setTitle(R.string.dialog_title_failure_open_tts)
                .setMessage(R.string.dialog_message_failure_open_tts)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    try {
                        activity.startActivity(new Intent("com.android.settings.TTS_SETTINGS"));
                    } catch (ActivityNotFoundException e) {
                        CrashReporter.reportError(e);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show());
        return Unit.INSTANCE;
    }
}
