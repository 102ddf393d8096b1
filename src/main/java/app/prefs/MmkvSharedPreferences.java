/*
 * Android SharedPreferences and its Editor built over a single MMKV store. edit returns the same
 * object, so every put writes straight to MMKV with no pending batch. Each setter stores the value
 * and then streams the store's change listeners through a filter and a consumer that call
 * onChanged with this store and the key. A ListenerForwarder added in the constructor turns those
 * calls into onSharedPreferenceChanged for listeners registered the Android way. Reads go directly
 * to MMKV with the caller's default.
 */
package app.prefs;

import android.content.SharedPreferences;
import android.os.Parcelable;

import app.callback.ExtractorFunction;
import app.drawable.DrawableHelper;
import app.notification3.KeywordPredicate;

import com.mirotra.base.util.OptionalUtil;
import com.mirotra.base.util.StringMatchPredicate;
import com.tencent.mmkv.MMKV;

import java.util.Collection;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class MmkvSharedPreferences implements SharedPreferences, SharedPreferences.Editor {
    /**
     * The store's own change listeners. Because this is a HashSet, adding a listener twice has no
     * effect and the notification order is not defined.
     */
    public final HashSet<ChangeListener> listeners = new HashSet<>();
    public final MMKV mmkv;
    /**
     * Android listeners from registerOnSharedPreferenceChangeListener, held strongly here until
     * they are unregistered.
     */
    public final HashSet<SharedPreferences.OnSharedPreferenceChangeListener> systemListeners = new HashSet<>();

    public interface ChangeListener {
        void onChanged(MmkvSharedPreferences mmkvSharedPreferences, String str);

        void onCleared();
    }

    public MmkvSharedPreferences(MMKV mmkv2) {
        this.mmkv = mmkv2;
        // The forwarder is registered at construction, so setter notifications that pass the
        // filter also reach systemListeners.
        this.listeners.add(new ListenerForwarder(this));
    }

    public static void notifySystemListeners(MmkvSharedPreferences mmkvSharedPreferences, MmkvSharedPreferences mmkvSharedPreferences2, String str) {
        // The first argument picks whose listeners are called; the second is the store reported to
        // them.
        mmkvSharedPreferences.systemListeners.stream().forEach(new NotifyConsumer(mmkvSharedPreferences2, str, 2));
    }

    public static void notifyListeners(MmkvSharedPreferences mmkvSharedPreferences, String str) {
        // Each listener gets onCleared from the filter and then onChanged with the key.
        mmkvSharedPreferences.listeners.stream().filter(new ListenerFilter(str, 2)).forEach(new NotifyListenerConsumer(mmkvSharedPreferences, str, 2));
    }

    @Override // android.content.SharedPreferences.Editor
    public final void apply() {
        this.mmkv.apply();
    }

    public final String[] getAllKeys() {
        // valueOrDefault is given an empty array as the fallback for allKeys.
        return (String[]) DrawableHelper.valueOrDefault(this.mmkv.allKeys(), new String[0]);
    }

    @Override // android.content.SharedPreferences.Editor
    public final SharedPreferences.Editor clear() {
        clearAll();
        return this;
    }

    @Override // android.content.SharedPreferences.Editor
    public final boolean commit() {
        // commit returns MMKV's result. Writes already happen in each setter, so apply and commit
        // have no queued edits of their own.
        return this.mmkv.commit();
    }

    @Override // android.content.SharedPreferences
    public final boolean contains(String str) {
        return this.mmkv.contains(str);
    }

    public final void clearAll() {
        // The keys are read before clearing, because the cleared store has none left to list. The
        // saved keys are then streamed on with this store.
        String[] allKeys = this.mmkv.allKeys();
        this.mmkv.clear();
        OptionalUtil.streamOfArray(allKeys).flatMap(new ExtractorFunction(8)).forEach(new app.view.ActionConsumer(5, this));
    }

    public final Parcelable getParcelable(Class cls, String str) {
        // MMKV takes the key first and the class second, the reverse of this method's order.
        return this.mmkv.decodeParcelable(str, cls);
    }

    @Override // android.content.SharedPreferences
    public final SharedPreferences.Editor edit() {
        // This returns the store itself, so changes are already written before apply or commit is
        // called.
        return this;
    }

    public final void setBoolean(String str, boolean z5) {
        this.mmkv.putBoolean(str, z5);
        this.listeners.stream().filter(new KeywordPredicate(str, 2)).forEach(new NotifyConsumer(this, str, 1));
    }

    public final void setFloat(String str, float f) {
        this.mmkv.putFloat(str, f);
        // Every setter follows the same pattern: write first, then notify, so listeners that read
        // the key see the new value.
        this.listeners.stream().filter(new ListenerFilter(str, 0)).forEach(new NotifyListenerConsumer(this, str, 0));
    }

    @Override // android.content.SharedPreferences
    @Deprecated
    public final Map<String, ?> getAll() {
        // MMKV keeps no type with each value, so callers must list keys with getAllKeys and read
        // each one with a typed getter.
        throw new UnsupportedOperationException("use allKeys() instead, getAll() not implement because type-erasure inside mmkv");
    }

    @Override // android.content.SharedPreferences
    public final boolean getBoolean(String str, boolean z5) {
        return this.mmkv.getBoolean(str, z5);
    }

    @Override // android.content.SharedPreferences
    public final float getFloat(String str, float f) {
        return this.mmkv.getFloat(str, f);
    }

    @Override // android.content.SharedPreferences
    public final int getInt(String str, int i) {
        return this.mmkv.getInt(str, i);
    }

    @Override // android.content.SharedPreferences
    public final long getLong(String str, long j5) {
        return this.mmkv.getLong(str, j5);
    }

    @Override // android.content.SharedPreferences
    public final String getString(String str, String str2) {
        return this.mmkv.getString(str, str2);
    }

    @Override // android.content.SharedPreferences
    public final Set<String> getStringSet(String str, Set<String> set) {
        return this.mmkv.getStringSet(str, set);
    }

    public final void setInt(int i, String str) {
        // setInt and setLong take the value before the key; putInt and putLong swap the arguments
        // back.
        this.mmkv.putInt(str, i);
        this.listeners.stream().filter(new StringMatchPredicate(str, 1)).forEach(new ActionConsumer(0, this, str));
    }

    public final void setLong(long j5, String str) {
        this.mmkv.putLong(str, j5);
        this.listeners.stream().filter(new StringMatchPredicate(str, 2)).forEach(new app.notify2.ActionConsumer(3, this, str));
    }

    public final void setParcelable(String str, Parcelable parcelable) {
        this.mmkv.encode(str, parcelable);
        this.listeners.stream().filter(new KeywordPredicate(str, 3)).forEach(new NotifyConsumer(this, str, 3));
    }

    public final void setString(String str, String str2) {
        this.mmkv.putString(str, str2);
        this.listeners.stream().filter(new StringMatchPredicate(str, 2)).forEach(new ActionConsumer(1, this, str));
    }

    public final void setStringSet(String str, Set set) {
        this.mmkv.putStringSet(str, set);
        this.listeners.stream().filter(new ListenerFilter(str, 1)).forEach(new NotifyListenerConsumer(this, str, 1));
    }

    public final void removeKey(String str) {
        // Removing a key also notifies listeners, through NotifyConsumer kind 0.
        this.mmkv.remove(str);
        this.listeners.stream().filter(new KeywordPredicate(str, 1)).forEach(new NotifyConsumer(this, str, 0));
    }

    @Override // android.content.SharedPreferences.Editor
    public final SharedPreferences.Editor putBoolean(String str, boolean z5) {
        setBoolean(str, z5);
        return this;
    }

    @Override // android.content.SharedPreferences.Editor
    public final SharedPreferences.Editor putFloat(String str, float f) {
        setFloat(str, f);
        return this;
    }

    @Override // android.content.SharedPreferences.Editor
    public final SharedPreferences.Editor putInt(String str, int i) {
        setInt(i, str);
        return this;
    }

    @Override // android.content.SharedPreferences.Editor
    public final SharedPreferences.Editor putLong(String str, long j5) {
        setLong(j5, str);
        return this;
    }

    @Override // android.content.SharedPreferences.Editor
    public final SharedPreferences.Editor putString(String str, String str2) {
        setString(str, str2);
        return this;
    }

    @Override // android.content.SharedPreferences.Editor
    public final SharedPreferences.Editor putStringSet(String str, Set set) {
        setStringSet(str, set);
        return this;
    }

    @Override // android.content.SharedPreferences
    @Deprecated
    public final void registerOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener onSharedPreferenceChangeListener) {
        // These listeners are called from the ListenerForwarder when a setter notifies.
        this.systemListeners.add(onSharedPreferenceChangeListener);
    }

    @Override // android.content.SharedPreferences.Editor
    public final SharedPreferences.Editor remove(String str) {
        removeKey(str);
        return this;
    }

    @Override // android.content.SharedPreferences
    @Deprecated
    public final void unregisterOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener onSharedPreferenceChangeListener) {
        this.systemListeners.remove(onSharedPreferenceChangeListener);
    }
}
