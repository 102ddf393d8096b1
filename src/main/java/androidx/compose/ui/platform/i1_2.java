package androidx.compose.ui.platform;

import android.content.res.ColorStateList;
import android.widget.RemoteViews;

import com.mirotra.nq.R;

/**
 * R8 API outline of the app (not Compose code), API 31: RemoteViews.setColorStateList. The album
 * widget calls it when it shows the extra top row of action buttons (five actions or more), with
 * the card colour, as app.widget.ViewHelper.applyButtonTint does for the bottom row.
 */
public final class i1_2 {
    public static void c(RemoteViews views, ColorStateList color) {
        // The target method is named by string, so a view without it fails only when the views
        // are applied; a missing view is skipped.
        views.setColorStateList(R.id.btn_group_top, "setBackgroundTintList", color);
    }
}
