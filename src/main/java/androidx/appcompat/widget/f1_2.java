package androidx.appcompat.widget;

import android.view.View;

/**
 * R8 API outline of the app (not AppCompat code): View.setTooltipText, API 26.
 */
public final class f1_2 {
    public static void a(View view, CharSequence text) {
        view.setTooltipText(text);
    }
}
