package app.oblanex;

import android.content.Context;
import android.text.TextUtils;

import app.notification5.NotificationRecord;
import app.pkg.PackageUser;

import com.mirotra.base.util.PackageUtil;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * App labels for notification records, plus small helpers shared by the asset-pack code.
 */
public final class AppLabelUtils {
    /** Created on first use by ShortBufferReader; holds no state. */
    public static AppLabelUtils instance;

    /** Scratch buffer for view locations, used on the main thread only. */
    public static final int[] tempIntArray = new int[2];

    /** The label of the app that posted the record (its original app when it was re-posted). */
    public static String getAppLabel(Context context, NotificationRecord record) {
        return getLabel(context, record.getEffectiveAppUID());
    }

    public static String getAppName(Context context, NotificationRecord record) {
        return getAppLabel(context, record);
    }

    /** The label shown on the "open app" action: the app that posted the record. */
    public static String getLaunchLabel(Context context, NotificationRecord record) {
        return getAppLabel(context, record);
    }

    public static String getLabel(Context context, PackageUser app) {
        return PackageUtil.getAppLabel(context, app.packageName);
    }

    /** Title, text and sub text of the record, one per line, skipping empty ones. */
    public static String buildSummary(Context context, NotificationRecord record) {
        StringBuilder sb = new StringBuilder();
        for (String part : new String[]{record.title, record.text, record.subText}) {
            if (!TextUtils.isEmpty(part)) {
                if (sb.length() > 0) {
                    sb.append('\n');
                }
                sb.append(part);
            }
        }
        return sb.toString();
    }

    /** Blocks until the task is done and returns its result. */
    public static Object await(Future<?> task) throws ExecutionException, InterruptedException {
        return task.get();
    }

    /** The unsigned little-endian 16-bit value at the offset. */
    public static int readShort(int offset, byte[] bytes) {
        return (bytes[offset] & 0xff) | ((bytes[offset + 1] & 0xff) << 8);
    }

    /** A HashMap capacity that holds the expected number of entries without resizing. */
    public static int mapCapacity(int expectedSize) {
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        if (expectedSize < (1 << 30)) {
            return (int) (expectedSize / 0.75f + 1.0f);
        }
        return Integer.MAX_VALUE;
    }
}
