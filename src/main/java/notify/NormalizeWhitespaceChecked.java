/*
 * Applies the same one-line flattening as NormalizeWhitespace, but checks its argument with
 * NullChecks.checkParameter. describeNotification uses it to clean each part before joining.
 */
package notify;

import app.util.NullChecks;
import kotlin.jvm.internal.Lambda;

import java.util.regex.Pattern;

import kotlin.text.StringsKt;

import kotlin.jvm.functions.Function1;

public final class NormalizeWhitespaceChecked extends Lambda implements Function1 {
    public static final NormalizeWhitespaceChecked INSTANCE = new NormalizeWhitespaceChecked();

    public NormalizeWhitespaceChecked() {
        super(1);
    }

    @Override
    public final Object invoke(final Object o) {
        String it = (String) o;
        NullChecks.checkParameter("it", it);
        // Newlines and tabs are replaced first so the single " +" pattern below can merge them
        // with neighbouring spaces; for example, "x \t y" becomes "x   y" and then "x y".
        String singleLine = StringsKt.replace(StringsKt.replace(it, "\n", " ", false), "\t", " ", false);
        Pattern pattern = Pattern.compile(" +");
        NullChecks.checkExpressionValue("compile(pattern)", pattern);
        String collapsed = pattern.matcher(singleLine).replaceAll(" ");
        NullChecks.checkExpressionValue("nativePattern.matcher(in\u2026).replaceAll(replacement)", collapsed);
        return StringsKt.trim((CharSequence) collapsed).toString();
    }
}
