/*
 * Emits the ObservableField's current value wrapped in an Optional on every property change. A
 * null value therefore reaches the subscriber as an empty Optional, because RxJava does not accept
 * null in onNext.
 */
package app.binding2;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import java.util.Optional;
import io.reactivex.ObservableEmitter;

/**
 * Emits the current value of the observable, wrapped in an Optional, on every change.
 */
public final class OptionalObserver extends Observable.OnPropertyChangedCallback {
  public final ObservableEmitter emitter;
  public final ObservableField observable;

  public OptionalObserver(ObservableField observable, ObservableEmitter p) {
    this.emitter = p;
    this.observable = observable;
  }

  @Override
  public void onPropertyChanged(Observable sender, int i) {
    // A disposed emitter receives nothing.
    if (!((ObservableEmitter) emitter).isDisposed()) {
      ((ObservableEmitter) emitter).onNext(Optional.ofNullable(observable.get()));
    }
  }
}
