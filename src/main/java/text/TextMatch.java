package text;

/**
 * Kotlin's CharSequence.contains(other, ignoreCase) under the callers' name
 * (text.TextMatch.contains(a, b, true) = kotlin.text.StringsKt.contains; app.callback
 * .ActionDispatcher2 kind 11, the app search).
 */
public final class TextMatch {
    private TextMatch() {
    }

    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        return kotlin.text.StringsKt.contains(text, other, ignoreCase);
    }
}
