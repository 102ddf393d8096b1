/*
 * List row for one NotificationRecord among the rule test results. RuleEditModel's ItemFactory
 * creates one for each record the match query emits. The constructor computes the display strings
 * once, so later changes to the record are not reflected.
 */
package app.rule2;

import android.text.format.DateUtils;

import androidx.appcompat.widget.t0_2;

import app.chartdata.FunctionAdapter;

import com.mirotra.nq.R;

import java.util.stream.Collectors;
import java.util.stream.Stream;

import app.notify2.AppInfoCache;
import app.notify2.NotificationFilter;

import app.notification5.NotificationRecord;

import app.ui.BaseListItem;

public final class NotificationItem extends BaseListItem {
    public final NotificationRecord notification;
    public CharSequence relativeTime;
    public String summary;
    public String appName;

    public NotificationItem(RuleEditModel rule, NotificationRecord notificationRecord) {
        super(rule);
        this.notification = notificationRecord;
        // The time span is measured from the moment of construction and is not refreshed while the
        // item lives.
        this.relativeTime = DateUtils.getRelativeTimeSpanString(notificationRecord.postTime);
        // Title, text and subText are mapped and filtered, equal survivors are kept once, and the
        // rest are joined with newlines and trimmed.
        this.summary = ((String) t0_2.i(29, Stream.of(notificationRecord.title, notificationRecord.text, notificationRecord.subText)).map(new FunctionAdapter(6)).filter(new NotificationFilter(17)).distinct().collect(Collectors.joining("\n"))).trim();
        // The app title is looked up by the record's appUID, using this item's context.
        this.appName = AppInfoCache.getAppTitle(getContext(), notificationRecord.appUID);
    }

    @Override
    public final int getViewType() {
        // The key and postTime are concatenated as strings and then hashed, so one key posted at
        // two times yields two values.
        return (notification.key + notification.postTime).hashCode();
    }

    @Override
    public final int getSpanCount() {
        return R.layout.rv_edit_rule_test_item;
    }

    @Override
    public final int getLayoutId() {
        return 370;
    }
}
