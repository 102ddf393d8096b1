package app.timeline;

import java.util.Optional;

import app.lifecycle.ComponentHost;
import app.listeners.MenuClickListener;
import app.notification5.HourlyBarEntry;
import app.ui.BaseListItem;

import com.mirotra.nq.R;

/**
 * One row of the time bar beside the history list: one two-hour window (HourlyBarEntry.absHour2)
 * with its label. The time bar's adapter (DisplayConstants) builds the rows; the bar highlights the
 * row whose window is ScrollBarFragment.lastScrollTime. Bindings read it as variable 370 under
 * several names (notification.NotificationFragment in rv_scroll_time_normal,
 * app.settings.SettingsItem in rv_scroll_time_large, ...): this is the one class.
 */
public final class NotificationFragment extends BaseListItem implements notifylist.NotificationFragment {
    /** Variable id of the row in both row layouts. */
    public static final int VARIABLE_ID = 370;

    /**
     * The window's counts and colours. timeInfo, hourEntry and hourlyEntry are the names callers
     * read it by (property 176); they never differ.
     */
    public final HourlyBarEntry timeInfo;
    public final HourlyBarEntry hourEntry;
    public final HourlyBarEntry hourlyEntry;
    /** The whole label (property 356): "date time" and, for a window with notifications, the count line. */
    public final String label;
    /** The label's first line (property 89) and the rest (property 88), for the two-line row. */
    public final String title;
    public final String summary;
    /**
     * The window's count relative to the busiest window shown, 0 to 1 (property 63): how far the
     * row's bar is shifted in (the binding blends it toward 1 as the search opens).
     */
    public final float progress;
    /** The time the windows are taken from: 0 is the post time, the only one the adapter builds. */
    public final int sortType;
    /** A click on the row (property 198): MenuClickListener kind 8. */
    public final MenuClickListener clickListener;
    /** The name the two-line row's binding gives clickListener. */
    public final MenuClickListener menuClickListener;

    public NotificationFragment(ComponentHost host, HourlyBarEntry entry, CharSequence label, float progress, int sortType) {
        super(host);
        this.timeInfo = entry;
        this.hourEntry = entry;
        this.hourlyEntry = entry;
        this.label = label != null ? label.toString() : null;
        int lineEnd = this.label != null ? this.label.indexOf('\n') : -1;
        this.title = lineEnd >= 0 ? this.label.substring(0, lineEnd) : this.label;
        this.summary = lineEnd >= 0 ? this.label.substring(lineEnd + 1) : null;
        this.progress = progress;
        this.sortType = sortType;
        this.clickListener = new MenuClickListener(8, this);
        this.menuClickListener = this.clickListener;
    }

    /** The callers' name for findComponent. */
    public final <T> Optional<T> findHost(Class<T> type) {
        return findComponent(type);
    }

    /** Rows of the same window are the same row. */
    @Override
    public final boolean matchesItem(BaseListItem item) {
        return item instanceof NotificationFragment && ((NotificationFragment) item).timeInfo.absHour2 == timeInfo.absHour2;
    }

    @Override
    public final int getViewType() {
        return (int) timeInfo.absHour2;
    }

    @Override
    public final int getSpanCount() {
        return R.layout.rv_scroll_time_normal;
    }

    @Override
    public final int getLayoutId() {
        return VARIABLE_ID;
    }
}
