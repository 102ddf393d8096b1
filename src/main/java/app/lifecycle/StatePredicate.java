/*
 * RxJava Predicate over LifecycleEvent. Mode 1 accepts only the exact selected state, and every
 * other mode uses state.matches; ManagedComponent.untilState uses mode 0.
 */
package app.lifecycle;

public final class StatePredicate implements io.reactivex.functions.Predicate {
    public final int mode;
    public final LifecycleEvent state;

    public StatePredicate(LifecycleEvent selected, int mode) {
        this.mode = mode;
        this.state = selected;
    }

    @Override
    public final boolean test(Object lifecycleEvent) {
        if (mode == 1) {
            return state.equals((LifecycleEvent) lifecycleEvent);
        }
        return state.matches((LifecycleEvent) lifecycleEvent);
    }
}
