package labels;

import android.content.Context;

import app.notification5.NotificationRecord;
import app.notify2.AppInfoCache;

/**
 * The label of a group of records in the statistics (NotificationTasks kind 1, a kind no site
 * builds): the app label of the record's app (AppInfoCache.getLabel).
 */
public final class Labels {

    public static String getLabel(Context context, NotificationRecord record) {
        return AppInfoCache.getLabel(context, record.getEffectiveAppUID());
    }
}
