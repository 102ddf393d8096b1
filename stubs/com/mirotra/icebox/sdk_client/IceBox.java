package com.mirotra.icebox.sdk_client;

import android.content.Context;

/**
 * Stand-in for the Ice Box SDK client's IceBox (com.mirotra.icebox.sdk_client), which the registry
 * does not serve: the members the app calls, under their names. The SDK talks to the Ice Box app
 * through its content provider; Ice Box is not installed where this runs, so the work mode is
 * MODE_NOT_AVAILABLE (what the SDK answers when the provider is missing) and no app state changes.
 */
public final class IceBox {

    /** The permission the Ice Box app grants to SDK clients. */
    public static final String SDK_PERMISSION = "com.mirotra.icebox.SDK";

    /** Ice Box's ways of freezing apps; MODE_NOT_AVAILABLE when Ice Box cannot be used. */
    public enum WorkMode {
        MODE_PM_DISABLE_USER,
        MODE_DEVICE_OWNER,
        MODE_ROOT,
        MODE_NOT_AVAILABLE
    }

    private IceBox() {
    }

    public static WorkMode queryWorkMode(Context context) {
        return WorkMode.MODE_NOT_AVAILABLE;
    }

    /** Freezes (enable false) or unfreezes the packages; without Ice Box nothing happens. */
    public static void setAppEnabledSettings(Context context, boolean enable, String... packageNames) {
    }
}
