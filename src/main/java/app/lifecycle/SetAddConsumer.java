/*
 * Adds each accepted ManagedComponent to the HashSet given at construction; the switch has only a
 * default branch, so every kind does the same. Set semantics drop a component already present, and
 * non-ManagedComponent arguments throw ClassCastException.
 */
package app.lifecycle;

import java.util.function.Consumer;
import java.util.function.Consumer;

import java.util.HashSet;
import java.util.Set;

public final class SetAddConsumer implements Consumer {

    public final int kind;

    public final Set set;

    public SetAddConsumer(HashSet hashSet, int kind) {
        this.kind = kind;
        this.set = hashSet;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            default:
                this.set.add((ManagedComponent) obj);
                return;
        }
    }

    @Override
    public final Consumer andThen(Consumer consumer) {
        // Chaining uses the Consumer default for every kind.
        switch (this.kind) {
            case 0:
                return Consumer.super.andThen(consumer);
            default:
                return Consumer.super.andThen(consumer);
        }
    }
}
