/*
 * Returns the owner's first LabeledTabItem whose itemId equals the given number, or null when the
 * list is unset or has no match. ItemViewModel passes it to DrawableHelper.mapToField with
 * selectedIndexField and selectedItem.
 */
package itemstate;

import kotlin.jvm.internal.Lambda;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class FindItemById extends Lambda implements Function1 {
    public final ItemViewModel owner;

    public FindItemById(ItemViewModel rxExpandable5DTabsItem) {
        super(1);
        this.owner = rxExpandable5DTabsItem;
    }

    @Override
    public final Object invoke(Object obj) {
        int intValue = ((Number) obj).intValue();
        List<LabeledTabItem> items = (List<LabeledTabItem>) this.owner.items.get();
        if (items != null) {
            for (LabeledTabItem item : items) {
                // With duplicate ids, the item earliest in the list wins.
                if (item.itemId == intValue) {
                    return item;
                }
            }
        }
        return null;
    }
}
