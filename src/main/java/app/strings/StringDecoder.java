package app.strings;

import app.codec.AppUtils;

/**
 * One of the callers' names of the app's hidden-string function, which is AppUtils.decode.
 */
public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(long id) {
        return AppUtils.decode(id);
    }
}
