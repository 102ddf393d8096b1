package app.util.common;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/**
 * Writes string entries into a private SharedPreferences file.
 */
public final class PrefsWriter {
    private PrefsWriter() {}

    public static void write(Context context, String name, Map<String, String> entries) {
        SharedPreferences.Editor editor = context.getSharedPreferences(name, Context.MODE_PRIVATE).edit();
        for (Map.Entry<String, String> entry : entries.entrySet()) {
            editor.putString(entry.getKey(), entry.getValue());
        }
        editor.apply();
    }
}
