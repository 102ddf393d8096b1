package app.tint;

import android.content.res.ColorStateList;
import android.widget.RemoteViews;

/**
 * The widgets' button-row tint (API 31 RemoteViews.setColorStateList on R.id.btn_group) under the
 * media widget's name: app.widget.ViewHelper.applyButtonTint.
 */
public final class ButtonTint {
    private ButtonTint() {
    }

    public static void applyTint(RemoteViews views, ColorStateList color) {
        app.widget.ViewHelper.applyButtonTint(views, color);
    }
}
