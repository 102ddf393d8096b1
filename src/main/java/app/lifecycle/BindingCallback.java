package app.lifecycle;

public final class BindingCallback extends androidx.databinding.k_2.a_2 {
    public final ManagedComponent component;

    public BindingCallback(ManagedComponent component) {
        this.component = component;
    }

    /**
     * Forwards every changed property id into the component's managerIds.
     */
    @Override
    public final void c(int i, androidx.databinding.k_2 observable) {
        component.managerIds.e(i);
    }
}
