package androidx.compose.ui.platform;

import android.app.Notification;
import android.view.View;

/**
 * R8 API outlines of the app (not Compose code), API 28: Notification.Action.getSemanticAction
 * and View.setOutlineSpotShadowColor.
 */
public final class y1_2 {
    public static int a(Notification.Action action) {
        return action.getSemanticAction();
    }

    public static void e(int color, View view) {
        view.setOutlineSpotShadowColor(color);
    }
}
