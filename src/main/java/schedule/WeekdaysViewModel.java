package schedule;

import androidx.databinding.BaseObservable;

/**
 * Shape only: a schedule's weekdays (see ScheduleViewModel), 1 to 7 (property 69).
 */
public final class WeekdaysViewModel extends BaseObservable {
    public int[] weekdays = new int[0];
}
