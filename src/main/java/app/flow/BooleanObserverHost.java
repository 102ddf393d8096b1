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
        this.e(new Observable.OnPropertyChangedCallback() {

            @Override
            public final void c(int propertyId, Observable sender) {
                callback.onResult(BooleanObserverHost.this.b);
            }
        });
    }

    public interface BooleanCallback {
        void onResult(boolean value);
    }
}
