/*
 * Reacts to values for one BindingLifecycleHost. Kind 0 subscribes to the host's state stream for
 * a given LifecycleEvent and, on each emission passing the StatePredicate, records the event's
 * ordinal as the host state and advances every child LifecycleHost to it. Any other kind attaches
 * a ManagedComponent to the host by setting its host field.
 */
package app.lifecycle;

import app.events.EventTracker;
import com.uber.autodispose.ObservableSubscribeProxy;
import java.util.function.Consumer;
import java.util.function.Consumer;
import io.reactivex.Observable;
import io.reactivex.internal.operators.observable.ObservableFilter;

import java.util.Objects;

public final class LifecycleEventSubscriber implements Consumer {

    public final int kind;

    public final BindingLifecycleHost owner;

    public LifecycleEventSubscriber(BindingLifecycleHost owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                BindingLifecycleHost bindingLifecycleHost = this.owner;
                LifecycleEvent lifecycleEvent = (LifecycleEvent) obj;
                Observable requestSubject = bindingLifecycleHost.stateSubject;
                // Rejects a null event before any subscription is made.
                Objects.requireNonNull(lifecycleEvent);
                requestSubject.getClass();
                ((ObservableSubscribeProxy) new ObservableFilter(requestSubject, new StatePredicate(lifecycleEvent, 2)).as(EventTracker.defaultSingle())).subscribe(value -> { bindingLifecycleHost.currentStateOrdinal = lifecycleEvent.ordinal(); bindingLifecycleHost.findAll(LifecycleHost.class).forEach(host -> ((LifecycleHost) host).advanceTo(lifecycleEvent)); });
                return;
            default:
                BindingLifecycleHost bindingLifecycleHost2 = this.owner;
                ManagedComponent managedComponent = (ManagedComponent) obj;
                bindingLifecycleHost2.getClass();
                // Links the component back to this host; it replaces any host set earlier.
                managedComponent.host = bindingLifecycleHost2;
                return;
        }
    }

    @Override
    public final Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
