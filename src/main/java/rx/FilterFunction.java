package rx;

import io.reactivex.functions.Predicate;

/**
 * Merged RxJava predicate of the main screen. Kind 14 (NotificationCheckConsumer): passes a TRUE
 * result of RomVersionCheck (MIUI 12, 13 or 14), so the MIUI dialog shows only there.
 */
public final class FilterFunction implements Predicate<Object> {
    public final int kind;

    public FilterFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean test(Object o) {
        switch (this.kind) {
            default:
                return (Boolean) o;
        }
    }
}
