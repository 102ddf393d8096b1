/*
 * Fills placeholders in a template string from a JSONObject and holds shared HTTP pieces: one
 * OkHttpClient, two media types and a string map. extractPlaceholders collects each pattern match,
 * drops duplicates and passes each through ConditionalWrapper. fillPlaceholders then replaces each
 * key, wrapped in two decoded affixes, with its JSON value.
 */
package app.config;

import android.text.TextUtils;

import app.codec.AppUtils;
import app.notify.hint.ArrayAllocator;

import java.util.Collection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;

public final class TemplateUtil {
    public static final MediaType DEFAULT_JSON = MediaType.parse(AppUtils.decode(-4885239043422L));
    public static final MediaType DEFAULT_TEXT = MediaType.parse(AppUtils.decode(-5022677996894L));
    public static final HashMap<String, String> cache = new HashMap();
    /** The name NotificationActions gives cache. */
    public static final HashMap<String, String> requestCache = cache;

    public static String fillPlaceholders(String s, JSONObject values) {
        String[] keys = extractPlaceholders(s);
        for (String key : keys) {
            try {
                // A key missing from values makes get throw; the exception is swallowed and that
                // placeholder stays as it was, so only the found keys are replaced.
                s = s.replace(AppUtils.decode(-4777864861022L) + key + AppUtils.decode(-4786454795614L), values.get(key).toString());
            } catch (Exception unused) {
            }


        }
        return s;
    }
    /**
     * A single client shared with FetchTask, so their requests reuse one connection pool.
     */
    public static final OkHttpClient client = new OkHttpClient();
    public static final Pattern pattern = Pattern.compile(AppUtils.decode(-5134347146590L), 0);
    /** The name NotificationActions gives extractPlaceholders. */
    public static String[] extractKeys(String s) {
        return extractPlaceholders(s);
    }

    public static String[] extractPlaceholders(String s) {
        // Null or empty input yields an empty array without running the matcher.
        if (TextUtils.isEmpty(s)) {
            return new String[0];
        }
        ArrayList matches = new ArrayList();
        Matcher matcher = pattern.matcher(s);
        while (matcher.find()) {
            matches.add(matcher.group());
        }
        // distinct keeps only the first occurrence of each match, in order, so a key used twice is
        // listed once.
        return (String[]) matches.stream().distinct().map(new ConditionalWrapper()).toArray(new ArrayAllocator(2));
    }
}
