/*
 * Builds an analytics screen with one bar chart of daily values and two pie charts. loadData and
 * loadCharts both read the daily store from RecentRuleStore. Each filters and groups the records
 * on the io scheduler, finishes on the computation scheduler and delivers on the main thread,
 * unsubscribing at Destroy. styleChart configures a pie chart and then triggers loadCharts, which
 * waits until both pie fields are assigned. updateSummary fills the text fields and builds a pair
 * of PieData, and buildPieData limits each pie to ten slices plus one remainder slice.
 */
package app.chartdata;

import android.util.Pair;
import android.util.TypedValue;

import androidx.appcompat.app.AppCompatActivity;

import app.binding.IntMapper;
import app.callback.ActivityDispatcher;
import app.callback.CallbackDispatcher;
import callback.ErrorConsumer;
import app.callback.FunctionDispatcher2;
import app.callback.ItemPredicate;
import app.callback.ValueFunction;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import androidx.core.content.ContextCompat;
import core.CoreUtils;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.SingleSubscribeProxy;
import itemlist.SliceMapper;
import lifecycle.EntryResetConsumer;
import app.lifecycle.LifecycleEvent;
import app.lifecycle.ManagedComponent;
import lifecycle.MatchPredicate;
import lifecycle.MatchedEntryConsumer;
import listeners.ActionConsumer;
import listeners.ErrorLogger;
import com.github.mikephil.charting.highlight.Highlight;
import observables.KeyFunction;
import app.binding2.Observables;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import rxfunctions.RxFunction;
import settings.IntExtractor;
import app.notification.RecentRuleStore;
import app.notification5.PieChartEntry;
import text.ColorMapper;
import ui.ChartConsumer;
import app.view.BaseActivity;
import view.CapturingConsumer;
import view.CapturingFunction;

import com.mirotra.base.util.ConfigDispatcher;
import com.mirotra.nq.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;

import java.util.Collection;
import java.util.Comparator;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import java.util.List;

public final class OverviewFragment extends ManagedComponent implements OverviewPresenter {

    /**
     * Assigned in initScope from the first MainPresenter found; its selectedCount changes are
     * observed there.
     */
    public MainPresenter viewModel;
    /**
     * loadData returns without loading while this is null.
     */
    public BarChart barChart;
    public final SecondaryChartSetup totalLoader;
    public final PieChartSetup filteredLoader;
    public final BarChartSetup chartLoader;
    /**
     * loadCharts returns without loading until both pieTotal and pieFiltered are non-null.
     */
    public PieChart pieTotal;
    public PieChart pieFiltered;
    public boolean hasData;
    /**
     * Set by updateSummary from both sums, using quantity strings for plural forms.
     */
    public String descriptionText;
    public String summaryText;
    /**
     * Set by updateSummary from the first sum.
     */
    public String totalText;
    /**
     * Set by updateSummary from the second sum.
     */
    public String filteredText;

    public OverviewFragment(final BaseActivity activity) {
        super(activity);
        this.totalLoader = new SecondaryChartSetup(this);
        this.filteredLoader = new PieChartSetup(this);
        this.chartLoader = new BarChartSetup(this);
    }

    /**
     * Sums two per-entry values over the same list with two different extractors, formats them
     * into the total, filtered and description texts, and returns two PieData built from that list
     * with two different count functions. The quantity strings choose their form by each sum, so a
     * sum of 1 picks the one-item wording and 5 the plural one.
     */
    public static Pair updateSummary(final OverviewFragment fragment, final List list) {
        final int sum = list.stream().mapToInt(new IntExtractor(1)).sum();
        final int sum2 = list.stream().mapToInt(new IntMapper(1)).sum();
        fragment.filteredText = fragment.getContext().getString(R.string.pie_overview_filtered, Integer.valueOf(sum2));
        fragment.totalText = fragment.getContext().getString(R.string.pie_overview_total, Integer.valueOf(sum));
        fragment.descriptionText = fragment.getContext()
                .getString(R.string.description_app_analytics,
                fragment.getContext().getResources().getQuantityString(R.plurals.x_notifications, sum, Integer.valueOf(sum)),
                fragment.getContext().getResources().getQuantityString(R.plurals.x_times, sum2, Integer.valueOf(sum2)));
        // These events are sent only after all three text fields hold their new values.
        fragment.trackEvent(265);
        fragment.trackEvent(263);
        fragment.trackEvent(264);
        return Pair.create(fragment.buildPieData(list, new KeyFunction(1)),
                fragment.buildPieData(list, new android.support.v4.media.c_2()));
    }

