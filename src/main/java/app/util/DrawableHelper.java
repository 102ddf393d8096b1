package app.util;

import androidx.databinding.ObservableList;

import io.reactivex.Observable;

/**
 * Null fallbacks and observable-list streams.
 */
public final class DrawableHelper {
    private DrawableHelper() {}

    /** The first value unless it is null, else the second. */
    public static Object firstNonNull(Object first, Object second) {
        return first != null ? first : second;
    }

    public static Object orDefault(Object value, Object defaultValue) {
        return value != null ? value : defaultValue;
    }

    /** Emits the list now and again after each change, until disposed. */
    public static Observable<ObservableList> toObservable(ObservableList list) {
        return Observable.create(emitter -> {
            ObservableList.OnListChangedCallback callback = new ObservableList.OnListChangedCallback<ObservableList>() {
                @Override
                public void onChanged(ObservableList sender) {
                    emitter.onNext(sender);
                }

                @Override
                public void onItemRangeChanged(ObservableList sender, int start, int count) {
                    emitter.onNext(sender);
                }

                @Override
                public void onItemRangeInserted(ObservableList sender, int start, int count) {
                    emitter.onNext(sender);
                }

                @Override
                public void onItemRangeMoved(ObservableList sender, int from, int to, int count) {
                    emitter.onNext(sender);
                }

                @Override
                public void onItemRangeRemoved(ObservableList sender, int start, int count) {
                    emitter.onNext(sender);
                }
            };
            list.addOnListChangedCallback(callback);
            emitter.setCancellable(() -> list.removeOnListChangedCallback(callback));
            emitter.onNext(list);
        });
    }
}
