package app.listeners;

import app.notification.PackageListStore;

/**
 * java.util.function.Consumer chosen by kind. Kind 7 writes one package key (a PackageUser's JSON)
 * into the captured PackageListStore's preferences; the stored value only marks presence, the
 * list is read back from the keys.
 */
public final class StoreConsumer implements java.util.function.Consumer {
    public final int kind;
    public final Object target;

    public StoreConsumer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        ((PackageListStore) this.target).store.setBoolean((String) obj, true);
    }
}
