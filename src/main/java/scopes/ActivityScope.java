package scopes;

import app.lifecycle.LifecycleEvent;
import app.view.BaseActivity;

import io.reactivex.Maybe;
import io.reactivex.MaybeSource;

import java.util.concurrent.Callable;

import stages.ActivityStage;

/**
 * The scope of a subscription that lasts until the activity reaches the given stage. The
 * activity's lifecycle stream replays its latest event, so an activity already at that stage
 * ends the scope at once.
 */
public final class ActivityScope implements Callable<MaybeSource<LifecycleEvent>> {
    public final BaseActivity activity;
    public final ActivityStage stage;

    public ActivityScope(BaseActivity activity, ActivityStage stage) {
        this.activity = activity;
        this.stage = stage;
    }

    /**
     * True when the lifecycle event is the one this scope ends at (Pause for PAUSE, Destroy for
     * DESTROY, ...).
     */
    public final boolean isEnd(LifecycleEvent event) {
        return event.name().equalsIgnoreCase(stage.name());
    }

    /**
     * The first lifecycle event at the stage; it completes the scope.
     */
    @Override
    public final MaybeSource<LifecycleEvent> call() {
        Maybe<LifecycleEvent> end = activity.lifecycle().filter(this::isEnd).firstElement();
        return end;
    }
}
