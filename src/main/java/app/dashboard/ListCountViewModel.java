package app.dashboard;

import androidx.databinding.ObservableInt;

/**
 * A list's item count as a view model shows it (app.callback.ActionDispatcher kind 7 sets
 * {@code count} to the size of each list it receives). No site builds that kind, so nothing
 * extends this type yet: it is that kind's target type only.
 */
public abstract class ListCountViewModel {
    public final ObservableInt count = new ObservableInt();
}
