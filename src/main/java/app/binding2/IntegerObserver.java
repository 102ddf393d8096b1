package app.binding2;

import androidx.databinding.k_2;
import androidx.databinding.p_2;

import yd.d_2;

/**
 * Emits the current value of the observable on every change.
 */
public final class IntegerObserver extends k_2.a_2 {
  public final ld.m_2 emitter;
  public final p_2 observable;

  public IntegerObserver(p_2 observable, d_2.a_2 p) {
    this.emitter = p;
    this.observable = observable;
  }

  @Override
  public void c(int i, k_2 sender) {
    // The field id is ignored; every callback emits the current value unless the emitter is
    // disposed.
    if (!((d_2.a_2) emitter).a()) {
      ((d_2.a_2) emitter).d(observable.b);
    }
  }
}
