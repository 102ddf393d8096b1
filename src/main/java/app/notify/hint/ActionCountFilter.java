package app.notify.hint;

import java.util.Arrays;

import app.notification5.Rule.Action;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Keeps the actions whose type is one of the given types (ActionMessages: the types that conflict
 * with each other when a rule has more than one of them).
 */
public final class ActionCountFilter extends Lambda<Action[]> implements Function1<Action[], Action[]> {
    public final int[] types;

    public ActionCountFilter(int[] types) {
        super(1);
        this.types = types;
    }

    @Override
    public final Action[] invoke(Action[] actions) {
        return Arrays.stream(actions)
                .filter(action -> Arrays.stream(this.types).anyMatch(type -> type == action.type))
                .toArray(Action[]::new);
    }
}
