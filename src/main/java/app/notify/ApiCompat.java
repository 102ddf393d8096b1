/*
 * Thin static wrappers, each forwarding to a single platform call on a pending intent, menu item,
 * view or accessibility node. None of them checks the API level, so callers must only use them on
 * platform versions that have these methods.
 */
package app.notify;

import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.view.MenuItem;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

public final class ApiCompat {
    public static PendingIntent getForegroundServicePendingIntent(NotificationListener context, Intent intent, int flags) {
        // The request code 1119489 is fixed, so repeated calls address the same foreground-service
        // PendingIntent, and the flags decide whether its intent is replaced.
        return PendingIntent.getForegroundService(context, 1119489, intent, flags);
    }

    public static PorterDuff.Mode getIconTintModeCompat(MenuItem item) {
        return item.getIconTintMode();
    }

    public static MenuItem setNumericShortcutCompat(MenuItem item, char shortcut, int modifiers) {
        return item.setNumericShortcut(shortcut, modifiers);
    }

    public static void setImportantForAutofillCompat(int mode, View view) {
        view.setImportantForAutofill(mode);
    }

    public static boolean isImportantForAutofillCompat(View view) {
        return view.isImportantForAutofill();
    }

    public static boolean isShowingHintTextCompat(AccessibilityNodeInfo nodeInfo) {
        return nodeInfo.isShowingHintText();
    }
}
