/*
 * Pushes the current boolean of an ObservableBoolean to an RxJava emitter on each property-change
 * callback, whatever property id was reported.
 */
package app.binding2;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;

import io.reactivex.ObservableEmitter;

/**
 * Emits the current value of the observable on every change.
 */
public final class BooleanObserver extends Observable.OnPropertyChangedCallback {
  public final ObservableEmitter emitter;
  public final ObservableBoolean observable;

  public BooleanObserver(ObservableBoolean observable, ObservableEmitter p) {
    this.emitter = p;
    this.observable = observable;
  }

  @Override
  public void onPropertyChanged(Observable sender, int i) {
    // Checking for disposal first keeps values from reaching a subscriber that has already gone.
    if (!((ObservableEmitter) emitter).isDisposed()) {
      ((ObservableEmitter) emitter).onNext(observable.get());
    }
  }
}
