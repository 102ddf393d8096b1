/*
 * Adapts LifecycleEvent.matches to an RxJava Predicate, with the selected state as receiver, for
 * BindingLifecycleHost.untilState.
 */
package app.lifecycle;

public final class StateAtLeastPredicate implements io.reactivex.functions.Predicate {
    public final int mode;
    public final LifecycleEvent state;

    public StateAtLeastPredicate(LifecycleEvent selected, int mode) {
        this.mode = mode;
        this.state = selected;
    }

    @Override
    public final boolean test(Object lifecycleEvent) {
        return state.matches((LifecycleEvent) lifecycleEvent);
    }
}
