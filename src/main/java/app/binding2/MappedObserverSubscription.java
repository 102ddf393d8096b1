package app.binding2;

import androidx.databinding.k_2;

import ld.n;
import me.h_2;
import yd.d_2;

/**
 * @see Observables#mapToObservable(int, k_2)
 */
public final class MappedObserverSubscription implements n {
  public final k_2 source;
  public final h_2 mapper;
  public final int kind;

  public MappedObserverSubscription(int kind, k_2 source, h_2 mapper) {
    this.kind = kind;
    this.mapper = mapper;
    this.source = source;
  }

  @Override public void e(d_2.a_2 p) {
    IntCondition observer = new IntCondition(kind, source, p, mapper);
    source.e(observer);
    // Cancelling the stream removes the callback from the source. Kind is the field id, and 0
    // matches every field.
    p.e(new RemoveMappedObserverDisposable(source, observer));
  }
}
