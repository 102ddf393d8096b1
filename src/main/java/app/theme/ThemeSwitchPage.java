/*
 * Drives an animated color pair for a day/night theme switch. initScope picks background and text
 * colors, using system accent colors on Android 12 (S) and later and fixed colors on earlier
 * versions. It then sets the pair for the current mode and attaches a 600 ms tween whose updates
 * blend the pair and notify the binding. onConfigurationChanged animates that tween toward 1 in
 * night mode and 0 otherwise, so initScope must run first, or themeSwitch is still null.
 */
package app.theme;

import android.os.Build;

import com.mirotra.base.util.BuildUtil;
import com.mirotra.nq.R;

import app.animation.Tween;
import app.callbacks.ThemeAware;
import app.core.CoreUtils;
import app.lifecycle.ManagedComponent;
import androidx.core.content.ContextCompat;
import app.view.BaseActivity;

public final class ThemeSwitchPage
        extends ManagedComponent
        implements ThemeAware {

    public Tween themeSwitch;
    /**
     * lightColor carries the background color and darkColor the text color, whatever the mode.
     */
    public int lightColor, darkColor;

    public ThemeSwitchPage(BaseActivity context) {
        super(context);
    }

    @Override
    public void onConfigurationChanged() {
        boolean isNightNow = CoreUtils.isNightMode(this.context);
        this.themeSwitch.animateTo(isNightNow ? 1f : 0f);
    }

    @Override
    public void initScope() {
        super.initScope();

        int lightBg = ContextCompat.getColor(context, BuildUtil.isSdkAtLeast(Build.VERSION_CODES.S) ? android.R.color.system_accent1_10 : R.color.grey_100);
        int darkBg = ContextCompat.getColor(context, BuildUtil.isSdkAtLeast(Build.VERSION_CODES.S) ? R.color.color_system_accent1_980 : R.color.black);

        int darkText = ContextCompat.getColor(context, BuildUtil.isSdkAtLeast(Build.VERSION_CODES.S) ? android.R.color.system_accent1_600 : R.color.black_primary_text);
        int lightText = ContextCompat.getColor(context, BuildUtil.isSdkAtLeast(Build.VERSION_CODES.S) ? android.R.color.system_accent1_200 : R.color.white_primary_text);

        boolean isNightNow = CoreUtils.isNightMode(this.context);
        this.lightColor = isNightNow ? darkBg : lightBg;
        this.darkColor = isNightNow ? lightText : darkText;

        this.themeSwitch = (Tween) this.context.lifecycleHelper.tweens.get(R.id.a_theme_activity_night_switch);
        this.themeSwitch.setDuration(600);
        this.themeSwitch.addListener(new Tween.TweenListener() {
            @Override
            public void onUpdate(float progress) {
                // Blends each pair through the tween's blendInts, background pair first and text
                // pair second; the progress argument itself is not used.
                ThemeSwitchPage.this.lightColor = ThemeSwitchPage.this.themeSwitch.blendInts(lightBg, darkBg);
                ThemeSwitchPage.this.darkColor = ThemeSwitchPage.this.themeSwitch.blendInts(darkText, lightText);
                notifyChange();
            }
        });
        // Sets the starting progress for the current mode, 1 for night and 0 for day, so the first
        // animateTo starts from the matching end.
        this.themeSwitch.setProgress(isNightNow ? 1f : 0f);

    }

    @Override
    public int getLayoutId() {
        return 350;
    }
}
