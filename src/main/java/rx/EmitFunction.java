package rx;

import androidx.databinding.ObservableLong;

import app.binding2.LongObserver;
import app.binding2.ReleaseCallbackDisposable;

/**
 * ObservableOnSubscribe of MainPresenter: kind 2 emits the value of an ObservableLong on every change
 * (todayTimestamp), and removes its callback when the subscriber is disposed, as
 * app.callback.ActionDispatcher2's ObservableLong branch does.
 */
public final class EmitFunction implements io.reactivex.ObservableOnSubscribe {
    public final int kind;
    public final Object target;

    public EmitFunction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void subscribe(io.reactivex.ObservableEmitter emitter) {
        ObservableLong observable = (ObservableLong) this.target;
        LongObserver observer = new LongObserver(observable, emitter);
        observable.addOnPropertyChangedCallback(observer);
        emitter.setCancellable(new ReleaseCallbackDisposable(2, observable, observer));
    }
}
