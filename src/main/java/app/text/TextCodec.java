package app.text;

import app.util.MiscUtils;

/**
 * One of the callers' names of the app's text hash (DeviceFingerprint.shortHash): the hex SHA-1
 * of MiscUtils, null for empty text or on failure.
 */
public final class TextCodec {
    private TextCodec() {
    }

    public static String encode(String text) {
        return MiscUtils.sha1Hex(text);
    }
}
