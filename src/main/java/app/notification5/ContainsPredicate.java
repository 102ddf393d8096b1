/*
 * Tests whether a fixed text contains a candidate keyword, for TextCondition's contain-all and
 * not-contain-all checks. The constructor stores the condition and the text, and test casts each
 * stream element to a String and looks for it inside that text. The kind field does not change
 * test, and the combinators call the Predicate defaults for every kind.
 */
package app.notification5;

import java.util.function.Predicate;
import java.util.function.Predicate;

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
        // With ignoreCase set, both sides are lower-cased, so the text "Sale Today" contains the
        // keyword "SALE"; without it, the match is case-sensitive.
        return (condition.ignoreCase ? source.toLowerCase() : source).contains(condition.ignoreCase ? value.toLowerCase() : value);
    }

    public /* synthetic */ Predicate and(Predicate predicate) {
        switch (kind) {
            case 0: return Predicate.super.and(predicate);

            default: return Predicate.super.and(predicate);
        }
    }

    public /* synthetic */ Predicate negate() {
        switch (kind) {
            case 0: return Predicate.super.negate();

            default: return Predicate.super.negate();
        }
    }

    public /* synthetic */ Predicate or(Predicate predicate) {
        switch (kind) {
            case 0: return Predicate.super.or(predicate);

            default: return Predicate.super.or(predicate);
        }
    }
}
