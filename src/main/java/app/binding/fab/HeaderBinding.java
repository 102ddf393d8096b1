/*
 * Abstract ViewDataBinding base holding one view-model reference; its constructor reorders its
 * arguments into the library's (component, view, slot count) order.
 */
package app.binding.fab;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.lifecycle.BindableBase;

public abstract class HeaderBinding extends ViewDataBinding {

    public BindableBase viewModel;

    public HeaderBinding(int localFieldCount, View view, Object bindingComponent) {
        super(bindingComponent, view, localFieldCount);
    }
}
