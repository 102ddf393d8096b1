package app.helper;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import java.util.function.Supplier;

import kotlin.jvm.functions.Function1;

/**
 * Small helpers under the name their callers use (app.notify.hint.NotificationActions,
 * app.rule.effect.MuteEffect, LaterTimeEffect.kt, TriggerButtonEffect.kt).
 */
public final class DrawableHelper {

    private DrawableHelper() {
    }

    /**
     * The value, or what the fallback supplies when the value is null (the fallback is asked only
     * then).
     */
    public static Object orElseFrom(Object value, Supplier fallback) {
        return value != null ? value : fallback.get();
    }

    /**
     * The list's changes as a stream (app.util.DrawableHelper.toObservable).
     */
    public static io.reactivex.Observable<ObservableList> toObservable(ObservableList list) {
        return app.util.DrawableHelper.toObservable(list);
    }

    /**
     * Keeps target equal to onChange(source): set now and again on every change of source.
     */
    public static void observe(final Observable source, final ObservableField target, final Function1 onChange) {
        target.set(onChange.invoke(source));
        source.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                target.set(onChange.invoke(source));
            }
        });
    }
}
