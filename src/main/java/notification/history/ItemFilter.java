package notification.history;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.List;

/**
 * flatMap step of the purchase flows. kind 6: a list of purchases becomes one emission each.
 */
public final class ItemFilter implements Function<Object, ObservableSource<Object>> {
    public final int kind;

    public ItemFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public final ObservableSource<Object> apply(Object obj) {
        switch (this.kind) {
            default:
                return Observable.fromIterable((List<Object>) obj);
        }
    }
}
