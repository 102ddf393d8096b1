package app.strings;

/**
 * R8 outline of the app's generated toString methods: the last int value and the closing
 * character, then the text.
 */
public final class Strings2 {
    private Strings2() {
    }

    public static String appendAndToString(StringBuilder sb, int value, char end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }
}
