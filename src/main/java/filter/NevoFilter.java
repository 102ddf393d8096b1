/*
 * A NotificationFilter for notifications from any package whose name starts with a fixed prefix,
 * reading the real package and uid from "nevo." extras. isDuplicate links two history items when
 * the first comes from such a package and its stored "nevo.time.post" value equals the second's
 * post time. The extra bundle is loaded from NotificationTracker's secondary store on first use
 * and kept on the record. createResult hands off to a helper with the prefix as the target
 * package, isAllowed always passes and isGroupSummary never matches.
 */
package filter;

import android.content.Context;
import android.os.BaseBundle;
import android.os.PersistableBundle;
import android.service.notification.StatusBarNotification;

import app.notification.NotificationTracker;
import app.notification5.NotificationRecord;
import app.pkg.PackageUser;
import com.mirotra.base.util.BuildUtil;
import com.mirotra.base.util.CompatUtils;
import com.mirotra.base.util.CrashReporter;
import notification.history.NotificationHistoryItem;

public final class NevoFilter implements NotificationFilter
{
    private static final String PACKAGE_NEVO_PREFIX = "com.oasisfeng.nevo";

    @Override
    public boolean isGroupSummary(NotificationHistoryItem historyItem)
    {
        return false;
    }

    @Override
    public boolean isDuplicate(NotificationHistoryItem historyItem, NotificationHistoryItem historyItem1)
    {
        // Null items are never duplicates.
        if (historyItem == null || historyItem1 == null)
        {
            return false;
        }
        // Only the first item's package is checked; the second item can come from any package.
        if (!matchesPackage(historyItem.notification.appUID)) return false;

        NotificationRecord record = historyItem.notification;
        BaseBundle payload;
        if (record == null)
        {
            payload = null;
        }
        else
        {
            payload = record.extra;
            if (payload == null)
            {
                // loaded from the tracker's store once, then cached on the record
                payload = record.extra = (PersistableBundle) NotificationTracker.INSTANCE.secondaryStore.getParcelable(PersistableBundle.class, record.key);
            }
        }
        // With no stored extras there is no post time to compare, so the pair is not a duplicate.
        if (payload == null) return false;

        // A missing key reads as 0, which only matches a second item whose post time is 0.
        return payload.getLong("nevo.time.post", 0)
                == historyItem1.notification.postTime;
    }

    @Override
    public boolean isAllowed(Context context, NotificationRecord record)
    {
        return true;
    }

    @Override
    public PackageUser parseNotification(StatusBarNotification n)
    {
        // This is a prefix test, so any package name beginning with the prefix is handled, not
        // just the exact name.
        if (!n.getPackageName().startsWith(PACKAGE_NEVO_PREFIX)) return null;

        try
        {
            BaseBundle extras = n.getNotification().extras;
            String pkg = extras.getString("nevo.pkg");
            // A missing "nevo.uid" reads as 0, which gives user 0 on both paths.
            int uid = extras.getInt("nevo.uid");
            // user id of the uid; older releases derive it from the per-user uid range
            int userId = BuildUtil.isAtLeast(24) ? CompatUtils.getUserHandleForUid(uid).hashCode() : uid / 100000;
            return new PackageUser(pkg, userId);
        }
        catch (Exception e)
        {
            CrashReporter.reportError(e);
            return null;
        }
    }

    @Override
    public boolean isKnownPackage(PackageUser packageInfo)
    {
        // isKnownPackage and matchesPackage apply the same prefix test, and both throw when
        // packageName is null.
        return packageInfo.packageName.startsWith(PACKAGE_NEVO_PREFIX);
    }

    @Override
    public FilterResult createResult(Context context, NotificationRecord record)
    {
        // The helper receives this filter, the prefix as target package, and the caller's context
        // and record.
        return android.support.v4.media.c_2.a(this, "com.oasisfeng.nevo", context, record);
    }

    @Override
    public boolean matchesPackage(PackageUser packageInfo)
    {
        return packageInfo.packageName.startsWith(PACKAGE_NEVO_PREFIX);
    }
}
