/*
 * Opens a screen that binds the drawer layout with a status poll screen, a home screen and a
 * drawer screen. It then sets both drawer tweens straight to 1, so the drawer and its backdrop
 * appear open from the start without animating, while locale, theme and events come from
 * BaseActivity.
 */
package app.launcher.actions;

import android.annotation.SuppressLint;
import android.os.Bundle;

import app.animation.Tween;
import app.chartdata.HomeScreen;
import app.chartdata.StatusPollScreen;
import app.drawer.DrawerScreen;

import com.mirotra.nq.R;

@SuppressLint("Registered")
public class DrawerActivity extends BaseActivity {

    public static final int DEFAULT_MODE;

    static {
        DEFAULT_MODE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.bindLayout(R.layout.activity_pte);
        binding.attachComponents(
                new StatusPollScreen(this),
        new HomeScreen(this),
        new DrawerScreen(this),
                null);
        // Start with the drawer and its backdrop fully open.
        Tween t1 = (Tween) lifecycleHelper.animations.get(R.id.a_drawer_open);
        t1.setProgress(1.0f);
        Tween t2 = (Tween) lifecycleHelper.animations.get(R.id.a_drawer_back_drop_open);
        t2.setProgress(1.0f);

    }

}
