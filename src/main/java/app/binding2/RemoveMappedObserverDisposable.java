/*
 * Detaches the IntCondition that a mapped subscription added to its source, so no further property
 * changes reach that subscriber's emitter after disposal.
 */
package app.binding2;

import androidx.databinding.Observable;

import io.reactivex.functions.Cancellable;

/**
 * Removes the property callback from its source when cancelled.
 */
public final class RemoveMappedObserverDisposable implements Cancellable {
  public final Observable source;
  public final Observable.OnPropertyChangedCallback observer;

  public RemoveMappedObserverDisposable(Observable source, IntCondition observer) {
    this.source = source;
    this.observer = observer;
  }

  @Override
  public void cancel() {
    source.removeOnPropertyChangedCallback(observer);
  }
}
