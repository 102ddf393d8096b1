/*
 * Attaches a fresh SelectionChangedCallback to each ObservableInt passed to accept. Every callback
 * compares the same two fields, so a change in either field checks both of them against the view
 * model's stored indices.
 */
package app.filter;

import androidx.databinding.Observable;
import androidx.databinding.ObservableInt;

public final class ListenerRegistrar implements java.util.function.Consumer {

    public final FilterViewModel $this;

    public final ObservableInt leftField;

    public final ObservableInt rightField;

    public ListenerRegistrar(FilterViewModel $this, ObservableInt leftField, ObservableInt rightField) {
        this.$this = $this;
        this.leftField = leftField;
        this.rightField = rightField;
    }

    @Override
    public final void accept(Object object) {
        Observable observable = (ObservableInt) object;
        observable.addOnPropertyChangedCallback(new SelectionChangedCallback($this, leftField, rightField));
    }
}
