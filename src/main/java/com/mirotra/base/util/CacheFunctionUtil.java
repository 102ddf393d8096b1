/*
 * Hands out memoizing cache instances, each tagged with an int group and registered in a static
 * list so that a group can be cleared together. Calls are keyed by their arguments' hash codes:
 * computeCached keeps synchronous results in a HashMap, while fetchAsync uses a results map, a
 * pending map and a PublishSubject of CacheEntry events. The first fetchAsync call for a key runs
 * the supplied Single, and DispatchConsumer kind 0 stores its success and emits it, which wakes
 * callers that arrived while the key was pending.
 */
package com.mirotra.base.util;

import androidx.annotation.Keep;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.internal.operators.observable.ObservableFilter;
import io.reactivex.internal.operators.observable.ObservableElementAtSingle;
import io.reactivex.internal.operators.observable.ObservableMap;
import io.reactivex.internal.operators.single.SingleDoOnSuccess;
import io.reactivex.subjects.PublishSubject;

import java.util.concurrent.ConcurrentHashMap;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

@Keep
public final class CacheFunctionUtil {
  /**
   * Every instance ever created stays in this list, and the copy-on-write list lets the clear
   * loops iterate while get adds entries.
   */
  private static final List<CacheInstance> sInstanceList = new CopyOnWriteArrayList<>();

  private CacheFunctionUtil() {}

  /**
   * Empties all three maps of every instance in the group but leaves the instances registered, so
   * existing handles keep working and simply recompute.
   */
  public static void clear(int instanceGroup) {
    for (CacheInstance cacheInstance : sInstanceList) {
      if (cacheInstance.group == instanceGroup) {
        cacheInstance.values.clear();
        cacheInstance.results.clear();
        cacheInstance.pending.clear();
      }
    }
  }

  /**
   * Works like clear for every group except 0, the group that get() uses, so default caches such
   * as PackageUtil.cache survive.
   */
  public static void clearAllExceptDefault() {
    for (CacheInstance cacheInstance : sInstanceList) {
      if (cacheInstance.group != 0) {
        cacheInstance.values.clear();
        cacheInstance.results.clear();
        cacheInstance.pending.clear();
      }
    }
  }

  /**
   * A get-or-create without locking: an existing non-null value wins; otherwise the function runs,
   * and a null result is returned but not stored. If put reveals a value added meanwhile, that
   * earlier value is returned instead of the new one.
   */
  private static <K, V> V computeIfAbsent(Map<K, V> map,
      K key,
      Function<? super K, ? extends V> mappingFunction) {
    Objects.requireNonNull(mappingFunction);
    V v, newValue;
    return ((v = map.get(key)) == null &&
        (newValue = mappingFunction.apply(key)) != null &&
        (v = map.put(key, newValue)) == null) ? newValue : v;
  }

  public static CacheHandle get() {
    return get(0);
  }

  /**
   * Each call makes a new, empty instance, so callers that want shared entries must keep the
   * returned handle.
   */
  public static CacheHandle get(int instanceGroup) {
    final CacheInstance cacheInstance = new CacheInstance(instanceGroup);
    sInstanceList.add(cacheInstance);
    return cacheInstance;
  }

  public static final class CacheInstance implements CacheHandle, CachedFunctionImpl, DefaultCacheHandle, MapCacheFunction, MemoryCache, AsyncCache {
    public final int group;
    public final HashMap values = new HashMap();
    public final ConcurrentHashMap results = new ConcurrentHashMap();
    /**
     * Holds keys whose async computation has started; entries are removed only on error or by the
     * clear methods.
     */
    public final ConcurrentHashMap pending = new ConcurrentHashMap();
    public final PublishSubject<CacheEntry> events = PublishSubject.create();

    public CacheInstance(int instanceGroup) {
      group = instanceGroup;
    }

    /**
     * Joins the parameters' hashCodes, with null as 0, each followed by a comma, so Integer args
     * (1, 23) give "1,23," and (12, 3) give "12,3,".
     */
    public static String buildKey(Object... parameters) {
      StringBuilder result = new StringBuilder("");
      for (Object parameter : parameters) {
        result.append(parameter == null ? 0 : parameter.hashCode()).append(',');
      }
      return result.toString();
    }

    public final <T> T computeCached(Supplier<T> creator, Object... parameters) {
      final String cacheKey = buildKey(parameters);
      // Keys come from hash codes, so different arguments with equal hashes share one entry.
      return (T) computeIfAbsent(values, cacheKey, new SupplierAdapter(creator));
    }

    public final Single fetchAsync(Supplier f, Object... parameters) {
      // 1. Check if cache was done.
      String cacheKey = buildKey(parameters);
      final Object cacheResult = results.get(cacheKey);
      if (cacheResult != null) {
        return Single.just(cacheResult);
      }

      // 2. Check if task in-progress; if so, wait for the first result emitted for this key.
      if (pending.containsKey(cacheKey)) {
        ObservableFilter filtered = new ObservableFilter<>(events, new KeyedTask(cacheKey, 0));
        ObservableMap mapped = new ObservableMap<>(filtered, entry -> ((CacheEntry) entry).value);
        ObservableElementAtSingle first = new ObservableElementAtSingle<>(
            mapped.mergeWith(Observable.defer(() -> {
              Object done = results.get(cacheKey);
              return done != null ? Observable.just(done) : Observable.empty();
            })), 0L, null);
        return first;
      }
      // The key is marked before f.get() runs, so a second call during the computation waits
      // instead of starting another one.
      pending.put(cacheKey, true);

      // 3. Apply async pipeline: compute -> cache -> wake -> deliver.
      Single source = (Single) f.get();
      // Clearing the mark on failure lets the next call retry; waiters already subscribed to
      // events get no value from a failure.
      source = source.doOnError(e -> pending.remove(cacheKey));
      // DispatchConsumer kind 0 writes the result to results and then emits it on events, so both
      // early and late waiters see it.
      return new SingleDoOnSuccess<>(source, new DispatchConsumer(0, this, cacheKey));
    }
  }

  @Keep
  public interface Function<T, R> {
    R apply(T t);
  }

  @Keep
  public interface Supplier<T> {
    T get();
  }

  public interface CacheHandle extends CachedFunction, CacheFunction, Cache {
  }

  /*
   * Other names that callers give a handle (every handle is a CacheInstance): the first three as
   * variable types, the rest as cast targets with the members those callers use.
   */
  public interface CachedFunction {
  }

  public interface CacheFunction {
  }

  public interface Cache {
  }

  public interface CacheImpl {
    <T> T computeCached(Supplier<T> creator, Object... parameters);
  }

  public interface CachedFunctionImpl extends CacheImpl {
    default <T> T invoke(Supplier<T> creator, Object... parameters) {
      return computeCached(creator, parameters);
    }
  }

  public interface DefaultCacheHandle extends CacheImpl {
  }

  public interface MapCacheFunction extends CacheImpl {
  }

  public interface MemoryCache extends CacheImpl {
    default <T> T get(Supplier<T> creator, Object... parameters) {
      return computeCached(creator, parameters);
    }
  }

  public interface AsyncCache {
    Single fetchAsync(Supplier f, Object... parameters);
  }

  /**
   * Each instance is one async result published on events, and KeyedTask kind 0 filters these by
   * key.
   */
  public static final class CacheEntry {
    public String key;
    public Object value;

    public CacheEntry(String cacheKey, Object result) {
      key = cacheKey;
      value = result;
    }
  }
}
