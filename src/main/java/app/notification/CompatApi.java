/*
 * Static one-line wrappers that forward each call unchanged to a framework method on the passed
 * object. They cover ranking sentiment, picture bitmaps, weighted typefaces, text metrics, spot
 * shadow colour, semantic actions, unhandled key listeners, accessibility headings and menu
 * shortcut visibility. No state is kept and no SDK level is checked here. The caller
 * NotificationTracker.buildRecord calls getUserSentiment only after its own SDK 28 check.
 */
package app.notification;

import android.app.Notification;
import android.graphics.Bitmap;
import android.graphics.Picture;
import android.graphics.Typeface;
import android.service.notification.NotificationListenerService;
import android.text.PrecomputedText;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.TextView;


public final class CompatApi {
    public static int getUserSentiment(NotificationListenerService.Ranking r) {
        return r.getUserSentiment();
    }

    public static Bitmap createBitmapCompat(Picture p){
        return Bitmap.createBitmap(p);
    }

    /**
     * w is passed as the weight and i as the italic flag of Typeface.create(Typeface, int,
     * boolean).
     */
    public static Typeface createTypefaceCompat(Typeface t, int w, boolean i) {
        return Typeface.create(t, w, i);
    }

    public static PrecomputedText.Params getTextMetricsParamsCompat(TextView tv) {
        return tv.getTextMetricsParams();
    }

    public static void setOutlineSpotShadowColorCompat(int color, View v) {
        v.setOutlineSpotShadowColor(color);
    }

    public static void setSemanticActionCompat(Notification.Action.Builder a, int type) {
        a.setSemanticAction(type);
    }

    public static void addUnhandledKeyEventListenerCompat(View v, View.OnUnhandledKeyEventListener listener) {
        v.addOnUnhandledKeyEventListener(listener);
    }

    public static void setHeadingCompat(AccessibilityNodeInfo i, boolean isHeading) {
        i.setHeading(isHeading);
    }

    public static boolean shouldShowMenuShortcutsCompat(ViewConfiguration c) {
        return c.shouldShowMenuShortcutsWhenKeyboardPresent();
    }
}
