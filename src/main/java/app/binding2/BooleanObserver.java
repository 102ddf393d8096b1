package app.binding2;

import androidx.databinding.k_2;
import androidx.databinding.m_2;

import yd.d_2;

/**
 * Emits the current value of the observable on every change.
 */
public final class BooleanObserver extends k_2.a_2 {
  public final ld.m_2 emitter;
  public final m_2 observable;

  public BooleanObserver(m_2 observable, d_2.a_2 p) {
    this.emitter = p;
    this.observable = observable;
  }

  @Override
  public void c(int i, k_2 sender) {
    // Emits the current value, not the changed field id, and stops once the emitter is disposed.
    if (!((d_2.a_2) emitter).a()) {
      ((d_2.a_2) emitter).d(observable.b);
    }
  }
}
