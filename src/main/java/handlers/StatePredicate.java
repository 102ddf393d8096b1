package handlers;

/**
 * R8 merged-lambda holder of the app (io.reactivex.functions.Predicate). Kind 3 (app.view
 * .SwitchConsumer kind 11): the event is the given one (ManagedComponent.ManagerEvent
 * DETACH_FROM_MANAGER there), as ManagedComponent.untilState tests its manager events.
 * Not app.lifecycle.StatePredicate, which tests lifecycle states.
 */
public final class StatePredicate implements io.reactivex.functions.Predicate<Object> {
    public final int kind;
    public final Object target;

    public StatePredicate(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean test(Object obj) {
        return obj == this.target;
    }
}
