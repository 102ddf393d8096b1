/*
 * List listener that hands the watched ObservableArrayList to a Kotlin Function1 on each change.
 */
package app.binding2;

import androidx.databinding.ObservableList;

import listeners.ObservableListenerAdapter;

/**
 * Passes the observed list to the action on every change.
 */
public final class SenderNotifier extends ObservableListenerAdapter<Object> {

  public final kotlin.jvm.functions.Function1<ObservableList<Object>, kotlin.Unit> action;
  public final ObservableList<Object> observable;

  public SenderNotifier(final androidx.databinding.ObservableArrayList observable,
      final kotlin.jvm.functions.Function1 observableHolder) {
    // The double cast only narrows the raw Function1 to the list-to-Unit type, with no check at
    // runtime, so a function of the wrong type fails only when invoked.
    this.action = (kotlin.jvm.functions.Function1<ObservableList<Object>, kotlin.Unit>) (kotlin.jvm.functions.Function1) observableHolder;
    this.observable = observable;
  }

  @Override
  public void notifyChanged(final ObservableList<Object> sender) {
    // Passes the stored list rather than the sender argument.
    action.invoke(observable);
  }
}
