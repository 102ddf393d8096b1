/*
 * On each subscription, registers a new IntCondition on the source, so matching property changes
 * flow to that subscriber. It also arranges for that callback to be removed when the subscriber
 * disposes.
 */
package app.binding2;

import androidx.databinding.Observable;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import java.util.function.Function;

/**
 * @see Observables#mapToObservable(int, k_2)
 */
public final class MappedObserverSubscription implements ObservableOnSubscribe {
  public final Observable source;
  public final Function mapper;
  public final int kind;

  public MappedObserverSubscription(int kind, Observable source, Function mapper) {
    this.kind = kind;
    this.mapper = mapper;
    this.source = source;
  }

  @Override public void subscribe(ObservableEmitter p) {
    IntCondition observer = new IntCondition(kind, source, p, mapper);
    source.addOnPropertyChangedCallback(observer);
    // Without this Cancellable, the callback would stay attached to the source after disposal and
    // keep holding the emitter.
    p.setCancellable(new RemoveMappedObserverDisposable(source, observer));
  }
}
