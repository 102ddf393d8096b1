/*
 * Hosts the theme screens: the layout is bound, then a settings page and a switch page are
 * attached to it.
 */
package app.launcher.actions;

import android.annotation.SuppressLint;
import android.os.Bundle;

import app.theme.ThemeSettingsPage;
import app.theme.ThemeSwitchPage;

import com.mirotra.nq.R;

@SuppressLint("Registered")
public class ThemeSwitchActivity extends BaseActivity {

    /**
     * Always returns false, turning off whatever the base class gates on isEnabled for this
     * screen.
     */
    @Override
    public final boolean isEnabled() {
        return false;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.bindLayout(R.layout.activity_theme_switch);
        binding.attachComponents(
                new ThemeSettingsPage(this),
                new ThemeSwitchPage(this)
        );
    }

    public static final int DEFAULT_FLAGS = 0;
}
