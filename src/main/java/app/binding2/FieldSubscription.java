package app.binding2;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Subscribes a stream to a data binding field for Observables: kind 0 an ObservableBoolean (its
 * value), 1 an ObservableInt (its value), 2 an ObservableList (a copy of the list), 3 an
 * ObservableField (its value as an Optional). Disposing the stream removes the callback again.
 */
public final class FieldSubscription implements ObservableOnSubscribe {
    public final int kind;
    public final Object source;

    public FieldSubscription(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public void subscribe(ObservableEmitter emitter) {
        switch (kind) {
            case 0: {
                ObservableBoolean field = (ObservableBoolean) source;
                BooleanObserver observer = new BooleanObserver(field, emitter);
                field.addOnPropertyChangedCallback(observer);
                emitter.setCancellable(new ReleaseDisposable(0, field, observer));
                return;
            }
            case 1: {
                ObservableInt field = (ObservableInt) source;
                IntegerObserver observer = new IntegerObserver(field, emitter);
                field.addOnPropertyChangedCallback(observer);
                emitter.setCancellable(new ReleaseDisposable(1, field, observer));
                return;
            }
            case 2: {
                ObservableList list = (ObservableList) source;
                ListChangeObserver observer = new ListChangeObserver(list, emitter);
                list.addOnListChangedCallback(observer);
                emitter.setCancellable(new RemoveObserverDisposable(list, observer));
                return;
            }
            default: {
                ObservableField field = (ObservableField) source;
                OptionalObserver observer = new OptionalObserver(field, emitter);
                field.addOnPropertyChangedCallback(observer);
                emitter.setCancellable(new ReleaseCallbackDisposable(0, field, observer));
                return;
            }
        }
    }
}
