/*
 * Adapts an ObservableInt to IntConsumer by setting it to each accepted value; RuleEditModel wraps
 * resultCount this way for EventTracker's transformer.
 */
package app.rule2;

import androidx.databinding.ObservableInt;

import java.util.function.IntConsumer;

public final class IntConsumerAdapter implements IntConsumer {
    public final ObservableInt target;

    public IntConsumerAdapter(ObservableInt target) {
        this.target = target;
    }

    @Override
    public final void accept(int value) {
        this.target.set(value);
    }
}
