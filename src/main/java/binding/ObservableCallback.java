package binding;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;

import io.reactivex.ObservableEmitter;

/**
 * Emits an ObservableBoolean's value on each change (app.callback.ActionHandler kind 3, an
 * ObservableOnSubscribe; CallbackCanceller removes it when the subscription ends).
 */
public final class ObservableCallback extends Observable.OnPropertyChangedCallback {
    public final ObservableBoolean observable;
    public final ObservableEmitter emitter;

    public ObservableCallback(ObservableBoolean observable, ObservableEmitter emitter) {
        this.observable = observable;
        this.emitter = emitter;
    }

    @Override
    public final void onPropertyChanged(Observable sender, int propertyId) {
        this.emitter.onNext(this.observable.get());
    }
}
