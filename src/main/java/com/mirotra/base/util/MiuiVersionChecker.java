/*
 * Detects MIUI by reading a system property through ConfigDispatcher.get and routing any failure
 * to TaskConsumer(1). Each derived answer is cached in a static Boolean, so once a cache is set
 * its method skips the reflective read.
 */
package com.mirotra.base.util;

import app.drawable.DrawableHelper;
import app.notify2.TaskConsumer;

public final class MiuiVersionChecker {
    /**
     * A null cache means the answer has not been computed yet.
     */
    public static Boolean cachedIsMiui;
    public static Boolean cachedIsMiui13Or14;
    public static Boolean cachedCheck;

    public static String getMiuiVersionName() {
        SafeRunner.ThrowingSupplier supplier = new ConfigDispatcher(0);
        java.util.function.Consumer onError = new TaskConsumer(1);
        Object result;
        try {
            result = supplier.get();
            // A missing name becomes an exception, so missing properties and reflection failures
            // share the onError path, and the method returns null.
            if (result == null) {
                throw new NullPointerException();
            }
        } catch (Throwable th) {
            onError.accept(th);
            result = null;
        }
        return (String) result;
    }

    public static boolean isMiui13Or14() {
        if (cachedIsMiui13Or14 == null) {
            // Null becomes "", so a missing name caches false. Matching is by substring, so any
            // name containing "13" or "14" counts, e.g. "V130".
            String str = (String) DrawableHelper.valueOrDefault(getMiuiVersionName(), "");
            cachedIsMiui13Or14 = Boolean.valueOf(str.contains("13") || str.contains("14"));
        }
        return cachedIsMiui13Or14.booleanValue();
    }

    /** Whether the device runs MIUI (app.listeners.ActionConsumer kind 12), = rom.RomUtil.isMiui: a MIUI version name is present; cached in cachedIsMiui. */
    public static boolean isMiui() {
        if (cachedIsMiui == null) {
            cachedIsMiui = !android.text.TextUtils.isEmpty(getMiuiVersionName());
        }
        return cachedIsMiui;
    }
}
