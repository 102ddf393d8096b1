package app.flow;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;

import callbacks.BooleanSource;

public final class BooleanObserverHost extends ObservableBoolean {
    /**
     * The starting value is read once from source; each change notification hands field b to
     * callback.
     */
    public BooleanObserverHost(BooleanSource source, BooleanCallback callback) {
        super(source.getValue());
        this.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {

            @Override
            public final void onPropertyChanged(Observable sender, int propertyId) {
                callback.onResult(BooleanObserverHost.this.get());
            }
        });
    }

    public interface BooleanCallback {
        void onResult(boolean value);
    }
}
