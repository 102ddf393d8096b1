package app.binding2;

import androidx.databinding.k_2;
import androidx.databinding.n;

import java.util.Optional;
import yd.d_2;

/**
 * Emits the current value of the observable, wrapped in an Optional, on every change.
 */
public final class OptionalObserver extends k_2.a_2 {
  public final ld.m_2 emitter;
  public final n observable;

  public OptionalObserver(n observable, d_2.a_2 p) {
    this.emitter = p;
    this.observable = observable;
  }

  @Override
  public void c(int i, k_2 sender) {
    // ofNullable turns a null value into an empty Optional, so clearing the field still emits.
    if (!((d_2.a_2) emitter).a()) {
      ((d_2.a_2) emitter).d(Optional.ofNullable(observable.b));
    }
  }
}
