package app.binding2;

import androidx.databinding.BaseObservable;
import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableList;

import listeners.ObservableListenerAdapter;

/**
 * Runs the action on every list change and notifies the target field if one is set.
 */
public final class RunnableOnChangeObserver extends ObservableListenerAdapter<Object> {
  public final Runnable action;
  public final Integer targetValue;
  public final BaseObservable target;

  public RunnableOnChangeObserver(Runnable action, BaseObservable target) {
    this.action = action;
    // targetValue is always null here, so notifyChanged only runs the action and never notifies
    // the target.
    this.targetValue = null;
    this.target = target;
  }

  @Override
  public void notifyChanged(ObservableList<Object> sender) {
    action.run();
    if (targetValue != null) {
      target.notifyPropertyChanged(targetValue);
    }
  }
}
