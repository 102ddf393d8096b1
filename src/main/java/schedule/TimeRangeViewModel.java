package schedule;

import androidx.databinding.BaseObservable;

/**
 * Shape only: a schedule's time range (see ScheduleViewModel); update() tells the bindings that
 * start and end changed.
 */
public final class TimeRangeViewModel extends BaseObservable {
    public int start;
    public int end;

    public final void update() {
        notifyChange();
    }
}
