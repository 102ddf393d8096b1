package app.collect;

import com.mirotra.base.util.ConfigurablePredicate;

import j$.util.Map$_EL;
import j$.util.concurrent.ConcurrentHashMap;
import j$.util.function.Function;

import java.util.Map;

public final class DistinctUtils {
    /**
     * True only the first time a key is seen in the map.
     */
    public static boolean isFirstOccurrence(Map map, Function function, Object obj) {
        return Map$_EL.putIfAbsent(map, function.apply(obj), Boolean.TRUE) == null;
    }

    public static ConfigurablePredicate distinctByKey(Function function) {
        // One map is made per call, so reusing the predicate keeps earlier keys.
        return new ConfigurablePredicate(1, new ConcurrentHashMap(), function);
    }
}
