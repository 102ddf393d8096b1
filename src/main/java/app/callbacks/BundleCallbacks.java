package app.callbacks;

import android.os.Bundle;

/**
 * Hooks for saving state into a Bundle and restoring it from one.
 */
public interface BundleCallbacks {
    void onSaveState(Bundle outState);

    void onRestoreState(Bundle savedState);
}
