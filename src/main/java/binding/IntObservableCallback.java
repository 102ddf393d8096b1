package binding;

import androidx.databinding.Observable;
import androidx.databinding.ObservableInt;

import io.reactivex.ObservableEmitter;

/**
 * Emits an ObservableInt's value on each change (app.callback.ActionHandler's default
 * ObservableOnSubscribe branch; CallbackCanceller removes it when the subscription ends).
 */
public final class IntObservableCallback extends Observable.OnPropertyChangedCallback {
    public final ObservableInt observable;
    public final ObservableEmitter emitter;

    public IntObservableCallback(ObservableInt observable, ObservableEmitter emitter) {
        this.observable = observable;
        this.emitter = emitter;
    }

    @Override
    public final void onPropertyChanged(Observable sender, int propertyId) {
        this.emitter.onNext(this.observable.get());
    }
}
