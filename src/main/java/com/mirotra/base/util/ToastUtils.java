/*
 * Shows toasts by handing a NotificationActionHandler to DelayedActions.runOnWithErrorHandler
 * together with the Android main-thread scheduler. The remaining methods are aliases that end in
 * showToast(Context, String).
 */
package com.mirotra.base.util;

import android.content.Context;
import android.text.TextUtils;

import app.events.DelayedActions;
import app.notify2.NotificationActionHandler;

public final class ToastUtils {
    public static void showToast(Context context, String str) {
        // Null or empty text shows nothing and schedules nothing.
        if (!TextUtils.isEmpty(str)) {
            DelayedActions.runOnWithErrorHandler(new NotificationActionHandler(context, str, 2), io.reactivex.android.schedulers.AndroidSchedulers.mainThread(), null);
        }
    }

    public static void showToast(Context context, int i) {
        // Resolves the resource before scheduling; an unknown id throws
        // Resources.NotFoundException, and an empty resource string shows nothing.
        showToast(context, context.getString(i));
    }

    /** showToast under the name some callers use (app.callback.ActionDispatcher kind 18). */
    public static void showToastText(Context context, String str) {
        showToast(context, str);
    }

    /** showToast under the names app.flow.ActionDispatcher kinds 4 and 6 use. */
    public static void showText(Context context, String str) {
        showToast(context, str);
    }

    public static void showRes(Context context, int i) {
        showToast(context, i);
    }
}
