/*
 * Builds one bar of an hourly chart: an hour value, the number of notification records in it, how
 * many of those a predicate accepts, and a color scheme. The short constructor makes an empty bar
 * with zero counts and the divider color. The list constructor derives the colors from the icon of
 * one PackageUser, which it picks by grouping the records.
 */
package app.notification5;

import android.content.Context;

import com.mirotra.base.util.SwitchPredicate;
import com.mirotra.nq.R;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import app.callback.ExtractorFunction;
import app.callback.FunctionDispatcher2;
import app.callback.ValueFunction;
import app.notify2.MappingFunction;
import app.notify2.ThemeCache;
import app.pkg.PackageUser;
import androidx.core.content.ContextCompat;
import palette.ColorScheme2;

public final class HourlyBarEntry {
    public long absHour2;
    public int count;
    public int filteredCount;
    public ColorScheme2 colors;

    public HourlyBarEntry(Context context, long absHour2) {
        this.absHour2 = absHour2;
        this.count = 0;
        this.filteredCount = 0;
        this.colors = new ColorScheme2(ContextCompat.getColor(context, R.color.typo_divider));
    }

    public HourlyBarEntry(Context context, long absHour2, List<NotificationRecord> notificationRecords) {
        this.absHour2 = absHour2;
        this.count = notificationRecords.size();
        // filteredCount is the number of records that SwitchPredicate accepts; the long count is
        // narrowed to int.
        long acceptedCount = notificationRecords.stream().filter(new SwitchPredicate(5)).count();
        this.filteredCount = (int) acceptedCount;
        // Maps each record, groups the results, takes the largest group under the
        // ExtractorFunction comparator and maps it to a PackageUser. With an empty list, max
        // yields an empty Optional and get() throws NoSuchElementException, so this constructor
        // needs at least one record.
        PackageUser biggest = (PackageUser) ((Map) notificationRecords.stream()
                .map(new MappingFunction(15))
                .collect(Collectors.groupingBy(new ValueFunction(17))))
                .values().stream().max(Comparator.comparing(new ExtractorFunction(10)))
                .map(new FunctionDispatcher2(14))
                .get();
        this.colors = ThemeCache.tintDrawable(context, ThemeCache.createScaledIcon(context, biggest).icon);
    }
}
