package app.extras;

import android.os.Bundle;
import android.os.PersistableBundle;

/**
 * Copies a notification's extras into a PersistableBundle, so that they can be kept with the
 * notification's record (NotificationTracker).
 */
public final class ExtrasConverter {

    private ExtrasConverter() {
    }

    /**
     * The values PersistableBundle can hold are copied: String, int, long, double, boolean and
     * their arrays, and nested bundles (converted the same way). CharSequences are kept as Strings
     * and CharSequence arrays as String arrays; other values are left out. A null bundle gives an
     * empty one.
     */
    public static PersistableBundle fromBundle(Bundle bundle) {
        PersistableBundle result = new PersistableBundle();
        if (bundle == null) {
            return result;
        }
        for (String key : bundle.keySet()) {
            Object value;
            try {
                value = bundle.get(key);
            } catch (RuntimeException e) {
                // A value whose class can't be unparcelled here is left out.
                continue;
            }
            if (value == null || value instanceof String) {
                result.putString(key, (String) value);
            } else if (value instanceof Integer) {
                result.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                result.putLong(key, (Long) value);
            } else if (value instanceof Double) {
                result.putDouble(key, (Double) value);
            } else if (value instanceof Boolean) {
                result.putBoolean(key, (Boolean) value);
            } else if (value instanceof int[]) {
                result.putIntArray(key, (int[]) value);
            } else if (value instanceof long[]) {
                result.putLongArray(key, (long[]) value);
            } else if (value instanceof double[]) {
                result.putDoubleArray(key, (double[]) value);
            } else if (value instanceof boolean[]) {
                result.putBooleanArray(key, (boolean[]) value);
            } else if (value instanceof String[]) {
                result.putStringArray(key, (String[]) value);
            } else if (value instanceof CharSequence) {
                result.putString(key, value.toString());
            } else if (value instanceof CharSequence[]) {
                CharSequence[] texts = (CharSequence[]) value;
                String[] strings = new String[texts.length];
                for (int i = 0; i < texts.length; i++) {
                    strings[i] = texts[i] == null ? null : texts[i].toString();
                }
                result.putStringArray(key, strings);
            } else if (value instanceof Bundle) {
                result.putPersistableBundle(key, fromBundle((Bundle) value));
            }
        }
        return result;
    }
}
