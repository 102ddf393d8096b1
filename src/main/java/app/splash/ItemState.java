package app.splash;

import androidx.core.app.NotificationManagerCompat;

import app.lifecycle.ManagedComponent;
import app.rule.effect.EffectClickListener;
import app.view.BaseActivity;

/**
 * Splash step: the app may post notifications. selected is true while notifications are
 * enabled for the app; until then a click opens the app's notification settings
 * (EffectClickListener's default kind). Attached by SplashActivity as its intro section.
 */
public final class ItemState extends ManagedComponent {
    private static final int SELECTED = 11;

    public boolean selected;
    public final EffectClickListener listener;

    public ItemState(BaseActivity activity) {
        super(activity);
        this.listener = new EffectClickListener(2, this, activity);
    }

    @Override
    public final void onResume() {
        boolean enabled = NotificationManagerCompat.from(context).areNotificationsEnabled();
        if (enabled != selected) {
            selected = enabled;
            notifyPropertyChanged(SELECTED);
        }
    }

    @Override
    public final int getLayoutId() {
        return 277;
    }
}
