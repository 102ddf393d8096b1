package app.cache;

import java.util.HashMap;
import java.util.function.Function;

/**
 * A process-wide cache of service objects by key (BackupPage: its version service): get() returns
 * the one made for the key, making it with the factory on first use. Worked out from the one
 * site.
 */
public final class StreamHolder {
    public static final HashMap<Object, Object> services = new HashMap<>();

    public static synchronized Object get(Object key, Class type, Function<Class, Object> factory) {
        Object service = services.get(key);
        if (service == null) {
            service = factory.apply(type);
            services.put(key, service);
        }
        return service;
    }
}
