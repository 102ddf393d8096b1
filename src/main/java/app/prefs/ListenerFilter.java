package app.prefs;

import j$.util.function.Predicate;
import j$.util.function.Predicate$_CC;

/**
 * The key given to the constructor is not stored, and every kind behaves the same.
 */
public final class ListenerFilter implements Predicate {
    public final int kind;

    public ListenerFilter(String str, int i) {
        this.kind = i;
    }

    @Override
    public final Predicate and(Predicate predicate) {
        switch (this.kind) {
            case 0:
                return Predicate$_CC.$default$and(this, predicate);
            case 1:
                return Predicate$_CC.$default$and(this, predicate);
            default:
                return Predicate$_CC.$default$and(this, predicate);
        }
    }

    @Override
    public final Predicate negate() {
        switch (this.kind) {
            case 0:
                return Predicate$_CC.$default$negate(this);
            case 1:
                return Predicate$_CC.$default$negate(this);
            default:
                return Predicate$_CC.$default$negate(this);
        }
    }

    @Override
    public final Predicate or(Predicate predicate) {
        switch (this.kind) {
            case 0:
                return Predicate$_CC.$default$or(this, predicate);
            case 1:
                return Predicate$_CC.$default$or(this, predicate);
            default:
                return Predicate$_CC.$default$or(this, predicate);
        }
    }

    @Override
    public final boolean test(Object obj) {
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
