/*
 * Draw listener that copies a view's Y position into an ObservableFloat on every draw pass;
 * ContentBinder.trackY attaches it to the view tree.
 */
package app.model;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.databinding.ObservableFloat;

public final class ScrollYListener implements ViewTreeObserver.OnDrawListener {
   public final View view;
   public final ObservableFloat binding;

   public ScrollYListener(ObservableFloat binding, ViewGroup view) {
      this.binding = binding;
      this.view = view;
   }

   @Override
   public final void onDraw() {
      this.binding.set(this.view.getY());
   }
}
