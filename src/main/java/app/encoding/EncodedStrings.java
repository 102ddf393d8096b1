package app.encoding;

import app.codec.AppUtils;

/**
 * Another name of the app's hidden-string lookup (app.billing2.ResultHandler).
 */
public final class EncodedStrings {

    private EncodedStrings() {
    }

    public static String decode(long id) {
        return AppUtils.decode(id);
    }
}
