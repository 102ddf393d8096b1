package app.model;

import android.view.View;

import androidx.databinding.ObservableInt;

/**
 * Keeps an ObservableInt equal to the view's width after every layout (ContentBinder.trackWidth).
 */
public final class WidthChangeListener implements View.OnLayoutChangeListener {
   public final ObservableInt width;
   public final View view;

   public WidthChangeListener(ObservableInt width, View view) {
      this.width = width;
      this.view = view;
   }

   @Override
   public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
      this.width.set(this.view.getWidth());
   }
}
