package app.binding2;

import androidx.databinding.q_2;

import app.core.ObservableHolder;
import listeners.ObservableListenerAdapter;

/**
 * Passes the observed list to the action on every change.
 */
public final class SenderNotifier extends ObservableListenerAdapter<Object> {

  public final ze.l_2<q_2<Object>, oe.l_2> action;
  public final q_2<Object> observable;

  public SenderNotifier(final androidx.databinding.l_2 observable,
      final ObservableHolder observableHolder) {
    // The holder is used as the function and must implement ze.l_2, or this cast throws.
    this.action = (ze.l_2<q_2<Object>, oe.l_2>) (ze.l_2) observableHolder;
    this.observable = observable;
  }

  @Override
  public void notifyChanged(final q_2<Object> sender) {
    // Passes the stored list, not sender, so the action always receives the observed list.
    action.x(observable);
  }
}
