package app.binding2;

import app.animation.Tween;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Predicate;

/**
 * Emits the progress of a tween and tests whether it has reached the end.
 */
public final class ProgressCompleteFilter implements ObservableOnSubscribe, Predicate {

  public final Tween progress;

  public ProgressCompleteFilter(Tween tween) {
    this.progress = tween;
  }

  @Override public void subscribe(ObservableEmitter pEmitter) {
    progress.addListener(new FloatProgressObserver(progress, pEmitter));
  }

  /**
   * The value is ignored and the tween is read directly, so this passes only at progress exactly
   * 1.0.
   */
  @Override public boolean test(Object value) {
    return progress.getProgress() == 1.0F;
  }
}
