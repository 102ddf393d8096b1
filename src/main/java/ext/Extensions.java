package ext;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableFloat;

import kotlin.jvm.functions.Function1;

/**
 * Small helpers of the app's screens (RomVersionCheck, SearchPresenter).
 */
public final class Extensions {

    private Extensions() {
    }

    /**
     * The value, or the fallback when the value is null.
     */
    public static Object orDefault(Object value, Object fallback) {
        return app.util.DrawableHelper.firstNonNull(value, fallback);
    }

    /**
     * Keeps target equal to mapping(source): set now and again on every change of source.
     */
    public static void bindTo(final ObservableFloat source, final ObservableBoolean target, final Function1 mapping) {
        target.set((Boolean) mapping.invoke(source.get()));
        source.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                target.set((Boolean) mapping.invoke(source.get()));
            }
        });
    }
}
