/*
 * Pushes the current long of an ObservableLong to an RxJava emitter on each property-change
 * callback, ignoring the reported property id.
 */
package app.binding2;

import androidx.databinding.Observable;
import androidx.databinding.ObservableLong;

import io.reactivex.ObservableEmitter;

/**
 * Emits the current value of the observable on every change.
 */
public final class LongObserver extends Observable.OnPropertyChangedCallback {
  public final ObservableEmitter emitter;
  public final ObservableLong observable;

  public LongObserver(ObservableLong observable, ObservableEmitter p) {
    this.emitter = p;
    this.observable = observable;
  }

  @Override
  public void onPropertyChanged(Observable sender, int i) {
    // Skips the emission once the subscriber has disposed.
    if (!((ObservableEmitter) emitter).isDisposed()) {
      ((ObservableEmitter) emitter).onNext(observable.get());
    }
  }
}
