/*
 * Defines the contract that each filter implements and that NotificationFilters combines: turn a
 * StatusBarNotification into the PackageUser it stands for, judge records and history items, and
 * build an optional FilterResult. FilterResult carries a label and a ClickRectListener, and
 * FilterException carries no data.
 */
package filter;

import android.content.Context;
import android.service.notification.StatusBarNotification;

import app.notification5.NotificationRecord;
import app.pkg.PackageUser;
import notification.history.NotificationHistoryItem;

public interface NotificationFilter
{
    boolean isGroupSummary(NotificationHistoryItem historyItem);

    boolean isDuplicate(NotificationHistoryItem historyItem, NotificationHistoryItem historyItem1);

    boolean isAllowed(Context context, NotificationRecord record);

    /**
     * The implementations shown return null for notifications that are not theirs or that fail to
     * parse.
     */
    PackageUser parseNotification(StatusBarNotification n);

    boolean isKnownPackage(PackageUser packageInfo);

    FilterResult createResult(Context context, NotificationRecord record);

    boolean matchesPackage(PackageUser neededPkg);

    final class FilterException extends Exception
    {
    }

    final class FilterResult
    {
        public String label;
        public ClickRectListener clickRect;
    }
}
