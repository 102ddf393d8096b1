package app.menu;

import android.content.Context;

import com.mirotra.nq.R;

import app.lifecycle.ComponentHost;
import app.notification5.RuleStats;
import app.notify2.ThemeCache;
import app.oblanex.AppLabelUtils;

/**
 * One app's row in the analytics list (layout rv_analytics_app, variable 370 of ItemCardBinding):
 * the app's icon and label, and its notification count with how many of them a rule filtered, in
 * the words OverviewFragment's summary uses. For the analytics list
 * (adapter.FilterPredicate); the row's click actions are not set (not visible from the callers).
 */
public final class AppStatsItem extends MenuModel {

    public AppStatsItem(ComponentHost host, RuleStats entry) {
        super(host);
        Context context = host.getContext();
        this.entry = entry;
        this.appLabel = AppLabelUtils.getAppLabel(context, entry.nh);
        this.label = this.appLabel;
        this.title = this.appLabel;
        int count = entry.nhList.size();
        this.description = context.getString(R.string.description_app_analytics,
                context.getResources().getQuantityString(R.plurals.x_notifications, count, Integer.valueOf(count)),
                context.getResources().getQuantityString(R.plurals.x_times, entry.filteredCount, Integer.valueOf(entry.filteredCount)));
        this.detail = this.description;
        ThemeCache.DrawableFloatPair icon = ThemeCache.createScaledIcon(context, entry.nh.getEffectiveAppUID());
        this.icon = icon.drawable;
        this.iconScale = icon.scale;
    }

    /** The number of the app's notifications in the list's range. */
    public final int getCount() {
        return this.entry.nhList.size();
    }

    @Override
    public final int getLayoutId() {
        return 370;
    }

    @Override
    public final int getSpanCount() {
        return R.layout.rv_analytics_app;
    }

    @Override
    public final int getViewType() {
        return this.entry.nh.getEffectiveAppUID().hashCode();
    }
}
