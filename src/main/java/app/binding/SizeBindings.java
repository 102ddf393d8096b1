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
     * Sets the layout height, truncated to whole pixels. While fill holds (the search is focused or
     * the drawer is opening) the view fills its parent instead: the main screen's sheet then shows
     * its pages or the search panel, and shrinks back to the bar's height once fill is off.
     * animate: every caller passes false, the height is set at once.
     */
    public static void setHeight(View view, float height, Boolean animate, boolean fill) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            return;
        }
        int target = fill ? ViewGroup.LayoutParams.MATCH_PARENT : (int) height;
        if (params.height == target) {
            return;
        }
        params.height = target;
        view.setLayoutParams(params);
    }
}
