package notify;

import app.util.j_2;
import kotlin.jvm.internal.Lambda;

import java.util.regex.Pattern;

import jf.n;

import kotlin.jvm.functions.Function1;

public final class NormalizeWhitespaceChecked extends Lambda implements Function1 {
    public static final NormalizeWhitespaceChecked INSTANCE = new NormalizeWhitespaceChecked();

    public NormalizeWhitespaceChecked() {
        super(1);
    }

    @Override
    public final Object invoke(final Object o) {
        // Input must be a String; any other type throws ClassCastException.
        String it = (String) o;
        j_2.f("it", it);
        String singleLine = jf.k_2.g1(jf.k_2.g1(it, "\n", " "), "\t", " ");
        // The pattern is compiled again on every call, not cached.
        Pattern pattern = Pattern.compile(" +");
        j_2.e("compile(pattern)", pattern);
        // Runs of spaces collapse to one space; e.g. "x    y" becomes "x y".
        String collapsed = pattern.matcher(singleLine).replaceAll(" ");
        j_2.e("nativePattern.matcher(in\u2026).replaceAll(replacement)", collapsed);
        return n.y1(collapsed).toString();
    }
}
