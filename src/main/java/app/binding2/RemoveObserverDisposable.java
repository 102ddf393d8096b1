package app.binding2;

import androidx.databinding.ObservableList;

import io.reactivex.functions.Cancellable;

/**
 * Removes the list observer from its list when cancelled.
 */
public final class RemoveObserverDisposable implements Cancellable {
  /**
   * Cancellable that detaches a ListChangeObserver from its ObservableList when cancelled, ending
   * list snapshots for that subscriber.
   */
  public final ObservableList owner;
  public final ObservableList.OnListChangedCallback observer;

  /**
   * The owner must be the list the observer was added to.
   */
  public RemoveObserverDisposable(ObservableList owner, ListChangeObserver observer) {
    this.owner = owner;
    this.observer = observer;
  }

  @Override
  public void cancel() {
    owner.removeOnListChangedCallback(observer);
  }
}
