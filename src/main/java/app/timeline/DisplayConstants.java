package app.timeline;

import android.content.Context;
import android.content.res.Resources;
import android.text.format.DateUtils;

import androidx.databinding.Observable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableInt;

import com.mirotra.base.util.CrashReporter;
import com.mirotra.base.util.TimeUtil;
import com.mirotra.nq.R;
import com.uber.autodispose.ObservableSubscribeProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import app.chartdata.ScrollBarFragment;
import app.lifecycle.LifecycleEvent;
import app.notification.NotificationTracker;
import app.notification5.HourlyBarEntry;
import app.notification5.NotificationRecord;
import app.ui.BaseListItem;
import app.ui.BindingListAdapter;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The time bar's adapter (ScrollBarFragment.adapter): one NotificationFragment row per two-hour
 * window, from the current window back to the window of the oldest stored notification, newest
 * first like the history list. A window without notifications gets an empty placeholder entry.
 * The rows are rebuilt from the stored records (NotificationTracker's cached record list) when
 * the fragment starts and whenever a record arrives, until the fragment is destroyed. Callers
 * name this class under other packages too (chart., display., app.chart.DisplayConstants,
 * notifylist.NotificationAdapter): this is the one class.
 */
public final class DisplayConstants extends BindingListAdapter {
    /** One window of the bar: two hours, the unit TimeUtil.toUtcMillisOfTwoHours counts. */
    private static final long WINDOW_MS = 2L * DateUtils.HOUR_IN_MILLIS;

    public final ScrollBarFragment fragment;
    /**
     * The rows as an observable list (the RecyclerView's own list is BindingListAdapter.itemList,
     * which holds the same rows). It hides
     * BindingListAdapter's stream field of the same name.
     */
    public final ObservableArrayList<NotificationFragment> items = new ObservableArrayList<>();
    /**
     * The position of the row the bar shows (the window of ScrollBarFragment.lastScrollTime); 0
     * while that is the newest row or no row matches.
     */
    public final ObservableInt selection = new ObservableInt(0);
    /** Each row's label by its window: the scroll bar's caption reads the label of lastScrollTime. */
    public final HashMap<Long, CharSequence> labels = new HashMap<>();
    /** The name the scroll bar's binding gives labels. */
    public final HashMap<Long, CharSequence> dates = labels;
    /** The entries of the last build by window (entryAt's table). */
    public final Map<Long, HourlyBarEntry> entries = new ConcurrentHashMap<>();

    public DisplayConstants(ScrollBarFragment fragment) {
        super(fragment);
        this.fragment = fragment;
        fragment.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // 303 is lastScrollTime.
                if (propertyId == 303) {
                    updateSelection();
                }
            }
        });
        // Built now, and again (at most twice a second) for every record that arrives.
        io.reactivex.Observable<Object> changes = io.reactivex.Observable.<Object>just(Boolean.TRUE)
                .concatWith(NotificationTracker.INSTANCE.cache.updates
                        .throttleLast(500L, TimeUnit.MILLISECONDS).cast(Object.class));
        ((ObservableSubscribeProxy<Object>) changes.observeOn(AndroidSchedulers.mainThread())
                .as(fragment.<Object>untilState(LifecycleEvent.Destroy)))
                .subscribe(v -> refresh(), CrashReporter::reportError);
    }

    /** Rebuilds the rows from the stored records. */
    public final void refresh() {
        loading.set(true);
        ((ObservableSubscribeProxy<List<BaseListItem>>) createItemsSource()
                .compose(createItemsStream())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(fragment.<List<BaseListItem>>untilState(LifecycleEvent.Destroy)))
                .subscribe(this::setRows, CrashReporter::reportError);
    }

    /** The windows' entries, newest first: every window from now back to the oldest record. */
    @Override
    public final io.reactivex.Observable<Object> createItemsSource() {
        return NotificationTracker.INSTANCE.cache.observeRecords()
                .map(this::buildEntries)
                .flattenAsObservable(list -> list);
    }

    /** Entries to rows: each row gets its label and its count relative to the busiest window. */
    @Override
    public final ObservableTransformer<Object, List<BaseListItem>> createItemsStream() {
        return upstream -> upstream.toList().map(this::buildRows).toObservable();
    }

    /**
     * The entry of one window (absHour2): the built one, or an empty placeholder when the window
     * has no notifications.
     */
    public final HourlyBarEntry entryAt(long window) {
        HourlyBarEntry entry = entries.get(window);
        return entry != null ? entry : new HourlyBarEntry(getContext(), window);
    }

    /** getItem under the callers' name: null outside the list. */
    public final BaseListItem getSafeItem(int position) {
        return getItem(position);
    }

    /** The row's position, -1 when it is not in the list. */
    public final int getItemPosition(Object row) {
        try {
            return items.indexOf(row);
        } catch (Exception e) {
            return -1;
        }
    }

    private List<Object> buildEntries(List<NotificationRecord> records) {
        Context context = getContext();
        HashMap<Long, List<NotificationRecord>> byWindow = new HashMap<>();
        long oldest = Long.MAX_VALUE;
        for (NotificationRecord record : records) {
            if (record == null || record.postTime <= 0L) {
                continue;
            }
            long window = windowOf(record.postTime);
            byWindow.computeIfAbsent(window, w -> new ArrayList<>()).add(record);
            oldest = Math.min(oldest, window);
        }
        entries.clear();
        for (Map.Entry<Long, List<NotificationRecord>> group : byWindow.entrySet()) {
            entries.put(group.getKey(), new HourlyBarEntry(context, group.getKey(), group.getValue()));
        }
        ArrayList<Object> result = new ArrayList<>();
        if (oldest == Long.MAX_VALUE) {
            return result;
        }
        long newest = Math.max(windowOf(System.currentTimeMillis()), oldest);
        for (long window = newest; window >= oldest; window--) {
            result.add(entryAt(window));
        }
        return result;
    }

    private List<BaseListItem> buildRows(List<Object> list) {
        Context context = getContext();
        int max = 0;
        for (Object o : list) {
            max = Math.max(max, ((HourlyBarEntry) o).count);
        }
        ArrayList<BaseListItem> rows = new ArrayList<>();
        for (Object o : list) {
            HourlyBarEntry entry = (HourlyBarEntry) o;
            float progress = max > 0 ? entry.count / (float) max : 0f;
            rows.add(new NotificationFragment(fragment, entry, labelOf(context, entry), progress, 0));
        }
        return rows;
    }

    /**
     * "date time" and the count line for a window with notifications, the empty hint otherwise
     * (the same text app.view.ActionConsumer kind 10 builds).
     */
    private static CharSequence labelOf(Context context, HourlyBarEntry entry) {
        if (entry.count == 0) {
            return context.getString(R.string.hint_empty);
        }
        long start = entry.absHour2 * WINDOW_MS - TimeZone.getDefault().getRawOffset();
        // Flag 24 is DateUtils.FORMAT_SHOW_DATE | FORMAT_NO_YEAR.
        String date = DateUtils.formatDateTime(context, start, 24);
        String time = TimeUtil.formatTime(start);
        String label = context.getString(R.string.label_scroll_tl_time, date, time);
        Resources resources = context.getResources();
        return label + "\n" + resources.getQuantityString(R.plurals.detail_scroll_bar, entry.count,
                Integer.valueOf(entry.count), Integer.valueOf(entry.filteredCount));
    }

    /** The window TimeUtil.toUtcMillisOfTwoHours turns back into this time's window start. */
    private static long windowOf(long utcMs) {
        return Math.floorDiv(utcMs + TimeZone.getDefault().getRawOffset(), WINDOW_MS);
    }

    private void setRows(List<BaseListItem> rows) {
        itemList.clear();
        itemList.addAll(rows);
        labels.clear();
        ArrayList<NotificationFragment> fragments = new ArrayList<>();
        for (BaseListItem row : rows) {
            NotificationFragment fragmentRow = (NotificationFragment) row;
            fragments.add(fragmentRow);
            labels.put(fragmentRow.timeInfo.absHour2, fragmentRow.label);
        }
        notifyDataSetChanged();
        items.clear();
        items.addAll(fragments);
        state.set(rows.size());
        loading.set(false);
        updateSelection();
        // The bar's caption is the label of lastScrollTime: read it again.
        fragment.notifyPropertyChanged(303);
    }

    private void updateSelection() {
        long shown = fragment.lastScrollTime;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).timeInfo.absHour2 == shown) {
                selection.set(i);
                return;
            }
        }
        selection.set(0);
    }

    /** Read by app.branovel.ActionDispatcher kind 22 only to load the class (R8 class-init residue). */
    public static int mode;
}
