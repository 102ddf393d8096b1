package schedule;

import androidx.databinding.BaseObservable;

import java.util.ArrayList;
import java.util.Optional;

/**
 * Shape only: the owner of app.callback.ActionHandler's default onItemSelected branch (a
 * schedule switch; no site builds that kind): enabled (property 139) and its child models (a
 * TimeRangeViewModel and a WeekdaysViewModel).
 */
public final class ScheduleViewModel extends BaseObservable {
    public boolean enabled;
    public final ArrayList<Object> children = new ArrayList<>();

    public final <T> Optional<T> findChild(Class<T> type) {
        return this.children.stream().filter(type::isInstance).map(type::cast).findFirst();
    }
}
