package app.widget;

import android.content.res.ColorStateList;
import android.view.WindowManager;
import android.widget.RemoteViews;

import com.mirotra.nq.R;

public final class ViewHelper {
    public static void applyButtonTint(RemoteViews views, ColorStateList color) {
        // The target method is named by string, so a wrong name fails only when the views are
        // applied.
        views.setColorStateList(R.id.btn_group, "setBackgroundTintList", color);
    }

    public static void applyBlurRadius(WindowManager.LayoutParams params, int radiusPx) {
        // The radius is in pixels; this setter exists from API 31.
        params.setBlurBehindRadius(radiusPx);
    }
}
