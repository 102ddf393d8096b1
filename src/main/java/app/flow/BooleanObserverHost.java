/*
 * Seeds an ObservableBoolean once from the supplier and passes each later change of its value to
 * the callback.
 */
package app.flow;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;

import java.util.function.BooleanSupplier;

public final class BooleanObserverHost extends ObservableBoolean {
    public BooleanObserverHost(BooleanSupplier source, BooleanCallback callback) {
        super(source.getAsBoolean());
        this.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {

            @Override
            public final void onPropertyChanged(Observable sender, int propertyId) {
                // The current value is read from this object, and ObservableBoolean.set notifies
                // only when the value actually changes.
                callback.onResult(BooleanObserverHost.this.get());
            }
        });
    }

    public interface BooleanCallback {
        void onResult(boolean value);
    }
}
