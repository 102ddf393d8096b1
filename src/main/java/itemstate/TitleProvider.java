package itemstate;

import app.util.Lambda;

import functions.SingleArgFunction;

public final class TitleProvider extends Lambda implements SingleArgFunction {
    public final ItemViewModel owner;

    public TitleProvider(ItemViewModel rxExpandable5DTabsItem) {
        super(1);
        this.owner = rxExpandable5DTabsItem;
    }

    @Override
    public final Object invoke(Object obj) {
        // obj is ignored; the result is selectedIndexField.b, read after k0 is called.
        this.owner.selectedIndexField.k0();
        return this.owner.selectedIndexField.b;
    }
}
