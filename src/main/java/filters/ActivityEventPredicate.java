package filters;

import app.lifecycle.LifecycleEvent;

import io.reactivex.functions.Predicate;

import stages.ActivityStage;

/**
 * Merged-lambda holder: a Predicate on an activity's lifecycle events that keeps the events of
 * one stage (BaseActivity: kind 2 in resumeEvents(), kind 1 in resumeObservable(); both test the
 * same thing).
 */
public final class ActivityEventPredicate implements Predicate<LifecycleEvent> {
    public final int kind;
    public final ActivityStage stage;

    public ActivityEventPredicate(int kind, ActivityStage stage) {
        this.kind = kind;
        this.stage = stage;
    }

    @Override
    public final boolean test(LifecycleEvent event) {
        return event.name().equalsIgnoreCase(this.stage.name());
    }
}
