package app.notification;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Maps a list position (an int) to the number that an observable field tracks (ScrollBarFragment:
 * the adapter's selection copied into dataFields, whose value above zero shows the divider).
 */
public final class PositionMapper extends Lambda<Object> implements Function1<Object, Object> {
    public final int kind;

    public PositionMapper(int kind) {
        super(1);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object position) {
        // Kind 2: the position itself.
        return ((Number) position).intValue();
    }
}
