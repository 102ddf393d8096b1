/*
 * A list row for one notification record. Its display fields are computed once, in the
 * constructor: relative post time, a summary of the title, text and subText, and the app name
 * looked up by UID.
 */
package app.picker;

import android.text.format.DateUtils;

import androidx.appcompat.widget.t0_2;

import app.notify2.AppInfoCache;
import app.notify2.NotificationFilter;
import app.callback.FunctionDispatcher2;
import app.ui.BaseListItem;
import app.notification5.NotificationRecord;

import com.mirotra.nq.R;

import java.util.stream.Collectors;
import java.util.stream.Stream;

public final class NotificationItem
    extends BaseListItem {
  public final NotificationRecord notification;
  public CharSequence timeText;
  public String summary;
  public String appName;

  public NotificationItem(NotificationSection section, NotificationRecord record) {
    super(section);
    this.notification = record;
    this.timeText = DateUtils.getRelativeTimeSpanString(record.postTime);
    Stream lines =
        t0_2.i(24, Stream.of(new String[] {record.title, record.text, record.subText}))
            .map(new FunctionDispatcher2(25));
    NotificationFilter filter = new NotificationFilter(15);
    // The lines are filtered, duplicates are dropped, and the rest are joined with newlines and
    // trimmed. For example, if title and text are both "Hi" and subText is filtered out, the
    // summary is just "Hi".
    this.summary =
        ((String)
                lines.filter(filter)
                    .distinct()
                    .collect(Collectors.joining("\n")))
            .trim();
    this.appName = AppInfoCache.getAppTitle(this.getContext(), record.appUID);
  }

  @Override
  public final int getViewType() {
    // The type comes from the hash of the key joined with the post time. For example, key "k" and
    // postTime 100 hash "k100", so the same key posted at another time gets a different type.
    return (this.notification.key + this.notification.postTime).hashCode();
  }

  @Override
  public final int getSpanCount() {
    return R.layout.rv_exclude_items_item;
  }

  @Override
  public final int getLayoutId() {
    return 370;
  }
}
