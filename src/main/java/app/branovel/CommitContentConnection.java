/*
 * Wraps an InputConnection so content committed by an input method goes to an ActionDispatcher
 * first. Only content the dispatcher rejects reaches the wrapped connection.
 */
package app.branovel;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

public final class CommitContentConnection extends InputConnectionWrapper {
    public final CommitContentListener handler;

    public CommitContentConnection(InputConnection inputConnection, ActionDispatcher actionDispatcher) {
        // Passing false makes the wrapped connection fixed, so it cannot be replaced later.
        super(inputConnection, false);
        this.handler = actionDispatcher;
    }

    @Override
    public final boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle bundle) {
        InputContentInfoCompat inputContentInfoCompat;
        CommitContentListener listener = this.handler;
        // Below API 25, or with no info, no wrapper is built and null is passed on.
        if (inputContentInfo == null || Build.VERSION.SDK_INT < 25) {
            inputContentInfoCompat = null;
        } else {
            inputContentInfoCompat = new InputContentInfoCompat(new InputContentInfoCompat.PlatformContentInfo(inputContentInfo));
        }
        if (((ActionDispatcher) listener).commitContentCompat(inputContentInfoCompat, flags, bundle)) {
            return true;
        }
        // Falls back to the wrapped connection when the dispatcher returns false.
        return super.commitContent(inputContentInfo, flags, bundle);
    }
}
