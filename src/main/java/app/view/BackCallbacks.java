package app.view;

import androidx.activity.OnBackPressedCallback;

/**
 * Registers back-press callbacks on an activity's dispatcher.
 */
public final class BackCallbacks {
    private BackCallbacks() {}

    /** The callback lives as long as the activity's lifecycle. */
    public static void register(BaseActivity activity, OnBackPressedCallback callback) {
        activity.getOnBackPressedDispatcher().addCallback(activity, callback);
    }
}
