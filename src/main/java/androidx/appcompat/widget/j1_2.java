package androidx.appcompat.widget;

import android.view.View;

/**
 * R8 outline of the app (not AppCompat code): true when the view lays out right to left, so start
 * and end insets mirror left and right.
 */
public final class j1_2 {
    public static boolean a(View view) {
        return view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }
}
