/*
 * Builds one slice of a pie chart, with a localized description, a total count, a filtered count
 * and a color scheme. The count constructor makes an aggregate "others" slice that uses the
 * divider color. The list constructor derives everything from the records, and takes the app label
 * and icon from the first record.
 */
package app.notification5;

import android.content.Context;

import com.mirotra.nq.R;

import java.util.List;

import app.oblanex.AppLabelUtils;
import app.notify2.NotificationPredicate;
import app.notify2.ThemeCache;
import androidx.core.content.ContextCompat;
import palette.ColorScheme2;

public final class PieChartEntry {

    public String description;
    public ColorScheme2 colors;
    public int count;
    public int filteredCount;
    public PieChartEntry(Context context, int total, int filtered) {
        this.filteredCount = filtered;
        this.count = total;
        this.description = context.getString(R.string.pie_entry_name_others, total, filtered);
        this.colors = new ColorScheme2(ContextCompat.getColor(context, R.color.typo_divider));
    }

    public PieChartEntry(Context context, List<NotificationRecord> notificationRecords) {
        // filteredCount is the number of records that NotificationPredicate accepts; the same
        // number fills the third format argument of the description.
        long acceptedCount = notificationRecords.stream().filter(new NotificationPredicate(18)).count();
        this.filteredCount = (int) acceptedCount;
        this.count = notificationRecords.size();
        // get(0) throws IndexOutOfBoundsException on an empty list, so this constructor needs at
        // least one record.
        NotificationRecord firstNotification = notificationRecords.get(0);
        this.description = context.getString(R.string.pie_entry_name_app,
                AppLabelUtils.getAppLabel(context, firstNotification),
                this.count,
                (int) acceptedCount
        );
        this.colors = ThemeCache.tintDrawable(context,
                ThemeCache.createScaledIcon(context, firstNotification.getEffectiveAppUID()).icon);
    }
}
