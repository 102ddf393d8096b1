/*
 * Opens the exclude settings screen: after the BaseActivity setup, it binds its layout and
 * attaches the app exclusion fragment and the notification page, which handle the screen's content
 * from there.
 */
package app.launcher.actions;

import android.annotation.SuppressLint;
import android.os.Bundle;

import app.picker.ExcludeAppsFragment;
import app.picker.NotificationPage;

import com.mirotra.nq.R;

@SuppressLint("Registered")
public class ExcludeSettingsActivity extends BaseActivity {

    public static final int DEFAULT_MODE;

    static {
        DEFAULT_MODE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.bindLayout(R.layout.activity_exclude_settings);
        binding.attachComponents(
                new ExcludeAppsFragment(this),
                new NotificationPage(this),
                null);

    }


}
