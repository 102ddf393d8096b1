package common;

import java.io.Closeable;

/**
 * Small helpers under the name share.ShareFileCopier calls them by.
 */
public final class DrawableHelper {

    private DrawableHelper() {
    }

    /**
     * Closes the stream after a use block: a failure while closing is added to the block's own
     * failure (cause) as suppressed, or thrown when there was none (Kotlin's closeFinally).
     */
    public static void closeFinally(Closeable closeable, Throwable cause) {
        app.drawable.DrawableHelper.closeWithSuppressed(closeable, cause);
    }
}
