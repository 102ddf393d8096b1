package androidx.compose.ui.platform;

import android.content.res.ColorStateList;
import android.widget.RemoteViews;

/**
 * R8 API outline of the app (not Compose code): tints an image view of a RemoteViews,
 * RemoteViews.setColorStateList, API 31.
 */
public final class a2_2 {
    public static void c(RemoteViews remoteViews, int viewId, ColorStateList tint) {
        remoteViews.setColorStateList(viewId, "setImageTintList", tint);
    }
}
