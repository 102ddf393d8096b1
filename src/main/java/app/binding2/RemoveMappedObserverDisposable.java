package app.binding2;

import androidx.databinding.k_2;

import pd.d_2;

/**
 * Removes the property callback from its source when cancelled.
 */
public final class RemoveMappedObserverDisposable implements d_2 {
  public final k_2 source;
  public final k_2.a_2 observer;

  public RemoveMappedObserverDisposable(k_2 source, IntCondition observer) {
    this.source = source;
    this.observer = observer;
  }

  @Override
  public void cancel() {
    // Removes the same IntCondition that was added, so the source stops calling it.
    source.h0(observer);
  }
}
