package app.binding2;

import app.animation.Tween;
import ld.n;
import pd.g_2;
import yd.d_2;

/**
 * Emits the progress of a tween and tests whether it has reached the end.
 */
public final class ProgressCompleteFilter implements n, g_2 {

  public final Tween progress;

  public ProgressCompleteFilter(Tween tween) {
    this.progress = tween;
  }

  @Override public void e(d_2.a_2 pEmitter) {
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
