package app.binding2;

import app.animation.Tween;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Cancellable;

/**
 * Emits the progress of a tween on every update (FabMenuPresenter watches its menu transition with
 * it).
 */
public final class TweenSource implements ObservableOnSubscribe<Object> {

  public final Tween tween;

  public TweenSource(Tween tween) {
    this.tween = tween;
  }

  @Override public void subscribe(ObservableEmitter<Object> emitter) {
    final FloatProgressObserver listener = new FloatProgressObserver(tween, emitter);
    emitter.setCancellable(new Cancellable() {
      @Override public void cancel() {
        tween.removeListener(listener);
      }
    });
    tween.addListener(listener);
  }
}
