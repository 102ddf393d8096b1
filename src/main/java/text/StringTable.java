package text;

import app.codec.AppUtils;

/**
 * One of the callers' names of the app's hidden-string function, which is AppUtils.decode.
 */
public final class StringTable {
    private StringTable() {
    }

    public static String lookup(long id) {
        return AppUtils.decode(id);
    }
}
