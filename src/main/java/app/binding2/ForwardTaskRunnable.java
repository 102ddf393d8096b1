/*
 * Moves a mapped value between an ObservableField and another observable on each run. Kind 0 reads
 * an ObservableField held in last, kind 1 reads an ObservableBoolean, and each writes the mapper's
 * raw result into first. Any other kind runs the other way: it parses first's value through the
 * mapper into an ObservableFloat held in last.
 */
package app.binding2;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;

import app.editor.EditorModel;
import kotlin.jvm.functions.Function1;

/**
 * Forwards a mapped value between two observables, depending on <code>kind</code>.
 */
public final class ForwardTaskRunnable implements Runnable {

  public final int kind;

  public final ObservableField first;

  public final Function1 assignment;

  public final BaseObservable last;

  public ForwardTaskRunnable(final ObservableField first, final Function1 assignment, final BaseObservable last,
      final int kind) {
    this.kind = kind;
    this.first = first;
    this.assignment = assignment;
    this.last = last;
  }

  /**
   * Sets kind 2, the parse branch, where the FloatParser turns the string in first into the float
   * stored in last.
   */
  public ForwardTaskRunnable(final StringObservable first, final ObservableFloat last,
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
        final ObservableField that = first;
        final ObservableField forwardTo = (ObservableField) last;
        that.set(assignment.invoke(forwardTo.get()));
        break;
      }
      case 1: {
        final ObservableField that = first;
        final ObservableBoolean forwardTo = (ObservableBoolean) last;
        that.set(assignment.invoke(forwardTo.get()));
        break;
      }
      default: {
        final ObservableFloat that = (ObservableFloat) last;
        final ObservableField forwardTo = first;
        // Any Number result is accepted and narrowed, so a Double 0.5 becomes 0.5f. A null or
        // non-Number result makes this line throw.
        that.set(((Number) assignment.invoke(forwardTo.get())).floatValue());
      }
    }
  }
}
