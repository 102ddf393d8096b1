package app.model;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;

import app.stats.ScaledItem;

public final class AlphaAnimationCallback extends Observable.OnPropertyChangedCallback {
   public final ScaledItem item;
   public final ObservableBoolean observable;

   public AlphaAnimationCallback(ObservableBoolean observable, ScaledItem item) {
      this.observable = observable;
      this.item = item;
   }

   /**
    * Any property change, whatever its id, sets the item's progress to 1 when the boolean is true
    * and to 0 when false.
    */
   public final void c(int propertyId, Observable sender) {
      this.item.applyProgress(this.observable.b ? 1.0F : 0.0F);
   }
}
