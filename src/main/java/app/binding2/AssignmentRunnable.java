/*
 * Runs one of four fixed actions chosen by kind, using three untyped slots whose meaning changes
 * with the kind. Kinds 0, 1 and 2 read one observable, pass its value through a Function1 and
 * store the result, converted to int, boolean or float, in another observable. Any other kind
 * delivers a stored Throwable to a Retrofit Callback as the failure of a stored Call. The object
 * only holds references, so run can be called repeatedly, and each call reads the source's current
 * value.
 */
package app.binding2;

import java.io.Serializable;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;

import kotlin.jvm.functions.Function1;
import retrofit2.Call;
import retrofit2.Callback;

/**
 * Forwards a mapped value from one observable to another, or reports a failure to a callback,
 * depending on <code>kind</code>.
 */
public final class AssignmentRunnable implements Runnable {

  /**
   * Selects the branch in run. The three-argument constructor fixes it at 1, and any value other
   * than 0, 1 or 2 takes the failure branch.
   */
  public final int kind;

  public final Serializable last;

  public final Object second;

  public final Object first;

  /**
   * Builds a kind 1 task: the int in forwardTo is mapped and stored as a boolean in that.
   */
  public AssignmentRunnable(final ObservableBoolean that, final ObservableInt forwardTo, final Function1 assignment) {
    this.kind = 1;
    this.last = that;
    this.second = assignment;
    this.first = forwardTo;
  }

  /**
   * The objects must match the casts of the chosen kind, or run throws ClassCastException.
   */
  public AssignmentRunnable(final Object first, final Object second, final Serializable last,
      final int kind) {
    this.kind = kind;
    this.first = first;
    this.second = second;
    this.last = last;
  }

  @Override
  public final void run() {
    switch (this.kind) {
      case 0: {
        final ObservableInt that = (ObservableInt) first;
        final Function1 assignment = (Function1) second;
        final ObservableField forwardTo = (ObservableField) last;
        // The mapper may return any Number. For example, a Long 7 becomes int 7, and a Double 2.9
        // is truncated to 2.
        that.set(((Number) assignment.invoke(forwardTo.get())).intValue());
        break;
      }
      case 1: {
        final ObservableBoolean that = (ObservableBoolean) last;
        final Function1 assignment = (Function1) second;
        final ObservableInt forwardTo = (ObservableInt) first;
        // Unboxing the mapper's result throws NullPointerException if the mapper returns null.
        that.set((Boolean) assignment.invoke(forwardTo.get()));
        break;
      }
      case 2: {
        final ObservableFloat that = (ObservableFloat) first;
        final Function1 assignment = (Function1) second;
        final ObservableBoolean forwardTo = (ObservableBoolean) last;
        that.set(((Number) assignment.invoke(forwardTo.get())).floatValue());
        break;
      }
      default: {
        final Call call = (Call) first;
        final Callback callback = (Callback) second;
        final Throwable error = (Throwable) last;
        callback.onFailure(call, error);
      }
    }
  }
}
