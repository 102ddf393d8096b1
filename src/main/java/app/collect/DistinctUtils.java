/*
 * Supports distinct-by-key filtering: isFirstOccurrence stores the extracted key with putIfAbsent
 * and returns true only when the key was not already present, and distinctByKey passes the key
 * function and a new ConcurrentHashMap into ConfigurablePredicate.
 */
package app.collect;

import com.mirotra.base.util.ConfigurablePredicate;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

import java.util.Map;

public final class DistinctUtils {
    public static boolean isFirstOccurrence(Map map, Function function, Object obj) {
        return map.putIfAbsent(function.apply(obj), Boolean.TRUE) == null;
    }

    public static ConfigurablePredicate distinctByKey(Function function) {
        return new ConfigurablePredicate(1, new ConcurrentHashMap(), function);
    }
}
