/*
 * Finds the first owner item whose itemId equals the given number and returns its label. It
 * returns null when the item list is unset or nothing matches. ItemViewModel passes it to
 * DrawableHelper.mapToField with selectedIndexField and title.
 */
package itemstate;

import kotlin.jvm.internal.Lambda;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class FindItemTitleById extends Lambda implements Function1 {
    public final ItemViewModel owner;

    public FindItemTitleById(ItemViewModel rxExpandable5DTabsItem) {
        super(1);
        this.owner = rxExpandable5DTabsItem;
    }

    @Override
    public final Object invoke(Object obj) {
        int intValue = ((Number) obj).intValue();
        List<LabeledTabItem> items = (List<LabeledTabItem>) this.owner.items.get();
        if (items == null) {
            return null;
        }
        LabeledTabItem findFirst = null;
        for (LabeledTabItem item : items) {
            if (item.itemId == intValue) {
                findFirst = item;
                break;
            }
        }
        if (findFirst == null) {
            return null;
        }
        // The result is the label field, which LabeledTabItem can set apart from the title it
        // hands to its superclass.
        return findFirst.label;
    }
}
