package com.mirotra.base.util;

import android.content.Context;

/**
 * Toasts under the name app.chartdata.BackupResultHandler calls (ToastUtils shows them).
 */
public final class ToastUtil {
    private ToastUtil() {
    }

    /** Shows the string resource as a toast. */
    public static void showResource(Context context, int resId) {
        ToastUtils.showToast(context, resId);
    }
}
