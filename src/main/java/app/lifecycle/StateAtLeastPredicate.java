package app.lifecycle;

public final class StateAtLeastPredicate implements pd.g_2 {
    public final int mode;
    public final LifecycleEvent state;

    public StateAtLeastPredicate(LifecycleEvent selected, int mode) {
        this.mode = mode;
        this.state = selected;
    }

    /**
     * test never reads mode; every event goes through LifecycleEvent.matches.
     */
    @Override
    public final boolean test(Object lifecycleEvent) {
        return state.matches((LifecycleEvent) lifecycleEvent);
    }
}
