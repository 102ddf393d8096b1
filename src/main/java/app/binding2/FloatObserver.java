/*
 * Pushes the current float of an ObservableFloat to an RxJava emitter on each property-change
 * callback, whichever property id fired.
 */
package app.binding2;

import androidx.databinding.Observable;
import androidx.databinding.ObservableFloat;

import io.reactivex.ObservableEmitter;

/**
 * Emits the current value of the observable on every change.
 */
public final class FloatObserver extends Observable.OnPropertyChangedCallback {

  public final ObservableEmitter emitter;
  public final ObservableFloat observable;

  public FloatObserver(ObservableFloat observable, ObservableEmitter e) {
    this.emitter = e;
    this.observable = observable;
  }

  @Override public void onPropertyChanged(Observable observable, int i) {
    // The parameter shadows the field, so this.observable is needed to read the stored float. A
    // disposed emitter receives nothing.
    if (!((ObservableEmitter) emitter).isDisposed()) {
      ((ObservableEmitter) emitter).onNext(this.observable.get());
    }
  }
}
