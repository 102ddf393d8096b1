/*
 * Keeps one lazily created item per integer key, built by the subclass's create method and shared
 * with the host passed to the constructor; lookups go through get, which creates and stores a
 * missing entry so observers see the new item.
 */
package app.stats;

import app.model.ContentBinder;

public abstract class FactoryCache<T extends Scalable> extends ObservableHashMap<Integer,T> {

    public final ContentBinder host;

    public FactoryCache(ContentBinder host){
        this.host = host;
    }

    public abstract T create(ContentBinder host, int pos);

    @Override
    public final T get(Object key) {
        // A null key is replaced by the Integer key -2147483647, so null and that number share one
        // entry.
        if (key == null) {
            key = -2147483647;
        }
        // Keys are reduced to their hashCode, so any two keys with equal hash codes resolve to the
        // same item, and an Integer key maps to itself.
        var object = super.get(key.hashCode());
        if (object == null) {
            object = create(host, key.hashCode());
            // The overridden put stores the item and fires a map change for the key, so creating
            // an entry is itself observable.
            super.put(key.hashCode(), object);
        }
        return object;
    }
}
