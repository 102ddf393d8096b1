package app.binding2;

import androidx.databinding.k_2;
import androidx.databinding.r_2;

import yd.d_2;

/**
 * Emits the current value of the observable on every change.
 */
public final class LongObserver extends k_2.a_2 {
  public final ld.m_2 emitter;
  public final r_2 observable;

  public LongObserver(r_2 observable, d_2.a_2 p) {
    this.emitter = p;
    this.observable = observable;
  }

  @Override
  public void c(int i, k_2 sender) {
    // Every field change emits the stored long; nothing is emitted after disposal.
    if (!((d_2.a_2) emitter).a()) {
      ((d_2.a_2) emitter).d(observable.b);
    }
  }
}
