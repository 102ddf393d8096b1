package common;

import java.io.Closeable;
import java.io.IOException;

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
    public static void closeFinally(Closeable closeable, Throwable cause) throws IOException {
        app.drawable.DrawableHelper.closeWithSuppressed(closeable, cause);
    }
}
