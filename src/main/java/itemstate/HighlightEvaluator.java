/*
 * Hands an int index to the owner's highlightPredicate and returns that Boolean. The field is read
 * on every call, so reassigning the predicate changes later results.
 */
package itemstate;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

public final class HighlightEvaluator extends Lambda implements Function1 {
    public final ItemViewModel owner;

    public HighlightEvaluator(ItemViewModel rxExpandable5DTabsItem) {
        super(1);
        this.owner = rxExpandable5DTabsItem;
    }

    @Override
    public final Object invoke(Object obj) {
        return (Boolean) owner.highlightPredicate.invoke(((Number) obj).intValue());
    }
}
