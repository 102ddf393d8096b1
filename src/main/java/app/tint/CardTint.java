package app.tint;

import android.content.res.ColorStateList;
import android.widget.RemoteViews;

/**
 * The widgets' card tint (API 31 RemoteViews.setColorStateList on R.id.card) under the media
 * widget's name: the app's R8 API outline c3.e_2.d, which the notification widget calls.
 */
public final class CardTint {
    private CardTint() {
    }

    public static void applyTint(RemoteViews views, ColorStateList color) {
        c3.e_2.d(views, color);
    }
}
