/*
 * Bridges data-binding property-change callbacks into a component's managerIds subject, so
 * ManagedComponent.idsObservable can filter the changed ids.
 */
package app.lifecycle;

public final class BindingCallback extends androidx.databinding.Observable.OnPropertyChangedCallback {
    public final ManagedComponent component;

    public BindingCallback(ManagedComponent component) {
        this.component = component;
    }

    @Override
    public final void onPropertyChanged(androidx.databinding.Observable observable, int i) {
        component.managerIds.onNext(i);
    }
}
