/*
 * A Predicate used as a stream filter over a store's change listeners before they hear of a
 * change. Its test calls onCleared on each listener it sees and then lets that listener through,
 * so the filter step itself notifies listeners. The constructor keeps only the kind, and every
 * kind behaves the same.
 */
package app.prefs;

import java.util.function.Predicate;
import java.util.function.Predicate;

public final class ListenerFilter implements Predicate {
    public final int kind;

    public ListenerFilter(String str, int i) {
        this.kind = i;
    }

    @Override
    public final Predicate and(Predicate predicate) {
        switch (this.kind) {
            case 0:
                return Predicate.super.and(predicate);
            case 1:
                return Predicate.super.and(predicate);
            default:
                return Predicate.super.and(predicate);
        }
    }

    @Override
    public final Predicate negate() {
        switch (this.kind) {
            case 0:
                return Predicate.super.negate();
            case 1:
                return Predicate.super.negate();
            default:
                return Predicate.super.negate();
        }
    }

    @Override
    public final Predicate or(Predicate predicate) {
        switch (this.kind) {
            case 0:
                return Predicate.super.or(predicate);
            case 1:
                return Predicate.super.or(predicate);
            default:
                return Predicate.super.or(predicate);
        }
    }

    @Override
    public final boolean test(Object obj) {
        // test always returns true, so every listener reaches the consumer that follows. With
        // setFloat, each listener therefore gets onCleared followed by onChanged.
        switch (this.kind) {
            case 0:
                ((MmkvSharedPreferences.ChangeListener) obj).onCleared();
                return true;
            case 1:
                ((MmkvSharedPreferences.ChangeListener) obj).onCleared();
                return true;
            default:
                ((MmkvSharedPreferences.ChangeListener) obj).onCleared();
                return true;
        }
    }
}
