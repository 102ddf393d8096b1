/*
 * Handles selection on the overview bar chart. Each bar's Entry carries a CalendarDay. Picking a
 * bar writes that day into the view model's selectedDay and shows the day's description as the
 * fragment's summary. Clearing the selection returns selectedDay to today's local day and removes
 * the summary.
 */
package app.chartdata;

import androidx.databinding.ObservableLong;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import app.notification5.CalendarDay;
import com.mirotra.base.util.TimeUtil;

public final class DateSelectionCallback implements OnChartValueSelectedListener {
    public final OverviewFragment owner;

    public DateSelectionCallback(final OverviewFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onValueSelected(final Entry n, final com.github.mikephil.charting.highlight.Highlight highlight) {
        this.owner.barChart.performHapticFeedback(3);

        // Each entry's data must be a CalendarDay, or this cast fails.
        final CalendarDay calendarDay = (CalendarDay)n.getData();
        final ObservableLong j = this.owner.viewModel.selectedDay;
        final long absDay = calendarDay.absDay;
        // selectedDay is written and notified only when the day actually changes, so tapping the
        // current bar again causes no change event.
        if (absDay != j.get()) {
            j.set(absDay);
            j.notifyChange();
        }
        final OverviewFragment owner = this.owner;
        owner.summaryText = calendarDay.description;
        // summaryText is a plain field, so property 67 must be raised by hand after it is
        // assigned, or bound views keep the old text.
        owner.notifyPropertyChanged(67);
    }

    @Override
    public final void onNothingSelected() {
        final ObservableLong j = this.owner.viewModel.selectedDay;
        // With nothing selected, the chart falls back to today's day number, worked out fresh from
        // the clock at each call.
        final long localDayNumber = TimeUtil.getLocalDayNumber(System.currentTimeMillis());
        if (localDayNumber != j.get()) {
            j.set(localDayNumber);
            j.notifyChange();
        }
        final OverviewFragment owner = this.owner;
        owner.summaryText = null;
        owner.notifyPropertyChanged(67);
    }
}
