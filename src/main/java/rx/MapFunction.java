package rx;

import io.reactivex.functions.Function;

/**
 * Merged RxJava function of the main screen. Kind 4 (CrossProcessLoadPresenter): the provider query
 * failed or timed out; the listener counts as not connected (FALSE). Kind 10 (MainPresenter): a
 * new selected day (todayTimestamp) joins the page stream as a page value, so the title
 * (ActionDispatcher kind 9, which reads the page itself) is built again for the day.
 */
public final class MapFunction implements Function<Object, Object> {
    public final int kind;

    public MapFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object o) {
        switch (this.kind) {
            case 10:
                return 0;
            default:
                return Boolean.FALSE;
        }
    }
}
