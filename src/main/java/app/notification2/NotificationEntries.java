/*
 * Builds the rows shown for a messaging-style notification. Current and historic messages are
 * streamed together and filtered to distinct entries by a key. NotificationItemMapper then maps
 * each one to a NotificationRow before they are collected. When nothing remains, a single row is
 * made from the notification's own title, text and post time.
 */
package app.notification2;

import android.content.Context;
import android.service.notification.StatusBarNotification;
import android.text.format.DateUtils;

import androidx.core.graphics.drawable.IconCompat;

import java.util.stream.Stream;

import java.util.List;

import androidx.core.app.NotificationCompat;

import app.callback.FunctionDispatcher2;
import app.collect.DequeCollectors;
import app.collect.DistinctUtils;
import app.lifecycle.BindableBase;
import app.lifecycle.ComponentHost;
import app.locale.NotificationUtils;
import app.notify2.MappingFunction;

import com.mirotra.base.util.TimeUtil;

public final class NotificationEntries extends BindableBase {

    public List<NotificationRow> items;

    public NotificationEntries(ComponentHost source, StatusBarNotification sbn, NotificationCompat.MessagingStyle item) {
        // Current messages are streamed before historic ones, and that order reaches the distinct
        // filter and the collector.
        items = (List) Stream.of(item.getMessages(), item.getHistoricMessages())
            .flatMap(new FunctionDispatcher2(24))
            .filter(DistinctUtils.distinctByKey(new MappingFunction(22)))
            .map(new NotificationItemMapper(this, source))
            .collect(DequeCollectors.collectLast());
        if (items.isEmpty()) {
            Context context = source.context();
            // show the date as well when the notification is not from today
            int flags = TimeUtil.getLocalDayNumber(sbn.getPostTime())
                    != TimeUtil.getLocalDayNumber(System.currentTimeMillis()) ? 17 : 1;
            String time = DateUtils.formatDateTime(context, sbn.getPostTime(), flags);
            // List.of makes this fallback list immutable; the row has no icon.
            items = List.of(new NotificationRow(null, NotificationUtils.getTitle(sbn), NotificationUtils.getText(sbn), time));
        }
        notifyChange();
    }

    /**
     * Immutable holder of one row's icon, title, text and formatted time; the icon may be null
     * when there is no sender or it has no icon.
     */
    public static final class NotificationRow {
        public final IconCompat icon;
        public final CharSequence title;
        public final CharSequence text;
        public final CharSequence time;

        public NotificationRow(IconCompat icon, CharSequence title, CharSequence text, String time) {
            this.icon = icon;
            this.title = title;
            this.text = text;
            this.time = time;
        }
    }
}
