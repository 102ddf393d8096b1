/*
 * Ignores its argument, fires a change notification on the owner's selectedIndexField and returns
 * that field's current value. The index itself stays the same.
 */
package itemstate;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

public final class TitleProvider extends Lambda implements Function1 {
    public final ItemViewModel owner;

    public TitleProvider(ItemViewModel rxExpandable5DTabsItem) {
        super(1);
        this.owner = rxExpandable5DTabsItem;
    }

    @Override
    public final Object invoke(Object obj) {
        this.owner.selectedIndexField.notifyChange();
        return this.owner.selectedIndexField.get();
    }
}
