/*
 * Casts its argument to a Class held at construction, with the integer kind choosing which static
 * type the argument must have first and which type the result is returned as. Class.cast passes
 * null through and throws ClassCastException on a non-instance, so both the kind's cast and the
 * runtime type must agree with the value. Function composition defers to the interface defaults
 * for every kind.
 */
package app.lifecycle;

import app.pkg.PackageUser;
import app.ui.BaseListItem;
import java.util.function.Function;
import java.util.function.Function;
import notification.history.NotificationHistoryItem;
import notification.history.NotificationItem;
import app.timeline.NotificationFragment;

public final class TypeCastFunction implements Function {

    public final int kind;

    /**
     * Runtime class checked by each apply; the kind's return cast must accept it or apply throws.
     */
    public final Class type;

    public TypeCastFunction(Class cls, int kind) {
        this.kind = kind;
        this.type = cls;
    }

    @Override
    public final Function andThen(Function function) {
        switch (this.kind) {
            case 0:
                return Function.super.andThen(function);
            case 1:
                return Function.super.andThen(function);
            case 2:
                return Function.super.andThen(function);
            case 3:
                return Function.super.andThen(function);
            default:
                return Function.super.andThen(function);
        }
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                // Kind 0 accepts any ManagedComponent and returns it once type confirms it.
                return this.type.cast((ManagedComponent) obj);
            case 1:
                // Kind 1 accepts any argument type but returns it as a PackageUser.
                return (PackageUser) this.type.cast(obj);
            case 2:
                // Kind 2 starts from a NotificationItem and returns it as a BaseListItem.
                return (BaseListItem) this.type.cast((NotificationItem) obj);
            case 3:
                // Kind 3 narrows a BaseListItem to a NotificationFragment.
                return (NotificationFragment) this.type.cast((BaseListItem) obj);
            default:
                // Kinds 4 and above, and negative kinds, narrow a BaseListItem to a
                // NotificationHistoryItem.
                return (NotificationHistoryItem) this.type.cast((BaseListItem) obj);
        }
    }

    @Override
    public final Function compose(Function function) {
        // Every branch returns the Function default, so kind does not affect composition.
        switch (this.kind) {
            case 0:
                return Function.super.compose(function);
            case 1:
                return Function.super.compose(function);
            case 2:
                return Function.super.compose(function);
            case 3:
                return Function.super.compose(function);
            default:
                return Function.super.compose(function);
        }
    }
}
