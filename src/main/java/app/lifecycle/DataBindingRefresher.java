/*
 * Pushes a ManagedComponent into a fixed ViewDataBinding, using the id from the component's
 * getLayoutId() as the binding variable id. Both kinds take the same path, so kind has no effect
 * on the result.
 */
package app.lifecycle;

import androidx.databinding.ViewDataBinding;

import java.util.function.Consumer;
import java.util.function.Consumer;

public final class DataBindingRefresher implements Consumer {

    public final int kind;

    public final ViewDataBinding binding;

    public DataBindingRefresher(ViewDataBinding viewDataBinding, int kind) {
        this.kind = kind;
        this.binding = viewDataBinding;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ViewDataBinding viewDataBinding = this.binding;
                ManagedComponent managedComponent = (ManagedComponent) obj;
                // Any non-ManagedComponent argument throws ClassCastException before the binding
                // is touched; the boolean from setVariable is not checked.
                viewDataBinding.setVariable(managedComponent.getLayoutId(), managedComponent);
                return;
            default:
                ViewDataBinding viewDataBinding2 = this.binding;
                ManagedComponent managedComponent2 = (ManagedComponent) obj;
                viewDataBinding2.setVariable(managedComponent2.getLayoutId(), managedComponent2);
                return;
        }
    }

    @Override
    public final Consumer andThen(Consumer consumer) {
        // Chains through the Consumer default, running this binding update first.
        return Consumer.super.andThen(consumer);
    }
}
