/*
 * Tests stream elements for TextCondition.matchesText and, in its default branch, tests pairwise
 * equality. Kinds 0, 1 and 2 run the same check: does the operand text contain the element, with
 * both lower-cased when the owner's ignoreCase is set. matchesText uses kind 0 for contain-any,
 * kind 1 for not-contain-any under noneMatch, and kind 2 for the required keywords of
 * contain-and-not-contain. Any other kind treats owner as an ArrayMatchUtil.Equality and asks
 * whether operand equals the element.
 */
package app.notification5;

import java.util.function.Predicate;
import java.util.function.Predicate;

import com.mirotra.base.util.ArrayMatchUtil;

public final class RulePredicate implements Predicate {
    public final int kind;
    public final Object owner;
    public final Object operand;

    public RulePredicate(int kind, Object owner, Object operand) {
        this.kind = kind;
        this.owner = owner;
        this.operand = operand;
    }

    @Override
    public boolean test(Object obj) {
        switch (kind) {
            case 0:
                Rule.TextCondition condition = (Rule.TextCondition) owner;
                String text = (String) operand;
                String value = (String) obj;
                // For example, the text "Meeting at 5" with ignoreCase set contains the keyword
                // "MEETING".
                return (condition.ignoreCase ? text.toLowerCase() : text).contains(condition.ignoreCase ? value.toLowerCase() : value);
            case 1:
                condition = (Rule.TextCondition) owner;
                text = (String) operand;
                value = (String) obj;
                return (condition.ignoreCase ? text.toLowerCase() : text).contains(condition.ignoreCase ? value.toLowerCase() : value);
            case 2:
                condition = (Rule.TextCondition) owner;
                text = (String) operand;
                value = (String) obj;
                return (condition.ignoreCase ? text.toLowerCase() : text).contains(condition.ignoreCase ? value.toLowerCase() : value);
            default:
                // The operand goes first and the stream element second in the areEqual call.
                return ((ArrayMatchUtil.Equality) owner).areEqual(operand, obj);
        }
    }

    public /* synthetic */ Predicate and(Predicate predicate) {
        switch (kind) {
            case 0: return Predicate.super.and(predicate);

            case 1: return Predicate.super.and(predicate);

            case 2: return Predicate.super.and(predicate);

            default: return Predicate.super.and(predicate);
        }
    }

    public /* synthetic */ Predicate negate() {
        switch (kind) {
            case 0: return Predicate.super.negate();

            case 1: return Predicate.super.negate();

            case 2: return Predicate.super.negate();

            default: return Predicate.super.negate();
        }
    }

    public /* synthetic */ Predicate or(Predicate predicate) {
        switch (kind) {
            case 0: return Predicate.super.or(predicate);

            case 1: return Predicate.super.or(predicate);

            case 2: return Predicate.super.or(predicate);

            default: return Predicate.super.or(predicate);
        }
    }
}
