package app.binding2;

import java.util.concurrent.atomic.AtomicBoolean;

import app.animation.Tween;
import io.reactivex.ObservableEmitter;

/**
 * Emits the progress of a tween until the emitter is disposed.
 */
public final class FloatProgressObserver extends Tween.TweenListener {
  /**
   * AtomicBoolean makes the flag set in onUpdate visible to onStateChanged, even on different
   * threads.
   */
  public final AtomicBoolean completed = new AtomicBoolean(false);
  public final ObservableEmitter emitter;
  public final Tween tween;

  public FloatProgressObserver(Tween tween, ObservableEmitter e) {
    this.emitter = e;
    this.tween = tween;
  }

  @Override public void onStateChanged(boolean b) {
    // Only remove the listener once an update has found the emitter disposed.
    boolean complete = completed.get();
    if (complete) {
      tween.removeListener(this);
    }
  }

  @Override public void onUpdate(float v) {
    if (!((ObservableEmitter) emitter).isDisposed()) {
      ((ObservableEmitter) emitter).onNext(v);
    } else {
      // The listener is not removed here; removal waits for the next state change.
      completed.set(true);
    }
  }
}
