package app.listeners;

import java.util.List;

/**
 * java.util.function.Consumer chosen by kind; target is the captured list. Kind 0 (the app
 * picker's selection toggle): removes the given element from the list.
 */
public final class ListRemoveConsumer implements java.util.function.Consumer {
    public final int kind;
    public final List list;

    public ListRemoveConsumer(int kind, List list) {
        this.kind = kind;
        this.list = list;
    }

    @Override
    public final void accept(Object obj) {
        this.list.remove(obj);
    }
}
