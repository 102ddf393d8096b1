package app.binding;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.graphics.drawable.LayerDrawable;
import android.service.notification.StatusBarNotification;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Each call here needs API level 23 or newer. Callers must check the SDK level first.
 */
public final class DrawableCompatWrapper {
    public static int layoutDirectionOf(Drawable drawable) {
        return drawable.getLayoutDirection();
    }

    /**
     * Sets the right inset, not the end inset, so in RTL layouts it differs from layerInsetEndOf.
     */
    public static void setLayerRightInset(LayerDrawable drawable, int index, int inset) {
        drawable.setLayerInsetRight(index, inset);
    }

    public static int layerInsetEndOf(LayerDrawable drawable, int index) {
        return drawable.getLayerInsetEnd(index);
    }

    public static int layerWidthOf(LayerDrawable drawable, int index) {
        return drawable.getLayerWidth(index);
    }

    public static void setCompoundDrawableTint(TextView view, ColorStateList tint) {
        view.setCompoundDrawableTintList(tint);
    }

    public static void setForegroundTint(ImageView view, ColorStateList tint) {
        view.setForegroundTintList(tint);
    }

    public static Icon actionIcon(Notification.Action action) {
        return action.getIcon();
    }

    public static StatusBarNotification[] activeNotifications(NotificationManager manager) {
        return manager.getActiveNotifications();
    }
}
