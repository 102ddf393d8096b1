/*
 * Lists eight lifecycle stages in the order Create through Destroy, pairing each with its
 * rxlifecycle FragmentEvent, its ActivityEvent and a callback run on a LifecycleHost. CreateView
 * and DestroyView have no activity counterpart and store null there. Ordinals follow declaration
 * order and are stored as the host state elsewhere, so reordering constants changes those values.
 */
package app.lifecycle;

import com.trello.rxlifecycle3.android.FragmentEvent;
import com.trello.rxlifecycle3.android.ActivityEvent;
import java.util.Optional;
import java.util.function.Consumer;

public enum LifecycleEvent {
    /**
     * Callback classes are shared in pairs: index 0 serves the earlier stage and index 1 the later
     * one, as Create and Pause both use CreateOrPauseCallback.
     */
    Create(FragmentEvent.CREATE, ActivityEvent.CREATE, new CreateOrPauseCallback(0)),
    CreateView(FragmentEvent.CREATE_VIEW, null, new CreateViewOrStopCallback(0)),
    Start(FragmentEvent.START, ActivityEvent.START, new StartOrDestroyViewCallback(0)),
    Resume(FragmentEvent.RESUME, ActivityEvent.RESUME, new ResumeOrDestroyCallback(0)),
    Pause(FragmentEvent.PAUSE, ActivityEvent.PAUSE, new CreateOrPauseCallback(1)),
    Stop(FragmentEvent.STOP, ActivityEvent.STOP, new CreateViewOrStopCallback(1)),
    DestroyView(FragmentEvent.DESTROY_VIEW, null, new StartOrDestroyViewCallback(1)),
    Destroy(FragmentEvent.DESTROY, ActivityEvent.DESTROY, new ResumeOrDestroyCallback(1));
    
    public final Consumer<LifecycleHost> consumer;
    public final FragmentEvent kind;
    public final ActivityEvent request;

    private LifecycleEvent(FragmentEvent event, ActivityEvent request, Consumer<LifecycleHost> consumer) {
        this.kind = event;
        this.request = request;
        this.consumer = consumer;
    }

    public final boolean matches(Object value) {
        // True when the value equals this constant, its ActivityEvent or its FragmentEvent; null
        // gives false, and a null request never matches because equals(null) is false.
        return Optional.ofNullable(value).filter(v -> v.equals(this) || v.equals(request) || v.equals(kind)).isPresent();
    }

    public final void dispatch(LifecycleHost lifecycleHost) {
        // Runs the stage's callback on the host, so dispatch behaviour is fixed per constant.
        this.consumer.accept(lifecycleHost);
    }
}
