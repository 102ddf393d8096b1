package app.notification5;

import j$.util.function.Predicate;
import j$.util.function.Predicate$_CC;

/**
 * Checks that the fixed text contains the tested keyword; kind plays no part in the test.
 */
public final class ContainsPredicate implements Predicate {
    public final int kind;
    public final Rule.TextCondition condition;
    public final String text;

    public ContainsPredicate(Rule.TextCondition condition, String text, int kind) {
        this.kind = kind;
        this.condition = condition;
        this.text = text;
    }

    @Override
    public boolean test(Object obj) {
        Rule.TextCondition condition = this.condition;
        String source = this.text;
        String value = (String) obj;
        // ignoreCase lowercases both the text and the keyword.
        return (condition.ignoreCase ? source.toLowerCase() : source).contains(condition.ignoreCase ? value.toLowerCase() : value);
    }

    public /* synthetic */ Predicate and(Predicate predicate) {
        switch (kind) {
            case 0: return Predicate$_CC.$default$and(this, predicate);

            default: return Predicate$_CC.$default$and(this, predicate);
        }
    }

    public /* synthetic */ Predicate negate() {
        switch (kind) {
            case 0: return Predicate$_CC.$default$negate(this);

            default: return Predicate$_CC.$default$negate(this);
        }
    }

    public /* synthetic */ Predicate or(Predicate predicate) {
        switch (kind) {
            case 0: return Predicate$_CC.$default$or(this, predicate);

            default: return Predicate$_CC.$default$or(this, predicate);
        }
    }
}
