/*
 * Per-listener action that ChoreographerTween.applyProgress runs when an animation toward a new
 * target begins; it keeps only the tween, drops the progress argument and leaves each listener as
 * it is.
 */
package app.animation;

import java.util.function.Consumer;
import java.util.function.Consumer;

public final class TweenResetConsumer implements Consumer {
    public final ChoreographerTween tween;
    public TweenResetConsumer(ChoreographerTween tween, float progress) {
        this.tween = tween;
    }
    @Override // j$.util.function.Consumer
    public final void accept(Object obj) {
        // Listeners are not notified here.
    }

    @Override // j$.util.function.Consumer
    public final Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
