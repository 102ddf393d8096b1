/*
 * Forwards calls straight to platform methods added in newer Android API levels, passing arguments
 * and results through unchanged. These methods do not exist on older releases, so calling a
 * wrapper there fails at runtime. Callers must check the device's API level first.
 */
package com.mirotra.base.util;

import android.app.Application;
import android.content.pm.PackageManager;
import android.graphics.drawable.Icon;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

public final class SystemCompat {
    public static String getProcessName() {
        return Application.getProcessName();
    }

    public static void setPaneTitle(AccessibilityNodeInfo accessibilityNodeInfo, CharSequence charSequence) {
        accessibilityNodeInfo.setPaneTitle(charSequence);
    }

    public static String getResPackage(Icon icon) {
        // The platform throws for icons that are not resource-based.
        return icon.getResPackage();
    }

    public static void removeUnhandledKeyListener(View view, View.OnUnhandledKeyEventListener onUnhandledKeyEventListener) {
        view.removeOnUnhandledKeyEventListener(onUnhandledKeyEventListener);
    }

    public static boolean hasSigningCertificate(PackageManager packageManager, String str, byte[] bArr, int i) {
        // The certificate bytes and type int go through as given, and the result is the platform's
        // answer for the named package.
        return packageManager.hasSigningCertificate(str, bArr, i);
    }
}
