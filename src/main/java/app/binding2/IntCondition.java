package app.binding2;

import androidx.databinding.k_2;

import me.h_2;
import yd.d_2;

/**
 * @see Observables#mapToObservable(int, k_2)
 */
public final class IntCondition extends k_2.a_2 {
  public final int kind;
  public final ld.m_2 emitter;
  public final h_2 mapper;
  public final k_2 source;

  public IntCondition(int fieldId, k_2 source, d_2.a_2 p, h_2 mapper) {
    this.kind = fieldId;
    this.emitter = p;
    this.mapper = mapper;
    this.source = source;
  }

  @Override
  public void c(int i, k_2 sender) {
    // Kind 0 accepts every field change; otherwise only the matching field id emits the mapped
    // source.
    if (kind == 0 || i == kind) {
      if (!((d_2.a_2) emitter).a()) {
        ((d_2.a_2) emitter).d(mapper.apply(source));
      }
    }
  }
}
