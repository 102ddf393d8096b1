package app.callback;

/**
 * ActionDispatcher2 as the callers that build it through ObservableFactory.flatMapper name it: a
 * filter step of an rx chain (kind 5 tests each Pair with the wrapped pair predicate).
 */
public interface ActionMapper extends io.reactivex.functions.Predicate, java.util.function.LongPredicate {
}
