package c3;

import android.content.res.ColorStateList;
import android.widget.RemoteViews;

import com.mirotra.nq.R;

/**
 * R8 API outline of the app, API 31: RemoteViews.setColorStateList. The notification widget's
 * rows call it on S and later to tint the card background (R.id.card) with the row's colour;
 * earlier releases call setBackgroundColor on the same view instead.
 */
public final class e_2 {

    private e_2() {
    }

    public static void d(RemoteViews views, ColorStateList color) {
        // The target method is named by string, so a view without it fails only when the views
        // are applied.
        views.setColorStateList(R.id.card, "setBackgroundTintList", color);
    }
}
