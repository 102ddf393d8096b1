package com.mirotra.base.util;

import android.content.Context;

/**
 * Whether the on-device spam classifier is offered (app.listeners.ActionConsumer kind 12: the
 * enhancer list's ML row, on API 29+): the same language test LormeViaPresenter uses for its ML
 * card (a Chinese locale). For the caller (?: the name is all the site shows).
 */
public final class DeviceUtil {
    private DeviceUtil() {
    }

    public static boolean isSupported(Context context) {
        return LocaleUtils.isChineseLanguage(context);
    }
}
