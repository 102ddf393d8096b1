package app.binding2;

import androidx.databinding.m_2;
import androidx.databinding.n;
import androidx.databinding.p_2;
import androidx.databinding.q_2;

import ze.l_2;

/**
 * Forwards a mapped value between two observables, depending on <code>kind</code>.
 */
public final class ForwardRunnable implements Runnable {

  public final int kind;

  public final Object last;

  public final l_2 assignment;

  public final p_2 first;

  /**
   * This constructor fixes kind 1: the n in last receives the mapped value of the p_2 in first.
   */
  public ForwardRunnable(final n that, final p_2 forwardTo, final l_2 assignment) {
    this.kind = 1;
    this.last = that;
    this.assignment = assignment;
    this.first = forwardTo;
  }

  public ForwardRunnable(final p_2 first, final l_2 assignment, final Object last,
      final int kind) {
    this.kind = kind;
    this.first = first;
    this.assignment = assignment;
    this.last = last;
  }

  @Override
  public final void run() {
    switch (this.kind) {
      case 0: {
        final p_2 that = first;
        final m_2 forwardTo = (m_2) last;
        that.n0(((Number) assignment.x(forwardTo.b)).intValue());
        break;
      }
      case 1: {
        final n that = (n) last;
        final p_2 forwardTo = first;
        // No narrowing here; the mapped object is stored as it is.
        that.n0(assignment.x(forwardTo.b));
        break;
      }
      default: {
        final p_2 that = first;
        final q_2 forwardTo = (q_2) last;
        // The list itself goes to the mapper, not a stored value, and the result is narrowed to
        // int.
        that.n0(((Number) assignment.x(forwardTo)).intValue());
        break;
      }
    }
  }
}
