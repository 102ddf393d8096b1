/*
 * ShuttleProvider subclass whose onCreate reports success and does nothing else; lint's
 * unregistered-component warning is suppressed.
 */
package app.shuttle;

import android.annotation.SuppressLint;

import com.mirotra.base.util.shuttle.ShuttleProvider;

@SuppressLint("Registered")
public class EmptyShuttle extends ShuttleProvider {
    @Override
    public final boolean onCreate() {
        return true;
    }
}
