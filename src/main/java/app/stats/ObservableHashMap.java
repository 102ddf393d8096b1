/*
 * A HashMap that reports each mutation through a lazily created MapChangeRegistry. put, putAll and
 * remove notify per key, clear notifies once with a null key, and no registry means no
 * notifications.
 */
package app.stats;

import androidx.databinding.MapChangeRegistry;
import androidx.databinding.ObservableMap;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ObservableHashMap<K, V> extends HashMap<K, V> implements ObservableMap<K, V>
{
    /**
     * The registry stays null until the first callback is added, and notifyChange skips the
     * dispatch while it is null. Being transient, it is not serialized with the map.
     */
    public transient MapChangeRegistry callbacks;

    @Override
    public final void clear() {
        // Clearing an empty map sends nothing. Otherwise a single change with a null key stands
        // for all removed keys.
        if (!this.isEmpty()) {
            super.clear();
            this.notifyChange(null);
        }
    }

    @Override
    public final void addOnMapChangedCallback(final ObservableMap.OnMapChangedCallback<? extends ObservableMap<K, V>, K, V> callback) {
        if (this.callbacks == null) {
            this.callbacks = new MapChangeRegistry();
        }
        this.callbacks.add(callback);
    }

    @Override
    public final V put(final K o, final V v) {
        // A notification follows every put, even when the same value is stored again under an
        // existing key.
        super.put(o, v);
        this.notifyChange(o);
        return v;
    }

    @Override
    public final void putAll(final Map<? extends K, ? extends V> map) {
        super.putAll(map);
        // One change is sent for each key of the argument map, after all of its entries have been
        // stored.
        final Iterator<? extends K> iterator = map.keySet().iterator();
        while (iterator.hasNext()) {
            this.notifyChange(iterator.next());
        }
    }

    @Override
    public final V remove(final Object o) {
        final V remove = super.remove(o);
        // A change is sent even when the key was absent and remove returned null.
        this.notifyChange(o);
        return remove;
    }

    public final void notifyChange(final Object o) {
        final MapChangeRegistry callbacks = this.callbacks;
        if (callbacks != null) {
            callbacks.notifyCallbacks(this, 0, o);
        }
    }

    @Override
    public final void removeOnMapChangedCallback(final ObservableMap.OnMapChangedCallback<? extends ObservableMap<K, V>, K, V> callback) {
        final MapChangeRegistry callbacks = this.callbacks;
        if (callbacks != null) {
            callbacks.remove(callback);
        }
    }
}
