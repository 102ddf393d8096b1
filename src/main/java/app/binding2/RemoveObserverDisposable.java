package app.binding2;

import androidx.databinding.q_2;

import pd.d_2;

/**
 * Removes the list observer from its list when cancelled.
 */
public final class RemoveObserverDisposable implements d_2 {
  public final q_2 owner;
  public final q_2.a_2 observer;

  /**
   * Only a ListChangeObserver can be passed in, so only that observer type is removed.
   */
  public RemoveObserverDisposable(q_2 owner, ListChangeObserver observer) {
    this.owner = owner;
    this.observer = observer;
  }

  @Override
  public void cancel() {
    owner.f(observer);
  }
}
