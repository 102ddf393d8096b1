/*
 * Builds the splash screen: the layout is bound first, then a header, item state, the
 * notification-access and notification-permission fragments and two toggle parts are attached,
 * followed by a trailing null argument.
 */
package app.launcher.actions;

import android.annotation.SuppressLint;
import android.os.Bundle;

import app.splash.NotificationAccessFragment;
import app.splash.NotificationPermissionFragment;
import app.splash.ToggleState;
import app.splash.SplashHeaderSection;
import app.splash.ItemState;
import app.splash.ToggleFragment;

import com.mirotra.nq.R;

@SuppressLint("Registered")
public class SplashActivity extends BaseActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.bindLayout(R.layout.activity_splash);
        binding.attachComponents(
                new SplashHeaderSection(this),
                new ItemState(this),
                new NotificationAccessFragment(this),
                new ToggleFragment(this),
                new NotificationPermissionFragment(this),
                new ToggleState(this),
                null
        );
    }

    public static final int DEFAULT_VALUE = 0;
}
