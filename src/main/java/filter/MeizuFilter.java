/*
 * A NotificationFilter that recognises notifications posted by one package, PACKAGE, and recovers
 * the app they stand for from the notification extras. Apart from parseNotification and
 * matchesPackage, its methods return fixed answers: no group summaries, no duplicates, every
 * record allowed, no known packages and no FilterResult.
 */
package filter;

import android.content.Context;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import com.mirotra.base.util.CrashReporter;

import app.notification5.NotificationRecord;
import app.pkg.PackageUser;
import notification.history.NotificationHistoryItem;

public final class MeizuFilter implements NotificationFilter
{
    private static final String PACKAGE = "com.meizu.cloud";

    @Override
    public boolean isGroupSummary(NotificationHistoryItem historyItem)
    {
        return false;
    }

    @Override
    public boolean isDuplicate(NotificationHistoryItem historyItem, NotificationHistoryItem historyItem1)
    {
        return false;
    }

    @Override
    public boolean isAllowed(Context context, NotificationRecord record)
    {
        return true;
    }

    @Override
    public PackageUser parseNotification(StatusBarNotification n)
    {
        // Notifications from any other package give null, which NotificationFilters discards
        // before taking another filter's answer.
        if (!TextUtils.equals(n.getPackageName(), PACKAGE)) return null;

        try
        {
            Bundle extras = n.getNotification().extras;
            // When the "android.originalPackageName" extra is absent, the PackageUser is built
            // with a null package name.
            String pkg = extras.getString("android.originalPackageName");
            return new PackageUser(pkg, n.getUser());
        }
        catch (Exception e)
        {
            // Any failure, such as missing extras, is reported and treated as no match.
            CrashReporter.reportError(e);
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
        return null;
    }

    @Override
    public boolean matchesPackage(PackageUser packageInfo)
    {
        // TextUtils.equals tolerates a null package name, but a null packageInfo throws.
        return TextUtils.equals(packageInfo.packageName, PACKAGE);
    }
}
