package collections;

import java.util.Map;

import kotlin.jvm.functions.Function0;

/**
 * Kotlin's MapsKt.getOrPut under the name NotificationHistoryLoader uses: the map's value for the
 * key, or the factory's value, which is then stored under the key.
 */
public final class MapUtils {

    public static Object getOrPut(Map map, Object key, Function0 defaultValue) {
        Object value = map.get(key);
        if (value == null) {
            value = defaultValue.invoke();
            map.put(key, value);
        }
        return value;
    }
}
