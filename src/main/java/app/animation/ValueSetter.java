/*
 * Consumer that calls onUpdate with a fixed value on each TweenListener it receives;
 * ChoreographerTween.dispatchProgress builds one for each progress report.
 */
package app.animation;

import java.util.function.Consumer;
import java.util.function.Consumer;

public final class ValueSetter implements Consumer {
    public final float value;
    public ValueSetter(float value) {
        this.value = value;
    }
    @Override // j$.util.function.Consumer
    public final void accept(Object obj) {
        ((Tween.TweenListener) obj).onUpdate(this.value);
    }

    @Override // j$.util.function.Consumer
    public final Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
