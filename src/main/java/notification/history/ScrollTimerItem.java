/*
 * Timeline row for one two-hour window. startTime is the window number that
 * NotificationHistoryItem.getTime yields, and it serves as both the stable id and the content key.
 * On its first bind the row converts the number to the window's start in milliseconds. It formats
 * the date and a clock range that ends 7,200,000 ms (two hours) later, then notifies every
 * property.
 */
package notification.history;

import app.lifecycle.ComponentHost;
import android.text.format.DateUtils;

import androidx.appcompat.widget.t0_2;
import androidx.databinding.ViewDataBinding;

import com.mirotra.base.util.TimeUtil;
import com.mirotra.nq.R;

import app.ui.BaseListItem;

public final class ScrollTimerItem extends BaseListItem implements NotificationItem {

    public final long startTime;
    public String rangeText;
    public String startText;

    public ScrollTimerItem(ComponentHost host, long startTime) {
        super( host );
        this.startTime = startTime;
    }

    public final long getStableId() {
        return this.startTime;
    }

    @Override
    public final boolean matchesItem(BaseListItem other) {
        // Assumes the other row is a ScrollTimerItem; any other type throws ClassCastException.
        ScrollTimerItem that = (ScrollTimerItem) other;
        return that.startTime == this.startTime;
    }

    @Override
    public final int getViewType() {
        // Folds the long into an int by XORing its high and low halves. Example: a startTime of 2
        // gives view type 2.
        return (int) (this.startTime ^ this.startTime >>> 32);
    }

    @Override
    public final void onBind(ViewDataBinding binding, int position, boolean isNew) {
        // Texts are built only for new bindings, so later binds reuse the first formatting.
        if (isNew) {
            startText = DateUtils.formatDateTime(
                    t0_2.a(this),
                    TimeUtil.toUtcMillisOfTwoHours(startTime),
                    24
            );
            String startClock = TimeUtil.formatTime(TimeUtil.toUtcMillisOfTwoHours(startTime));
            String endClock = TimeUtil.formatTime(TimeUtil.toUtcMillisOfTwoHours(startTime) + 7200000L);
            rangeText = t0_2.a(this).getString(R.string.label_scroll_tl_time, startClock, endClock);
            // Data binding treats property id 0 as "all properties", so every text refreshes at
            // once.
            notifyPropertyChanged(0);
        }

    }

    @Override
    public final int getSpanCount() {
        return R.layout.rv_label_scroll_timer_notification;
    }

    @Override
    public final int getLayoutId() {
        return 370;
    }
}
