/*
 * Tells DiffUtil how two lists of list items differ. Items count as the same when class and view
 * type match; contents count as the same when matchesItem agrees. For stable-id items, the item
 * before each one must also be unchanged.
 */
package app.ui;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

public final class ItemDiffCallback extends DiffUtil.Callback {
    public final List<BaseListItem> oldItems;
    public final List<BaseListItem> newItems;

    public ItemDiffCallback(List<BaseListItem> list, List<BaseListItem> list2) {
        this.oldItems = list;
        this.newItems = list2;
    }

    @Override // androidx.recyclerview.widget.n.b_2
    public final boolean areContentsTheSame(int oldItemPos, int newItemPos) {
        BaseListItem newItem = newItems.get(newItemPos);
        BaseListItem oldItem = oldItems.get(oldItemPos);
        if (!oldItem.matchesItem(newItem)) {
            return false;
        }
        if (newItem.isStableId()) {
            // Example: comparing old 0 with new 0 gives -1 for both, so both neighbours stay null,
            // compare equal by reference, and the check passes.
            int prevOldItemPos = oldItemPos - 1;
            int prevNewItemPos = newItemPos - 1;
            BaseListItem prevOldItem = null;
            if(prevOldItemPos >= 0 && prevOldItemPos < oldItems.size() ) {
                prevOldItem = oldItems.get(prevOldItemPos);
            }
            BaseListItem prevNewItem = null;
            if (prevNewItemPos >= 0 && prevNewItemPos < newItems.size()) {
                prevNewItem = newItems.get(prevNewItemPos);
            }
            // Such an item is only unchanged when the item before it is unchanged too.
            if (prevOldItem != prevNewItem) {
                // An item that is first in one list but not in the other counts as changed.
                if (prevOldItem == null || prevNewItem == null) return false; // one null
                if (prevNewItem.getClass() != prevOldItem.getClass()) return false;
                if (prevNewItem.getViewType() != prevOldItem.getViewType()) return false;
                if (!prevOldItem.matchesItem(prevNewItem)) return false;
            }
        }

        return true;
    }

    @Override // androidx.recyclerview.widget.n.b_2
    public final boolean areItemsTheSame(int i, int i2) {
        BaseListItem item = this.oldItems.get(i);
        BaseListItem item2 = this.newItems.get(i2);
        // Any two items of the same class and view type are the same item, so DiffUtil goes on to
        // compare their contents and reports an in-place change instead of a remove and an insert.
        return item2.getClass() == item.getClass() && item2.getViewType() == item.getViewType();
    }

    @Override
    public final int getOldListSize() {
        return this.oldItems.size();
    }

    @Override
    public final int getNewListSize() {
        return this.newItems.size();
    }
}
