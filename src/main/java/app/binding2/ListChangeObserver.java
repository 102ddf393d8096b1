package app.binding2;

import java.util.ArrayList;

import androidx.databinding.q_2;

import yd.d_2;

/**
 * Emits a copy of the list on every change.
 */
public final class ListChangeObserver extends q_2.a_2 {
  public final ld.m_2 emitter;
  public final q_2 list;

  public ListChangeObserver(q_2 list, d_2.a_2 p) {
    this.emitter = p;
    this.list = list;
  }

  /**
   * Emits a fresh ArrayList snapshot, so later insertions or removals do not change lists already
   * sent. Nothing is emitted once the emitter is disposed.
   */
  @Override
  public void c(q_2 sender) {
    // Copy the source to a new list.
    if (!((d_2.a_2) emitter).a()) {
      ((d_2.a_2) emitter).d(new ArrayList<>(list));
    }
  }

  @Override
  public void d(q_2 sender) {
    if (!((d_2.a_2) emitter).a()) {
      ((d_2.a_2) emitter).d(new ArrayList<>(list));
    }
  }

  /**
   * Position and count are ignored; every kind of change emits the whole list.
   */
  @Override
  public void e(q_2 sender, int pos, int count) {
    if (!((d_2.a_2) emitter).a()) {
      ((d_2.a_2) emitter).d(new ArrayList<>(list));
    }
  }

  @Override
  public void f(q_2 sender) {
    if (!((d_2.a_2) emitter).a()) {
      ((d_2.a_2) emitter).d(new ArrayList<>(list));
    }
  }

  @Override
  public void g(q_2 sender, int from, int to) {
    if (!((d_2.a_2) emitter).a()) {
      ((d_2.a_2) emitter).d(new ArrayList<>(list));
    }
  }
}
