package app.lifecycle;

import app.notify2.BoundPredicate;
import lifecycleevents.Event;
import lifecycleevents.Request;
import java.util.Optional;
import java.util.function.Consumer;

/**
 * Each constant pairs an Event, a Request and a callback. Constants such as Create and Pause share
 * one callback class, and the int argument tells them apart.
 */
public enum LifecycleEvent {
    Create(Event.CREATE, Request.CREATE, new CreateOrPauseCallback(0)),
    /**
     * CreateView and DestroyView carry no Request, so their request field is null.
     */
    CreateView(Event.CREATE_VIEW, null, new CreateViewOrStopCallback(0)),
    Start(Event.START, Request.START, new StartOrDestroyViewCallback(0)),
    Resume(Event.RESUME, Request.RESUME, new ResumeOrDestroyCallback(0)),
    Pause(Event.PAUSE, Request.PAUSE, new CreateOrPauseCallback(1)),
    Stop(Event.STOP, Request.STOP, new CreateViewOrStopCallback(1)),
    DestroyView(Event.DESTROY_VIEW, null, new StartOrDestroyViewCallback(1)),
    Destroy(Event.DESTROY, Request.DESTROY, new ResumeOrDestroyCallback(1));
    
    public final Consumer<LifecycleHost> consumer;
    public final Event kind;
    public final Request request;

    private LifecycleEvent(Event event, Request request, Consumer<LifecycleHost> consumer) {
        this.kind = event;
        this.request = request;
        this.consumer = consumer;
    }

    public final boolean matches(Object value) {
        // A null value never matches. Otherwise the BoundPredicate bound to this constant decides.
        return Optional.ofNullable(value).filter(new BoundPredicate(1, this)).isPresent();
    }

    public final void dispatch(LifecycleHost lifecycleHost) {
        this.consumer.accept(lifecycleHost);
    }
}
