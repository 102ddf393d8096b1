package app.binding2;

import androidx.databinding.k_2;
import androidx.databinding.o_2;

import yd.d_2;

/**
 * Emits the current value of the observable on every change.
 */
public final class FloatObserver extends k_2.a_2 {

  public final ld.m_2 emitter;
  public final o_2 observable;

  public FloatObserver(o_2 observable, d_2.a_2 e) {
    this.emitter = e;
    this.observable = observable;
  }

  @Override public void c(int i, k_2 observable) {
    // The parameter shadows the field, so this.observable is needed to read the stored float.
    if (!((d_2.a_2) emitter).a()) {
      ((d_2.a_2) emitter).d(this.observable.b);
    }
  }
}
