package app.text;

import app.util.MiscUtils;

/**
 * One of the callers' names of the app's text hash: the key under which notify.FloatPreferences
 * stores a text's label (LormeViaPresenter), the hex SHA-1 of MiscUtils, null for empty text or on
 * failure.
 */
public final class TextKeys {
    private TextKeys() {
    }

    public static String keyOf(String text) {
        return MiscUtils.sha1Hex(text);
    }
}
