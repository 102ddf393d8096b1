/*
 * Stand-in for Play Core's dialog wrapper activity (com.google.android.play:core-common, not served
 * by the registry in the version the app bundles). Same name as the real library; it does what the
 * real one does with the extras the app puts in its intent.
 */
package com.google.android.play.core.common;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.ResultReceiver;

/**
 * Starts the "confirmation_intent" PendingIntent for a result and reports the outcome to the
 * "result_receiver": 1 when the flow returned RESULT_OK, 2 when it was cancelled, 3 when it could
 * not be started. "window_flags" are the caller's system UI flags, applied to this window.
 */
public class PlayCoreDialogWrapperActivity extends Activity {
    private static final int REQUEST_CODE = 0;
    private ResultReceiver resultReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        resultReceiver = intent.getParcelableExtra("result_receiver");
        if (savedInstanceState != null) {
            return;
        }
        int windowFlags = intent.getIntExtra("window_flags", 0);
        getWindow().getDecorView().setSystemUiVisibility(windowFlags);
        PendingIntent confirmation = intent.getParcelableExtra("confirmation_intent");
        try {
            if (confirmation == null) {
                throw new IntentSender.SendIntentException("no confirmation_intent");
            }
            startIntentSenderForResult(confirmation.getIntentSender(), REQUEST_CODE, null, 0, 0, 0);
        } catch (IntentSender.SendIntentException e) {
            send(3);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) {
            send(resultCode == RESULT_OK ? 1 : 2);
        }
        finish();
    }

    private void send(int code) {
        if (resultReceiver != null) {
            resultReceiver.send(code, new Bundle());
        }
    }
}
