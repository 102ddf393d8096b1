/*
 * A singleton that fans each NotificationFilter call out over a fixed array of three filters and
 * merges their answers. The boolean checks are true when any filter says so, except isAllowed,
 * which needs every filter to allow the record. parseNotification and createResult return a
 * non-null answer from some filter, or null when none gives one. FilterPredicate, FilterFunction
 * and PackageMatchPredicate carry each call's arguments into the stream steps.
 */
package filter;

import android.content.Context;
import android.service.notification.StatusBarNotification;

import java.util.stream.Stream;

import java.util.Objects;

import app.notification5.NotificationRecord;
import app.pkg.PackageUser;
import notification.history.NotificationHistoryItem;

public enum NotificationFilters implements NotificationFilter
{
    INSTANCE;

    /**
     * Streams run in array order, but findAny below does not fix which answer wins when two
     * filters both return one.
     */
    public final NotificationFilter[] filters = {
            new NevoFilter(),
            new XiaomiFilter(),
            new MeizuFilter()
    };

    private NotificationFilters()
    {

    }

    @Override
    public boolean isGroupSummary(final NotificationHistoryItem item)
    {
        return Stream.of(filters).anyMatch(filter -> filter.isGroupSummary(item));
    }

    @Override
    public boolean isDuplicate(final NotificationHistoryItem historyItem0, final NotificationHistoryItem historyItem1)
    {
        return Stream.of(filters).anyMatch(new FilterPredicate(1, historyItem0, historyItem1));
    }

    @Override
    public boolean isAllowed(Context context, NotificationRecord record)
    {
        // A null record is allowed outright, before any filter sees it.
        if (record == null)
        {
            return true;
        }
        // allMatch stops at the first filter that refuses, so one refusal is enough to block the
        // record.
        return Stream.of(filters).allMatch(new FilterPredicate(0, context, record));
    }

    @Override
    public PackageUser parseNotification(StatusBarNotification n)
    {
        // Each filter returns null for notifications it does not own, and those nulls are dropped
        // before one answer is picked.
        return Stream.of(filters)
                .map(filter -> filter.parseNotification(n))
                .filter(Objects::nonNull)
                .findAny()
                .orElse(null);
    }

    @Override
    public boolean isKnownPackage(PackageUser packageInfo)
    {
        return Stream.of(filters).anyMatch(filter -> filter.isKnownPackage(packageInfo));
    }

    @Override
    public FilterResult createResult(Context context, NotificationRecord record)
    {
        // The cast is needed because FilterFunction implements the raw Function, so map yields
        // Object.
        return (FilterResult) Stream.of(filters)
                .map(new FilterFunction(0, context, record))
                .filter(Objects::nonNull)
                .findAny()
                .orElse(null);
    }

    @Override
    public boolean matchesPackage(final PackageUser packageInfo)
    {
        // Kind 0 asks each filter's own matchesPackage about the captured package.
        return Stream.of(filters).anyMatch(new PackageMatchPredicate(packageInfo, 0));
    }
}
