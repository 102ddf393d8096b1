package app.listeners;

import app.pkg.PackageUser;

/**
 * java.util.function.Predicate chosen by kind; target is the captured app. Kind 0 (the app
 * picker's selection toggle): a selected PackageUser matches when it equals the app (same package
 * and user).
 */
public final class AppMatchPredicate implements java.util.function.Predicate {
    public final PackageUser app;
    public final int kind;

    public AppMatchPredicate(PackageUser app, int kind) {
        this.app = app;
        this.kind = kind;
    }

    @Override
    public final boolean test(Object obj) {
        return this.app.equals(obj);
    }
}
