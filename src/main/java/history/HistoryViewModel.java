package history;

import androidx.databinding.ObservableInt;

/**
 * Shape only: the owner of app.callback.ActionHandler kind 15 (a kind no site builds): a history
 * page showing every record (pageType 0) or those of one local day (pageType 1, day).
 */
public final class HistoryViewModel {
    public final ObservableInt pageType = new ObservableInt(0);
    public final ObservableInt day = new ObservableInt(0);
}
