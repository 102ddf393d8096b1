/*
 * Coroutine body that prunes widget providers from stored preferences. Any name under the
 * providers key that is not among the live receivers is dropped from that set, and its own
 * per-provider entry is removed. invoke creates a fresh instance bound to the preferences and runs
 * invokeSuspend at once. The result is either the untouched input, when nothing is stale, or a new
 * preferences object. For example, stored {A, B, C} with receivers {B} keeps {B} and deletes the
 * keys for A and C.
 */
package app.widget3;

import app.collections.CollectionSizes;
import app.collections.CollectionsKt;
import app.collections.MapsKt;
import app.collections.Platform;
import app.continuation.Continuation;
import app.coroutines.DebugMetadata;
import app.coroutines.SuspendLambda;
import app.datastore.core.MutablePreferences;
import app.datastore.core.Preferences;
import app.functions.Function2;
import app.oblanex.AppLabelUtils;
import app.lang.Unit;
import app.runtime.CoreUtils;
import app.util.NullChecks;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

@DebugMetadata(
        c = "androidx.glance.appwidget.GlanceAppWidgetManager$cleanReceivers$2",
        f = "GlanceAppWidgetManager.kt",
        l = {},
        m = "invokeSuspend"
)
public final class ClearStaleReceivers extends SuspendLambda implements Function2 {
    // Set by create and cast to Preferences in invokeSuspend, so create must run first, as invoke
    // arranges.
    public Object preferences;
    public final Set<String> receivers;

    public ClearStaleReceivers(Set<String> receivers, Continuation<? super ClearStaleReceivers> continuation) {
        super(2, (Continuation) continuation);
        this.receivers = receivers;
    }

    @Override
    public final Object invoke(Object preferences, Object continuation) {
        return ((ClearStaleReceivers) (Object) create((Preferences) preferences, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The new instance shares this receivers set rather than copying it.
        ClearStaleReceivers clearStaleReceivers = new ClearStaleReceivers(this.receivers, (Continuation) continuation);
        clearStaleReceivers.preferences = obj;
        return (Continuation<Unit>) (Continuation) clearStaleReceivers;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoreUtils.throwOnFailure(result);
        Preferences preferences = (Preferences) this.preferences;
        Set set = preferences.get(GlanceWidgetStore.providersKey);
        // When no providers key is stored there is nothing to prune, and the same object comes
        // back.
        if (set == null) {
            return preferences;
        }
        Set<String> receivers = this.receivers;
        ArrayList arrayList = new ArrayList<>();
        Iterator it = set.iterator();
        while (it.hasNext()) {
            Object provider = it.next();
            if (!receivers.contains((String) provider)) {
                arrayList.add(provider);
            }
        }

        if (arrayList.isEmpty()) {
            return preferences;
        }

        MutablePreferences mutablePreferences =
                new MutablePreferences(
                        MapsKt.toMutableMap(
                                preferences.asMap()
                        ),
                        false
                );
        Preferences.Key providersKey = GlanceWidgetStore.providersKey;
        // Turn the stale entries into a hash set only when that makes the lookups cheaper.
        AbstractCollection stale;
        // For example, 5 stored providers with 3 stale and conversion enabled build a HashSet;
        // with 2 stale, or fewer than 2 stored, the list is kept as it is.
        if (arrayList instanceof Set || set.size() < 2 || !(Platform.setConversionEnabled && arrayList.size() > 2)) {
            stale = arrayList;
        } else {
            stale = new HashSet<>(AppLabelUtils.mapCapacity(CollectionSizes.sizeOrDefault(arrayList, 12)));
            CollectionsKt.toCollection(arrayList, stale);
        }
        Set remaining;
        if (stale.isEmpty()) {
            remaining = CollectionsKt.toSet(set);
        } else {
            LinkedHashSet kept;
            // Both branches keep the surviving providers in the stored set's iteration order.
            if (stale instanceof Set) {
                kept = new LinkedHashSet<>();
                for (Object provider : set) {
                    if (!stale.contains(provider)) {
                        kept.add(provider);
                    }
                }
            } else {
                kept = new LinkedHashSet<>(set);
                kept.removeAll(stale);
            }
            remaining = kept;
        }
        mutablePreferences.set(
                providersKey,
                remaining
        );
        for (String receiver : (ArrayList<String>) arrayList) {
            // Each stale name also owns an entry keyed by the provider: prefix plus that name, and
            // this entry is removed from the working map directly.
            String name = NullChecks.stringPlus("provider:", receiver);
            NullChecks.checkParameter("name", (Object) name);
            Preferences.Key key = new Preferences.Key<>(name);
            mutablePreferences.checkNotFrozen();
            mutablePreferences.preferencesMap.remove(key);
        }

        // The result is a new MutablePreferences over toMutableMap of the edited map, created with
        // true instead of the false used for the working copy.
        return new MutablePreferences(
                MapsKt.toMutableMap(
                        mutablePreferences.asMap()
                ),
                true
        );
    }
}
