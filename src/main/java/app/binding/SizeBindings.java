package app.binding;

import android.view.View;
import android.view.ViewGroup;

/**
 * Binding adapter for a view's height (MainActivityBinding's bottom bar).
 */
public final class SizeBindings {
    private SizeBindings() {
    }

    /**
     * Sets the layout height, truncated to whole pixels. While keep holds (the search is open or
     * the drawer is opening) the view only grows, so it does not jump smaller in the middle of
     * those animations; a smaller height is applied once keep is off. animate: every caller passes
     * false, the height is set at once.
     */
    public static void setHeight(View view, float height, Boolean animate, boolean keep) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            return;
        }
        int target = (int) height;
        if (params.height == target || (keep && params.height > target)) {
            return;
        }
        params.height = target;
        view.setLayoutParams(params);
    }
}
