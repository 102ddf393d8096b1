package app.util;

import androidx.databinding.Observable.OnPropertyChangedCallback;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;

import kotlin.jvm.functions.Function1;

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

    /** Sets target to f(source) now and again on every change of source. */
    public static void mapToField(ObservableInt source, ObservableField target, Function1 f) {
        target.set(f.invoke(source.get()));
        source.addOnPropertyChangedCallback(new OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
                target.set(f.invoke(source.get()));
            }
        });
    }

    /** As mapToField, for a boolean target. */
    public static void mapToBoolean(ObservableInt source, ObservableBoolean target, Function1 f) {
        target.set((Boolean) f.invoke(source.get()));
        source.addOnPropertyChangedCallback(new OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
                target.set((Boolean) f.invoke(source.get()));
            }
        });
    }

    /** The name ParallaxEffectItem gives mapToBoolean. */
    public static void bindVisible(ObservableInt source, ObservableBoolean target, Function1 f) {
        mapToBoolean(source, target, f);
    }
}
