package rx;

import io.reactivex.functions.Function;

/**
 * Merged RxJava function of the main screen. Kind 4 (CrossProcessLoadPresenter): the provider query
 * failed or timed out; the listener counts as not connected (FALSE).
 */
public final class MapFunction implements Function<Object, Object> {
    public final int kind;

    public MapFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object o) {
        switch (this.kind) {
            default:
                return Boolean.FALSE;
        }
    }
}
