/*
 * A NotificationFilter for notifications posted by one package, PACKAGE, whose target app is read
 * from the "target_package" extra or, failing that, from the notification's group. Items from that
 * package titled "GroupSummary" count as group summaries. Records that came through PACKAGE and
 * are flagged by hasDifferentOriginalAppUID are refused when the device manufacturer name contains
 * a fixed brand string. createResult builds a result for a second target package and replaces its
 * label with a string resource.
 */
package filter;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import app.notification5.NotificationRecord;
import app.pkg.PackageUser;
import com.mirotra.base.util.CrashReporter;
import com.mirotra.base.util.StringUtils;
import com.mirotra.nq.R;
import m5.d_2;
import notification.history.NotificationHistoryItem;

public final class XiaomiFilter implements NotificationFilter
{
    private static final String TARGET_PACKAGE_TRUMEET = "top.trumeet.mipush";
    private static final String PACKAGE = "com.xiaomi.xmsf";

    @Override
    public boolean isGroupSummary(NotificationHistoryItem historyItem)
    {
        // The title comparison ignores case, and a null title is not a summary.
        return matchesPackage(historyItem.notification.appUID)
                && "GroupSummary".equalsIgnoreCase(
                        historyItem.notification.title);
    }

    @Override
    public boolean isDuplicate(NotificationHistoryItem historyItem, NotificationHistoryItem historyItem1)
    {
        return false;
    }

    @Override
    public boolean isAllowed(Context context, NotificationRecord record)
    {
        // Records not flagged by hasDifferentOriginalAppUID pass without further checks; a null
        // record throws.
        if (!record.hasDifferentOriginalAppUID())
        {
            return true;
        }

        PackageUser packageUser = record.appUID;
        if (!matchesPackage(packageUser)) return true;
        // The manufacturer is lowercased before the contains check, so any letter case matches;
        // all other devices allow the record.
        return !((String) d_2.M(Build.MANUFACTURER, "")).toLowerCase().contains("xiaomi");
    }

    @Override
    public PackageUser parseNotification(StatusBarNotification n)
    {
        if (!TextUtils.equals(n.getPackageName(), PACKAGE))
            return null;

        try
        {
            final Bundle extras = n.getNotification().extras;
            String pkg = extras.getString("target_package");

            // A null or blank target_package falls back to the group key, which may itself be
            // null.
            if (StringUtils.isNullOrBlankText(pkg))
            {
                pkg = n.getNotification().getGroup();
            }

            return new PackageUser(pkg, n.getUser());
        }
        catch (Exception ex)
        {
            // Any failure is reported and treated as no match.
            CrashReporter.reportError(ex);
            return null;
        }
    }

    @Override
    public boolean isKnownPackage(PackageUser packageInfo)
    {
        return false;
    }

    @Override
    public FilterResult createResult(Context context, NotificationRecord record)
    {
        FilterResult result = android.support.v4.media.c_2.a(this, TARGET_PACKAGE_TRUMEET, context, record);
        // A null from the helper means there is no result; otherwise only the label is replaced.
        if (result == null)
        {
            return null;
        }
        result.label = context.getString(R.string.mi_push_trumeet_simple_name);
        return result;
    }

    @Override
    public boolean matchesPackage(PackageUser packageInfo)
    {
        return TextUtils.equals(packageInfo.packageName, PACKAGE);
    }
}
