package android.support.v4.media;

import android.content.Context;

import app.notification5.NotificationRecord;
import app.notification5.PieChartEntry;
import app.notify2.AppInfoCache;
import app.pkg.PackageUser;

import filter.ClickRectListener;
import filter.NotificationFilter;

/**
 * R8 outline holder: string building and one filter step of the app, moved out of their callers.
 * Not support-library code despite the package. Its instances are two merged lambdas without
 * captures: as a Supplier, the default MachineLearningInfo of a record that has none; as an rx
 * Function, the filtered count that keys a pie slice.
 */
public final class c_2 implements java.util.function.Supplier<NotificationRecord.MachineLearningInfo>,
        rxfunctions.RxFunction<PieChartEntry, Integer> {

    /**
     * A record posted without a machine-learning verdict: not filtered, no score (-1), model 0.
     */
    @Override
    public final NotificationRecord.MachineLearningInfo get() {
        return new NotificationRecord.MachineLearningInfo();
    }

    /**
     * The slice key of the filtered pie (OverviewFragment): the entry's filtered count.
     */
    @Override
    public final Integer apply(PieChartEntry entry) {
        return entry.filteredCount;
    }

    /**
     * The result shared by the relay filters: a click that opens the given package for the
     * record's user, labelled with that package's name. Null when the package isn't installed for
     * that user.
     */
    public static NotificationFilter.FilterResult a(NotificationFilter filter, String packageName,
                                                    Context context, NotificationRecord record) {
        int user = record.appUID.user;
        PackageUser target = new PackageUser(packageName, user);
        if (AppInfoCache.getApplicationInfo(context, target) == null) {
            return null;
        }
        NotificationFilter.FilterResult result = new NotificationFilter.FilterResult();
        result.label = AppInfoCache.getAppDisplayName(context, target);
        result.clickRect = new ClickRectListener(user, context, packageName);
        return result;
    }

    public static String b(String text, long value) {
        return text + value;
    }

    public static String d(String text, Object value) {
        return text + value;
    }

    public static String e(String first, String second) {
        return first + second;
    }

    public static String g(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    public static StringBuilder h(String text) {
        StringBuilder builder = new StringBuilder();
        builder.append(text);
        return builder;
    }

    public static StringBuilder i(String first, String second) {
        StringBuilder builder = new StringBuilder();
        builder.append(first);
        builder.append(second);
        return builder;
    }
}
