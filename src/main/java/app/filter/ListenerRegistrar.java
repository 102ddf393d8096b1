package app.filter;

import androidx.databinding.a_2;
import androidx.databinding.p_2;

public final class ListenerRegistrar implements java.util.function.Consumer {

    public final FilterViewModel $this;

    public final p_2 leftField;

    public final p_2 rightField;

    public ListenerRegistrar(FilterViewModel $this, p_2 leftField, p_2 rightField) {
        this.$this = $this;
        this.leftField = leftField;
        this.rightField = rightField;
    }

    /**
     * Each field handed to this method gets its own callback, and that callback reads both fields,
     * so a change to either one runs the same check.
     */
    @Override
    public final void accept(Object object) {
        a_2 observable = (p_2) object;
        observable.e(new SelectionChangedCallback($this, leftField, rightField));
    }
}
