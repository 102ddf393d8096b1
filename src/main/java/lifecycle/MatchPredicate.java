package lifecycle;

/**
 * java.util.function.Predicate of the overview's pies. Kind 7 (target the selected slice): the
 * slices other than the selected one, whose labels are then cleared (MatchedEntryConsumer) before
 * the selected slice gets its label (?: which slices the site restyles is not
 * visible; clearing the others keeps one label at a time).
 */
public final class MatchPredicate implements java.util.function.Predicate {
    public final int kind;
    public final Object target;

    public MatchPredicate(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean test(Object obj) {
        return obj != this.target;
    }
}
