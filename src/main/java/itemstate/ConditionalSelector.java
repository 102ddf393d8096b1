/*
 * Turns a Boolean into a selection index. True gives the owner's live selectedIndexField value and
 * false gives its fixed selectedIndex. ItemViewModel binds it to highlightEnabled.
 */
package itemstate;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

public final class ConditionalSelector extends Lambda implements Function1 {
    public final ItemViewModel owner;

    public ConditionalSelector(ItemViewModel rxExpandable5DTabsItem) {
        super(1);
        this.owner = rxExpandable5DTabsItem;
    }

    @Override
    public final Object invoke(Object obj) {
        return Integer.valueOf(((Boolean) obj).booleanValue() ? this.owner.selectedIndexField.get() : this.owner.selectedIndex);
    }
}
