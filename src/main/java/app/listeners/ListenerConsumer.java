package app.listeners;

import androidx.databinding.ViewDataBinding;

import java.util.function.Consumer;

import app.lifecycle.BindingLifecycleHost;
import app.lifecycle.ManagedComponent;

/**
 * Steps of BindingLifecycleHost.attachComponents, chosen by kind. Kind 2 offers a newly attached
 * component to the components already attached to the host; any other kind hands the present
 * binding to the captured components.
 */
public final class ListenerConsumer implements Consumer {
    public final int kind;
    public final Object target;

    public ListenerConsumer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 2:
                BindingLifecycleHost.notifyAttached((BindingLifecycleHost) this.target, (ManagedComponent) obj);
                return;
            default:
                BindingLifecycleHost.bindAll((ManagedComponent[]) this.target, (ViewDataBinding) obj);
                return;
        }
    }
}
