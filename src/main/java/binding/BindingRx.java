package binding;

import androidx.databinding.BaseObservable;

import app.binding2.Observables;

/**
 * The data binding observation helpers under the name the main screen's presenters import: the
 * same functions as app.binding2.Observables. Delegates.
 */
public final class BindingRx {
    /** = Observables.observeWithRunnable: runs the action (and notifies targetId) on every change of the source. */
    public static void observeBoth(BaseObservable source, Integer fieldId, BaseObservable target, Integer targetId, Runnable action) {
        Observables.observeWithRunnable(source, fieldId, target, targetId, action);
    }

    /** = Observables.mapToObservable: emits the source whenever the given property changes (MainPresenter). */
    public static io.reactivex.internal.operators.observable.ObservableCreate propertyChanges(int fieldId, androidx.databinding.Observable source) {
        return Observables.mapToObservable(fieldId, source);
    }

    /** = Observables.mapToOptional: the ObservableInt's value on every change (MainPresenter). */
    public static io.reactivex.internal.operators.observable.ObservableCreate values(androidx.databinding.ObservableInt source) {
        return Observables.mapToOptional(source);
    }

    /** = Observables.mapToList: the ObservableBoolean's value on every change (MainPresenter, the list's loading flag). */
    public static io.reactivex.internal.operators.observable.ObservableCreate changes(androidx.databinding.ObservableBoolean source) {
        return Observables.mapToList(source);
    }
}
