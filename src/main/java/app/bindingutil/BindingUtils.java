package app.bindingutil;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;

import app.util.DrawableHelper;
import kotlin.jvm.functions.Function1;

/**
 * One-way bindings between observable fields, under the names the history filter model calls
 * (each target gets f(source) now and again on every change of the source).
 */
public final class BindingUtils {
    private BindingUtils() {
    }

    public static void mapIntTo(ObservableInt source, ObservableBoolean target, Function1 f) {
        DrawableHelper.mapToBoolean(source, target, f);
    }

    public static void mapIntToString(ObservableInt source, ObservableField target, Function1 f) {
        DrawableHelper.mapToField(source, target, f);
    }

    public static void mapBooleanTo(ObservableBoolean source, ObservableField target, Function1 f) {
        target.set(f.invoke(source.get()));
        source.addOnPropertyChangedCallback(new androidx.databinding.Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
                target.set(f.invoke(source.get()));
            }
        });
    }

    /** The list now and again after each change, until disposed. */
    public static io.reactivex.Observable<ObservableList> observeList(ObservableList list) {
        return DrawableHelper.toObservable(list);
    }
}
