/*
 * A Predicate whose test depends on kind. Kind 0 maps a clicked menu item id back to the
 * SelectItem option whose value's hashCode produced that id. Any other kind ignores the element's
 * contents and only compares the stored id with R.id.menu_timeline.
 */
package app.pref;

import com.mirotra.nq.R;

import app.chartdata.SearchCallbacks;

import java.util.function.Predicate;
import java.util.function.Predicate;

public final class ItemPredicate implements Predicate {
    public final int kind;

    public final int itemId;

    /**
     * The first parameter is the item id and the second is the kind, which is the reverse of the
     * field order.
     */
    public ItemPredicate(int i, int kind) {
        this.kind = kind;
        this.itemId = i;
    }

    /**
     * and, negate and or all fall back to the interface defaults for every kind.
     */
    @Override
    public final Predicate and(Predicate predicate) {
        switch (this.kind) {
            default: {
                return Predicate.super.and(predicate);
            }
            case 0:
        }
        return Predicate.super.and(predicate);
    }

    @Override
    public final Predicate negate() {
        switch (this.kind) {
            default: {
                return Predicate.super.negate();
            }
            case 0:
        }
        return Predicate.super.negate();
    }

    @Override
    public final Predicate or(Predicate predicate) {
        switch (this.kind) {
            default: {
                return Predicate.super.or(predicate);
            }
            case 0:
        }
        return Predicate.super.or(predicate);
    }

    @Override
    public final boolean test(Object object) {
        int kind = this.kind;
        boolean bl2 = false;
        switch (kind) {
            case 0: {
                int itemId = this.itemId;
                // Matches the id that DispatchConsumer kind 0 gave the option: an option with
                // value "x" passes only when itemId equals "x".hashCode().
                return ((SelectItem.Option) object).value.hashCode() == itemId ? true : bl2;
            }
            default: {
                int itemId = this.itemId;
                java.util.Objects.requireNonNull((SearchCallbacks) object);
                // The element must be non-null or requireNonNull throws. Otherwise the result is
                // the same for every element: true exactly when itemId is R.id.menu_timeline.
                return R.id.menu_timeline == itemId ? true : bl2;
            }
        }
    }
}
