/*
 * Memoizing Provider: get calls the wrapped provider at most once and caches the result, using
 * double-checked locking over volatile fields. The static factories return an object unchanged
 * when it already has this behaviour.
 */
package app.playcore;

import java.util.Objects;

public final class DoubleCheckProvider<T> implements Provider, LazyValue {
    public static final java.lang.Object UNINITIALIZED = new java.lang.Object();
    /**
     * UNINITIALIZED marks a value that is not computed yet, so a provider that returns null still
     * has its null cached.
     */
    public volatile java.lang.Object instance = UNINITIALIZED;
    public volatile Provider<T> provider;

    public DoubleCheckProvider(final Provider<T> provider) {
        this.provider = provider;
    }

    public static <P extends Provider<T>, T> Provider<T> provider(final P p) {
        // An existing DoubleCheckProvider is returned as is, so it is never wrapped twice.
        if (p instanceof DoubleCheckProvider) {
            return p;
        }
        return new DoubleCheckProvider<T>(p);
    }

    public static <P extends Provider<T>, T> LazyValue<T> lazy(final P p) {
        // Any LazyValue is returned unchanged; otherwise a null provider fails at once with
        // NullPointerException.
        if (p instanceof LazyValue) {
            return (LazyValue) p;
        }
        return new DoubleCheckProvider<T>(Objects.requireNonNull(p));
    }

    @Override
    public final T get() {
        T t = (T) this.instance;
        if (t == UNINITIALIZED) {
            // Reading again under the lock catches a value that another thread stored between the
            // first read and taking the lock.
            synchronized (this) {
                t = (T) this.instance;
                if (t == UNINITIALIZED) {
                    t = this.provider.get();
                    final java.lang.Object instance = this.instance;
                    // Java monitors are reentrant, so a recursive get inside provider.get may
                    // already have stored a value. A different result from that one signals a
                    // circular dependency.
                    if (instance != UNINITIALIZED && instance != t) {
                        final String value = String.valueOf(instance);
                        final String value2 = String.valueOf(t);
                        throw new IllegalStateException(new StringBuilder(value.length() + 118 + value2.length()).append("Scoped provider was invoked recursively returning different results: ").append(value).append(" & ").append(value2).append(". This is likely due to a circular dependency.").toString());
                    }
                    this.instance = t;
                    // Dropping the provider lets it be garbage-collected once the value is stored.
                    this.provider = null;
                }
            }
        }
        return t;
    }
}
