/*
 * Static pass-through wrappers for the toolbar title start margin, a ranking's importance
 * explanation, drag shadow updates and keyboard shortcut requests, each forwarding its arguments
 * and holding no state. NotificationTracker.buildRecord calls getImportanceText only on SDK 24 and
 * up.
 */
package app.notification;

import android.service.notification.NotificationListenerService;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.Toolbar;

import java.util.List;

public final class CompatUtils {

    public static int getToolbarTitleMarginStart(Toolbar u) {
        return u.getTitleMarginStart();
    }

    public static CharSequence getImportanceText(NotificationListenerService.Ranking r) {
        return r.getImportanceExplanation();
    }

    public static void updateDragShadowCompat(View v, View.DragShadowBuilder in) {
        v.updateDragShadow(in);
    }

    public static void onProvideKeyboardShortcutsCompat(Window.Callback c, List shortcuts, Menu menu, int deviceId) {
        c.onProvideKeyboardShortcuts(shortcuts, menu, deviceId);
    }
}
