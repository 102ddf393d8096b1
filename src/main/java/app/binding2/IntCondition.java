/*
 * Property-change callback that emits mapper.apply(source) to an RxJava emitter when the reported
 * property id matches the one given at construction.
 */
package app.binding2;

import androidx.databinding.Observable;

import java.util.function.Function;
import io.reactivex.ObservableEmitter;

/**
 * @see Observables#mapToObservable(int, k_2)
 */
public final class IntCondition extends Observable.OnPropertyChangedCallback {
  public final int kind;
  public final ObservableEmitter emitter;
  public final Function mapper;
  public final Observable source;

  public IntCondition(int fieldId, Observable source, ObservableEmitter p, Function mapper) {
    this.kind = fieldId;
    this.emitter = p;
    this.mapper = mapper;
    this.source = source;
  }

  @Override
  public void onPropertyChanged(Observable sender, int i) {
    // A kind of 0 accepts every property id, and otherwise only that id passes. With kind 5, a
    // change reported as 5 emits, while one reported as 3 or 0 is ignored.
    if (kind == 0 || i == kind) {
      if (!((ObservableEmitter) emitter).isDisposed()) {
        ((ObservableEmitter) emitter).onNext(mapper.apply(source));
      }
    }
  }
}
