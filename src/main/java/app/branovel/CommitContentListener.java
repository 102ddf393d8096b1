package app.branovel;

import android.os.Bundle;

/**
 * What CommitContentConnection hands an IME's committed content to (the app's copy of
 * androidx.core's InputConnectionCompat.OnCommitContentListener); ActionDispatcher implements it.
 */
public interface CommitContentListener {
    /**
     * True when the content was taken; false lets the wrapped connection handle it.
     */
    boolean commitContentCompat(InputContentInfoCompat inputContentInfo, int flags, Bundle opts);
}
