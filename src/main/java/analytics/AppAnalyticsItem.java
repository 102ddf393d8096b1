package analytics;

import android.graphics.drawable.Drawable;

/**
 * Shape only: the statistics row NotificationTasks kind 1 fills (no site builds that kind;
 * the analytics screen's app row is app.menu.MenuModel): label, description, icon and its alpha,
 * then refresh() once every field is set.
 */
public abstract class AppAnalyticsItem {
    public String label;
    public String description;
    public Drawable icon;
    public Float iconAlpha;

    public abstract void refresh();
}
