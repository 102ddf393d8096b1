/*
 * Consumes lifecycle values for one ManagedComponent. Kind 0 only checks that the argument is a
 * non-null ManagedComponent; every other kind forwards a LifecycleEvent to the captured
 * component's advanceTo.
 */
package app.lifecycle;

import java.util.function.Consumer;
import java.util.function.Consumer;

import java.util.Objects;

public final class EventForwarder implements Consumer {

    public final int kind;

    public final ManagedComponent target;

    public EventForwarder(ManagedComponent target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                // Objects.requireNonNull throws NullPointerException on null, and the cast rejects
                // other types, so nothing else happens here.
                Objects.requireNonNull((ManagedComponent) obj);
                return;
            default:
                this.target.advanceTo((LifecycleEvent) obj);
                return;
        }
    }

    @Override
    public final Consumer andThen(Consumer consumer) {
        // Both kinds chain through the Consumer default.
        switch (this.kind) {
            case 0:
                return Consumer.super.andThen(consumer);
            default:
                return Consumer.super.andThen(consumer);
        }
    }
}
