package binding;

import androidx.databinding.Observable;

import io.reactivex.functions.Cancellable;

/**
 * Removes a property callback from its observable when the subscription that added it ends
 * (app.callback.ActionHandler's ObservableOnSubscribe branches; kind 0 for an ObservableBoolean,
 * 1 for an ObservableInt: both are removed the same way).
 */
public final class CallbackCanceller implements Cancellable {
    public final int kind;
    public final Observable observable;
    public final Observable.OnPropertyChangedCallback callback;

    public CallbackCanceller(int kind, Observable observable, Observable.OnPropertyChangedCallback callback) {
        this.kind = kind;
        this.observable = observable;
        this.callback = callback;
    }

    @Override
    public final void cancel() {
        this.observable.removeOnPropertyChangedCallback(this.callback);
    }
}