    /**
     * Maps every record to a bar entry for one data set titled with the daily label. If any record
     * passes the fragment-bound predicate, one mapped value from those records is handed to a
     * consumer bound to the fragment. The returned data draws its values with
     * IntegerLabelFormatter in the primary text color.
     */
    public static BarData buildBarChart(final OverviewFragment fragment, final List list) {
        final List list2 = (List) list.stream().map(new FunctionDispatcher2(28)).collect(Collectors.toList());
        list.stream().filter(new ItemPredicate(10, fragment)).map(new ValueFunction(22)).findAny()
                .ifPresent(new CapturingConsumer(9, fragment));
        final BarDataSet dataSet = new BarDataSet(list2, fragment.getContext().getString(R.string.title_daily));
        dataSet.setColor(ContextCompat.getColor(fragment.getContext(), R.color.colorPrimaryContainer));
        dataSet.setHighlightColor(ContextCompat.getColor(fragment.getContext(), R.color.colorAccent));
        final BarData data = new BarData(dataSet);
        data.setDrawValues(true);
        data.setValueTextColor(ContextCompat.getColor(fragment.getContext(), R.color.typo_primary_text));
        data.setValueFormatter(new IntegerLabelFormatter());
        return data;
    }

    /**
     * Sorts the entries by a key derived from the count function and turns the first ten into
     * slices. Any further entries are summed into one remainder slice. For example, with 14
     * entries the first 10 become slices and the last 4 are summed. A sum of 9 then adds an
     * eleventh slice whose PieChartEntry holds 9 and the count 4.
     */
    public final PieData buildPieData(final List<PieChartEntry> list, final RxFunction<PieChartEntry, Integer> function) {
        final List list2 = (List) list.stream().sorted(Comparator.comparing(new CapturingFunction(5, function)))
                .collect(Collectors.toList());
        List list3 = (List) list2.stream().limit(10L).map(new SliceMapper(7, function)).collect(Collectors.toList());
        // Entries beyond the first ten are merged into a single remainder slice
        final int sum = list2.stream().skip(list3.size()).mapToInt(new ToIntMapper(0, function)).sum();
        // With ten or fewer entries nothing is skipped-over, so the sum is 0 and no remainder
        // slice is added. A remainder that sums to 0 is likewise dropped.
        if (sum > 0) {
            final PieEntry rest = new PieEntry(sum, new PieChartEntry(this.getContext(), sum, list2.size() - list3.size()));
            list3 = (List) Stream.concat(list3.stream(), Stream.of(rest)).collect(Collectors.toList());
        }
        // Colors are derived from the final slice list, remainder included, so the color list
        // lines up with the slices by index.
        final List list4 = (List) list3.stream().map(new FunctionDispatcher2(29)).map(new ColorMapper(27))
                .collect(Collectors.toList());
        final PieDataSet dataSet = new PieDataSet(list3, this.getContext().getString(R.string.title_overview));
        dataSet.setColors(list4);
        dataSet.setSliceSpace(0);
        return new PieData(dataSet);
    }

    /**
     * Applies the shared look to one pie chart and attaches a selection listener bound to that
     * chart. The closing loadCharts call only loads once the second pie has been assigned as well.
     */
    public final void styleChart(final PieChart pieChart) {
        pieChart.getDescription().enabled = false;
        pieChart.getLegend().enabled = false;
        pieChart.setBackgroundColor(ContextCompat.getColor(this.context, R.color.backgroundVibrant));
        pieChart.setNoDataText(this.context.getString(R.string.hint_empty));
        pieChart.setEntryLabelColor(ContextCompat.getColor(this.context, R.color.typo_primary_text));
        pieChart.setHoleColor(0);
        pieChart.setCenterTextColor(ContextCompat.getColor(this.context, R.color.typo_primary_text));
        final AppCompatActivity context = this.context;
        // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so 16 sp becomes pixels through the display
        // metrics; at a scaled density of 2.0 this gives 32 px.
        pieChart.setCenterTextSizePixels((int) TypedValue.applyDimension(2, 16.0f, context.getResources().getDisplayMetrics()));
        pieChart.setHoleRadius(54.0f);
        // Night mode removes the transparent circle (radius 0); otherwise it covers the full
        // radius of 100.
        pieChart.setTransparentCircleRadius(CoreUtils.isNightMode(this.context) ? 0.0f : 100.0f);
        pieChart.setRotationEnabled(false);
        pieChart.setOnChartValueSelectedListener(new ChartSelectListener(pieChart));
        this.loadCharts();
    }

