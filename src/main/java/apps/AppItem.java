package apps;

import android.graphics.drawable.Drawable;

/**
 * Shape only: the app row NotificationTasks' BiFunction apply fills (no site builds that
 * branch): the app, its title, launcher icon and its alpha, and two descriptions.
 */
public class AppItem<T> {
    public final T app;
    public String title;
    public Drawable colorLauncher;
    public float colorAlpha;
    public String description;
    public String descriptionLauncher;

    public AppItem(T app) {
        this.app = app;
    }
}
