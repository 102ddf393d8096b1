/*
 * Casts its argument to a Class held at construction, with the integer kind picking which static
 * type the argument is first cast to and which type the result is returned as. Class.cast returns
 * null for null and throws ClassCastException when the object is not an instance, so a mismatched
 * kind or type fails at apply time. Kinds 1 and 2 behave identically; the composition methods
 * defer to the Function defaults for every kind.
 */
package app.lifecycle;

import app.pkg.PackageUser;
import app.ui.BaseListItem;
import java.util.function.Function;
import java.util.function.Function;
import notification.history.NotificationHistoryItem;

public final class CastFunction implements Function {

    public final int kind;

    /**
     * The runtime class each apply result is checked against; it must be compatible with the
     * kind's return cast.
     */
    public final Class type;

    public CastFunction(Class cls, int kind) {
        this.kind = kind;
        this.type = cls;
    }

    @Override
    public final Function andThen(Function function) {
        // All branches return the interface default, so chaining works the same for every kind.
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
                // Kind 0 requires a ManagedComponent argument before the runtime check against
                // type.
                return this.type.cast((ManagedComponent) obj);
            case 1:
                return (PackageUser) this.type.cast(obj);
            case 2:
                return (PackageUser) this.type.cast(obj);
            case 3:
                // Kind 3 needs a String argument and hands back the result as a CharSequence.
                return (CharSequence) this.type.cast((String) obj);
            default:
                // Kinds 4 and above, and negative kinds, need a BaseListItem that type accepts,
                // returned as a NotificationHistoryItem.
                return (NotificationHistoryItem) this.type.cast((BaseListItem) obj);
        }
    }

    @Override
    public final Function compose(Function function) {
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