    /**
     * Filters the daily records with a fragment-bound predicate on the io scheduler, groups them,
     * and flat-maps each group through chartLoader. On the computation scheduler it then sorts,
     * removes duplicates and collects the results into one list. That list is mapped by the
     * fragment-bound loader and consumed on the main thread until Destroy.
     */
    public final void loadData() {
        if (this.barChart == null) {
            return;
        }
        ((SingleSubscribeProxy) RecentRuleStore.INSTANCE.dailyStore().load().flatMapObservable(new ConfigDispatcher(11))
                .observeOn(Schedulers.io()).filter(new OverviewLoader(this, 3))
                .groupBy(new ActivityDispatcher(10)).flatMap(this.chartLoader).observeOn(Schedulers.computation())
                .sorted(Comparator.comparing(new FunctionDispatcher2(27))).distinct().toList()
                .map(new OverviewLoader(this, 4)).observeOn(AndroidSchedulers.mainThread())
                .as(this.untilState(LifecycleEvent.Destroy))).subscribe(new ChartDataConsumer(this, 0), new ErrorConsumer(14));
    }

    public final void loadCharts() {
        if (this.pieTotal == null) {
            return;
        }
        if (this.pieFiltered == null) {
            return;
        }
        // Same source as loadData, but grouped by a different key, with each group collected into
        // one pie entry.
        final Single cached = RecentRuleStore.INSTANCE.dailyStore().load();
        final ConfigDispatcher dispatcher = new ConfigDispatcher(10);
        final Observable loaded = cached.flatMapObservable(dispatcher).observeOn(Schedulers.io());
        final OverviewLoader loader = new OverviewLoader(this, 1);
        final Observable mapped = loaded.filter(loader).groupBy(new ActivityDispatcher(9))
                .flatMap(new CallbackDispatcher(17)).observeOn(Schedulers.computation());
        // Each grouped batch of records becomes one PieChartEntry built from its record list.
        final io.reactivex.functions.Function handler = records -> new PieChartEntry(this.getContext(), (List) records);
        final Single collected = mapped.map(handler).toList();
        // The collected list of pie entries is mapped by this fragment-bound loader before it
        // reaches filteredLoader on the main thread.
        final OverviewLoader summaryLoader = new OverviewLoader(this, 2);
        final SingleSubscribeProxy proxy = (SingleSubscribeProxy) collected.map(summaryLoader).observeOn(AndroidSchedulers.mainThread())
                .as(this.bindUntilEvent(LifecycleEvent.Destroy));
        final PieChartSetup updater = this.filteredLoader;
        proxy.subscribe(new ChartConsumer(3, updater), new ErrorConsumer(13));
    }

    /**
     * Needs a MainPresenter reachable through findFirst, because the lookup result is unwrapped
     * directly. Two subscriptions are then made, one to the presenter's selectedCount and one to
     * property 315 of this component, and both last until Destroy.
     */
    @Override
    public final void initScope() {
        super.initScope();
        final Observable presenterState = Observables.valueChanges(
                (this.viewModel = (MainPresenter) this.findFirst(MainPresenter.class).get()).selectedCount);
        final LifecycleEvent destroy = LifecycleEvent.Destroy;
        ((ObservableSubscribeProxy) presenterState.as(this.untilState(destroy))).subscribe(new ActionConsumer(5, this), new ErrorLogger(10));
        ((ObservableSubscribeProxy) Observables.observeProperty(315, this).as(this.untilState(destroy)))
                .subscribe(new ChartDataConsumer(this, 1), new ErrorConsumer(15));
    }

    @Override
    public final int getLayoutId() {
        return 14;
    }

    /**
     * Highlights the selection on one pie chart. Selecting a slice gives haptic feedback, runs a
     * consumer on every slice that matches the selected entry, and relabels that slice. Clearing
     * the selection runs a reset consumer on every slice.
     */
    public static final class ChartSelectListener implements OnChartValueSelectedListener
    {
        public final PieChart chart;

        public ChartSelectListener(final PieChart chart) {
            this.chart = chart;
        }

        @Override
        public final void onNothingSelected() {
            (((PieDataSet) ((PieData) this.chart.getData()).getDataSet()).getEntries()).stream()
                    .forEach(new EntryResetConsumer(6));
        }

        @Override
        public final void onValueSelected(final Entry entry, final Highlight highlight) {
            this.chart.performHapticFeedback(3);
            (((PieDataSet) ((PieData) this.chart.getData()).getDataSet()).getEntries()).stream()
                    .filter(new MatchPredicate(7, entry)).forEach(new MatchedEntryConsumer(2));
            // The cast relies on slices carrying PieChartEntry data, as those built by
            // buildPieData do.
            final PieEntry slice = (PieEntry) entry;
            slice.setLabel(((PieChartEntry) slice.getData()).description);
        }
    }
}
