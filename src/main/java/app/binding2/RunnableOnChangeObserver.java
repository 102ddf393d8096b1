package app.binding2;

import androidx.databinding.a_2;
import androidx.databinding.b_2;
import androidx.databinding.q_2;

import listeners.ObservableListenerAdapter;

/**
 * Runs the action on every list change and notifies the target field if one is set.
 */
public final class RunnableOnChangeObserver extends ObservableListenerAdapter<Object> {
  public final Runnable action;
  public final Integer targetValue;
  public final a_2 target;

  public RunnableOnChangeObserver(Runnable action, b_2 target) {
    this.action = action;
    // targetValue is always null here, so notifyChanged only runs the action and never notifies
    // the target.
    this.targetValue = null;
    this.target = target;
  }

  @Override
  public void notifyChanged(q_2<Object> sender) {
    action.run();
    if (targetValue != null) {
      target.l0(targetValue);
    }
  }
}
