package app.model;

import android.view.View;

import androidx.databinding.ObservableInt;

/**
 * Keeps an ObservableInt equal to the view's height after every layout (ContentBinder.trackHeight).
 */
public final class HeightChangeListener implements View.OnLayoutChangeListener {
   public final ObservableInt height;
   public final View view;

   public HeightChangeListener(ObservableInt height, View view) {
      this.height = height;
      this.view = view;
   }

   @Override
   public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
      this.height.set(this.view.getHeight());
   }
}
