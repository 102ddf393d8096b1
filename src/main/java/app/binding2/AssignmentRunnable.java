package app.binding2;

import java.io.Serializable;

import androidx.databinding.m_2;
import androidx.databinding.n;
import androidx.databinding.o_2;
import androidx.databinding.p_2;

import vg.d_2;
import vg.l_2$a_2$a;
import ze.l_2;

/**
 * Forwards a mapped value from one observable to another, or reports a failure to a callback,
 * depending on <code>kind</code>.
 */
public final class AssignmentRunnable implements Runnable {

  public final int kind;

  public final Serializable last;

  public final Object second;

  public final Object first;

  /**
   * This constructor fixes kind 1 and stores the m_2 in last and the p_2 in first.
   */
  public AssignmentRunnable(final m_2 that, final p_2 forwardTo, final l_2 assignment) {
    this.kind = 1;
    this.last = that;
    this.second = assignment;
    this.first = forwardTo;
  }

  public AssignmentRunnable(final Object first, final Object second, final Serializable last,
      final int kind) {
    this.kind = kind;
    this.first = first;
    this.second = second;
    this.last = last;
  }

  @Override
  public final void run() {
    // Each kind expects fixed field types; a wrong pairing throws ClassCastException when run.
    switch (this.kind) {
      case 0: {
        final p_2 that = (p_2) first;
        final l_2 assignment = (l_2) second;
        final n forwardTo = (n) last;
        // The mapper may return any Number, which is narrowed to int, e.g. 2.7 becomes 2.
        that.n0(((Number) assignment.x(forwardTo.b)).intValue());
        break;
      }
      case 1: {
        final m_2 that = (m_2) last;
        final l_2 assignment = (l_2) second;
        final p_2 forwardTo = (p_2) first;
        // The mapped result must already be a Boolean; no conversion happens.
        that.n0((Boolean) assignment.x(forwardTo.b));
        break;
      }
      case 2: {
        final o_2 that = (o_2) first;
        final l_2 assignment = (l_2) second;
        final m_2 forwardTo = (m_2) last;
        that.n0(((Number) assignment.x(forwardTo.b)).floatValue());
        break;
      }
      // Any kind above 2 reports a failure: first holds the call, second the callback and last the
      // Throwable.
      default: {
        final l_2$a_2$a call = (l_2$a_2$a) first;
        final d_2 callback = (d_2) second;
        final Throwable error = (Throwable) last;
        callback.a(call.this$0, error);
      }
    }
  }
}
