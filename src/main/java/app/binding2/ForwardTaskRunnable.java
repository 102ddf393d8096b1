package app.binding2;

import androidx.databinding.b_2;
import androidx.databinding.m_2;
import androidx.databinding.n;
import androidx.databinding.o_2;

import app.editor.EditorModel;
import ze.l_2;

/**
 * Forwards a mapped value between two observables, depending on <code>kind</code>.
 */
public final class ForwardTaskRunnable implements Runnable {

  public final int kind;

  public final n first;

  public final l_2 assignment;

  public final b_2 last;

  public ForwardTaskRunnable(final n first, final l_2 assignment, final b_2 last,
      final int kind) {
    this.kind = kind;
    this.first = first;
    this.assignment = assignment;
    this.last = last;
  }

  /**
   * This constructor fixes kind 2: the o_2 in last is set from the parsed value of the string in
   * first.
   */
  public ForwardTaskRunnable(final StringObservable first, final o_2 last,
      final EditorModel.FloatParser assignment) {
    this.kind = 2;
    this.last = last;
    this.assignment = assignment;
    this.first = first;
  }

  @Override
  public final void run() {
    switch (this.kind) {
      case 0: {
        final n that = first;
        final n forwardTo = (n) last;
        // Kinds 0 and 1 write into first without converting the mapped value.
        that.n0(assignment.x(forwardTo.b));
        break;
      }
      case 1: {
        final n that = first;
        final m_2 forwardTo = (m_2) last;
        that.n0(assignment.x(forwardTo.b));
        break;
      }
      default: {
        // The direction is reversed here: last is written and first is read, and the result is
        // narrowed to float.
        final o_2 that = (o_2) last;
        final n forwardTo = first;
        that.n0(((Number) assignment.x(forwardTo.b)).floatValue());
      }
    }
  }
}
