/*
 * Copies a mapped value into or out of an ObservableInt each time run is called, with kind picking
 * the direction and the partner type. Kind 0 maps an ObservableBoolean into the int, and kind 1
 * maps the int into an ObservableField. Any other kind maps a whole ObservableList, not one of its
 * elements, into the int.
 */
package app.binding2;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;

import kotlin.jvm.functions.Function1;

/**
 * Forwards a mapped value between two observables, depending on <code>kind</code>.
 */
public final class ForwardRunnable implements Runnable {

  public final int kind;

  public final Object last;

  public final Function1 assignment;

  public final ObservableInt first;

  /**
   * Fixes kind 1, so the parameter named forwardTo becomes the source read by run and that becomes
   * the field written.
   */
  public ForwardRunnable(final ObservableField that, final ObservableInt forwardTo, final Function1 assignment) {
    this.kind = 1;
    this.last = that;
    this.assignment = assignment;
    this.first = forwardTo;
  }

  public ForwardRunnable(final ObservableInt first, final Function1 assignment, final Object last,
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
        final ObservableInt that = first;
        final ObservableBoolean forwardTo = (ObservableBoolean) last;
        // The result must be a Number, and it is narrowed: a Double 3.7 is stored as 3.
        that.set(((Number) assignment.invoke(forwardTo.get())).intValue());
        break;
      }
      case 1: {
        final ObservableField that = (ObservableField) last;
        final ObservableInt forwardTo = first;
        that.set(assignment.invoke(forwardTo.get()));
        break;
      }
      default: {
        final ObservableInt that = first;
        final ObservableList forwardTo = (ObservableList) last;
        // The list itself goes to the mapper, so a size function would store 4 for a four-item
        // list.
        that.set(((Number) assignment.invoke(forwardTo)).intValue());
        break;
      }
    }
  }
}
