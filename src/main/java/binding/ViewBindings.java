package binding;

import android.view.View;

import app.binding.LayoutBindings;

/**
 * The layout binding adapters under the name AppFilterBinding imports; they are
 * app.binding.LayoutBindings' (same names).
 */
public final class ViewBindings {
    private ViewBindings() {
    }

    public static void setVisible(View view, boolean visible) {
        LayoutBindings.setVisible(view, visible);
    }

    public static void setShown(View view, boolean shown) {
        LayoutBindings.setShown(view, shown);
    }

    public static void setDimensions(View view, Float topMargin, Float bottomMargin, Float startMargin, Float endMargin, Float width, Float height) {
        LayoutBindings.setDimensions(view, topMargin, bottomMargin, startMargin, endMargin, width, height);
    }
}
