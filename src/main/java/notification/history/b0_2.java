package notification.history;

import io.reactivex.functions.Function;

/**
 * Mapping steps of the billing flows. kind 5: an error that reached the connection stream as a
 * value is thrown, so the stream fails with it. Other kinds pass the value on.
 */
public final class b0_2 implements Function<Object, Object> {
    public final int kind;

    public b0_2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        switch (this.kind) {
            case 5:
                throw (Exception) obj;
            default:
                return obj;
        }
    }
}
