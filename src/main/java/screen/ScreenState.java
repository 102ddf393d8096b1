package screen;

import android.content.Context;

import app.screen.ScreenUtils;

/**
 * Screen state queries under the name app.notification.RuleEvaluator uses.
 */
public final class ScreenState {
    private ScreenState() {
    }

    /** Whether the screen is on (interactive). */
    public static boolean isScreenOn(Context context) {
        return ScreenUtils.isScreenOn(context);
    }
}
