/*
 * Builds a static map from each ActivityEvent and FragmentEvent to its LifecycleEvent; the null
 * activity key ends up on DestroyView, the later of the two constants that store null.
 */
package app.lifecycle;

import java.util.HashMap;

public final class LifecycleEventLookup {

    public static final HashMap map;

    static {
        HashMap hashMap = new HashMap();
        map = hashMap;
        for (LifecycleEvent lifecycleEvent : LifecycleEvent.values()) {
            hashMap.put(lifecycleEvent.request, lifecycleEvent);
            hashMap.put(lifecycleEvent.kind, lifecycleEvent);
        }
    }
}
