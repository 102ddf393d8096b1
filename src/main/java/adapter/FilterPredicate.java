package adapter;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableLong;

import java.util.Comparator;
import java.util.List;

import app.callback.ActionDispatcher2;
import app.chartdata.MainPresenter;
import app.menu.AppStatsItem;
import app.notification.NotificationTracker;
import app.notification5.NotificationRecord;
import app.notification5.RuleStats;
import app.ui.BaseListItem;
import app.ui.BindingListAdapter;
import app.ui.SimpleListItem;

import com.mirotra.base.util.TimeUtil;
import com.mirotra.nq.R;

/**
 * The analytics page's app list (MainPresenter.listController), under the name MainPresenter
 * imports; a predicate.FilterPredicate, whose record filter (ActionDispatcher2 kind 13) leaves the
 * excluded apps out. Rows: one AppStatsItem per app over the stored records, of every day while the
 * header shows the overview (range 0) or of the selected day (range 1, day = a local day number),
 * ordered by the sort mode (0 count, 1 filtered count, 2 name). `items` is the loading flag
 * MainPresenter watches to learn that the first load is over; refresh() reloads.;
 * the plainest behaviour the names and MainPresenter's fields imply (?).
 */
public final class FilterPredicate extends predicate.FilterPredicate {
    public final MainPresenter presenter;
    public final ObservableInt range;
    public final ObservableInt sortMode;
    public final ObservableLong day;
    public final ObservableBoolean items;
    /** The first row: the header with the overview and daily charts and the sort menu (rv_analytics_header). */
    public final SimpleListItem header = new SimpleListItem(this, R.layout.rv_analytics_header);

    public FilterPredicate(MainPresenter presenter, ObservableInt range, ObservableInt sortMode, ObservableLong day) {
        super(presenter);
        this.presenter = presenter;
        this.range = range;
        this.sortMode = sortMode;
        this.day = day;
        this.items = this.loading;
        // The rows follow the header's page (range), the sort menu (sortMode) and the chosen day.
        androidx.databinding.Observable.OnPropertyChangedCallback reload = new androidx.databinding.Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
                refresh();
            }
        };
        range.addOnPropertyChangedCallback(reload);
        sortMode.addOnPropertyChangedCallback(reload);
        day.addOnPropertyChangedCallback(reload);
    }

    public final void refresh() {
        loadItems();
    }

    @Override
    public final io.reactivex.Observable<Object> createItemsSource() {
        final boolean oneDay = this.range.get() == 1;
        final long selectedDay = this.day.get();
        final int mode = this.sortMode.get();
        Comparator<AppStatsItem> order;
        if (mode == 2) {
            order = Comparator.comparing(item -> item.appLabel == null ? "" : item.appLabel, String.CASE_INSENSITIVE_ORDER);
        } else if (mode == 1) {
            order = Comparator.comparingInt((AppStatsItem item) -> item.entry.filteredCount).reversed();
        } else {
            order = Comparator.comparingInt(AppStatsItem::getCount).reversed();
        }
        final Comparator<AppStatsItem> sorting = order;
        final io.reactivex.Observable<Object> rows = NotificationTracker.INSTANCE.cache.observeRecords()
                .flattenAsObservable(list -> (List<NotificationRecord>) list)
                .filter(record -> new ActionDispatcher2(13, this).test(record))
                .filter(record -> !oneDay || TimeUtil.getLocalDayNumber(record.postTime) == selectedDay)
                .groupBy(NotificationRecord::getEffectiveAppUID)
                .flatMapSingle(group -> group.toList())
                .map(list -> new AppStatsItem(this, new RuleStats(list)))
                .sorted(sorting)
                .map(item -> (Object) item);
        return io.reactivex.Observable.<Object>just(this.header).concatWith(rows);
    }

    @Override
    public final io.reactivex.ObservableTransformer createItemsStream() {
        return new BindingListAdapter.ItemFetcher(this) {
            @Override
            public BaseListItem fetchItem(Object value) {
                return (BaseListItem) value;
            }
        };
    }
}
