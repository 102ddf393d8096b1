/*
 * Property-change callback that snaps a Scalable to the state of an ObservableBoolean: each change
 * applies progress 1 when the boolean is true and 0 when it is false.
 */
package app.model;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;

import app.stats.Scalable;

public final class AlphaAnimationCallback extends Observable.OnPropertyChangedCallback {
   public final Scalable item;
   public final ObservableBoolean observable;

   public AlphaAnimationCallback(ObservableBoolean observable, Scalable item) {
      this.observable = observable;
      this.item = item;
   }

   public final void onPropertyChanged(Observable sender, int propertyId) {
      this.item.applyProgress(this.observable.get() ? 1.0F : 0.0F);
   }
}
