/*
 * Forwards the current int of an ObservableInt to an RxJava emitter after every property change,
 * whichever property id fired.
 */
package app.binding2;

import androidx.databinding.Observable;
import androidx.databinding.ObservableInt;

import io.reactivex.ObservableEmitter;

/**
 * Emits the current value of the observable on every change.
 */
public final class IntegerObserver extends Observable.OnPropertyChangedCallback {
  public final ObservableEmitter emitter;
  public final ObservableInt observable;

  public IntegerObserver(ObservableInt observable, ObservableEmitter p) {
    this.emitter = p;
    this.observable = observable;
  }

  @Override
  public void onPropertyChanged(Observable sender, int i) {
    // Nothing is emitted once the subscriber has disposed.
    if (!((ObservableEmitter) emitter).isDisposed()) {
      ((ObservableEmitter) emitter).onNext(observable.get());
    }
  }
}
