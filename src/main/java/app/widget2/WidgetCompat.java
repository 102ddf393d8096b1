/*
 * Static helpers that apply a background tint to a RemoteViews and set a content receive listener
 * on a View.
 */
package app.widget2;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.RemoteViews;

import android.view.OnReceiveContentListener;

public final class WidgetCompat {
   public static void setBackgroundTint(RemoteViews remoteViews, ColorStateList tint) {
      // Calls setBackgroundTintList on the background view by method name, through the RemoteViews
      // action mechanism.
      remoteViews.setColorStateList(android.R.id.background, "setBackgroundTintList", tint);
   }

   public static void setReceiveContentListener(View view, String[] mimeTypes,
         OnReceiveContentListener listener) {
      // Passes the MIME types and listener straight to View.setOnReceiveContentListener.
      view.setOnReceiveContentListener(mimeTypes, listener);
   }
}
