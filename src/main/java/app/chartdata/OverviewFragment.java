package app.chartdata;

import android.util.Pair;
import android.util.TypedValue;

import androidx.appcompat.app.AppCompatActivity;

import app.binding.IntMapper;
import app.callback.ActionHandler;
import app.callback.ActivityDispatcher;
import app.callback.CallbackDispatcher;
import callback.ErrorConsumer;
import app.callback.FunctionDispatcher;
import app.callback.ItemPredicate;
import app.callback.ValueFunction;
import chartlisteners.ValueSelectedListener;
import chartmodel.BarChartData;
import chartmodel.BarChartDataSet;
import chartmodel.ChartEntry;
import chartmodel.PieChartData;
import chartmodel.PieChartDataSet;
import chartmodel.PieSlice;
import androidx.core.content.ContextCompat;
import core.CoreUtils;
import dispose.ObservableProxy;
import dispose.SingleProxy;
import itemlist.SliceMapper;
import lifecycle.EntryResetConsumer;
import app.lifecycle.LifecycleEvent;
import app.lifecycle.ManagedComponent;
import lifecycle.MatchPredicate;
import lifecycle.MatchedEntryConsumer;
import listeners.ActionConsumer;
import listeners.ErrorLogger;
import mixed.SingleFlatMapObservable;
import observables.KeyFunction;
import app.binding2.Observables;
import operators.MapObservable;
import operators.ObserveOnObservable;
import operators.PeekObservable;
import operators.ToListSingle;
import rx.RxObservable;
import rx.RxSingle;
import rxandroid.MainSchedulers;
import rxfunctions.RxFunction;
import schedulers.RxSchedulers;
import settings.IntExtractor;
import app.notification.RecentRuleStore;
import singles.MapSingle;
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

/**
 * Overview with a daily bar chart and two pie charts, total and filtered. The chart fields are set
 * later, so the loaders return early until the views exist.
 */
public final class OverviewFragment extends ManagedComponent {

    public MainPresenter viewModel;
    public BarChart barChart;
    public final SecondaryChartSetup totalLoader;
    public final PieChartSetup filteredLoader;
    public final BarChartSetup chartLoader;
    public PieChart pieTotal;
    public PieChart pieFiltered;
    public boolean hasData;
    public String descriptionText;
    public String summaryText;
    public String totalText;
    public String filteredText;

    public OverviewFragment(final BaseActivity activity) {
        super(activity);
        this.totalLoader = new SecondaryChartSetup(this);
        this.filteredLoader = new PieChartSetup(this);
        this.chartLoader = new BarChartSetup(this);
    }

    /**
     * sum feeds the total text and sum2 feeds the filtered text. Each count also selects its
     * plural form, e.g. 1 picks the singular. Returns the total pie data first and the filtered
     * pie data second, each keyed by its own function.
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
        fragment.trackEvent(265);
        fragment.trackEvent(263);
        fragment.trackEvent(264);
        return Pair.create(fragment.buildPieData(list, new KeyFunction(1)),
                fragment.buildPieData(list, new android.support.v4.media.c_2()));
    }

    public static BarChartData buildBarChart(final OverviewFragment fragment, final List list) {
        // Besides building the bar entries, this passes at most one matching value to the fragment
        // consumer.
        final List list2 = (List) list.stream().map(new FunctionDispatcher(28)).collect(Collectors.toList());
        list.stream().filter(new ItemPredicate(10, fragment)).map(new ValueFunction(22)).findAny()
                .ifPresent(new CapturingConsumer(9, fragment));
        final BarChartDataSet dataSet = new BarChartDataSet(fragment.getContext().getString(R.string.title_daily), list2);
        dataSet.setColor(ContextCompat.getColor(fragment.getContext(), R.color.colorPrimaryContainer));
        dataSet.setHighlightColor(ContextCompat.getColor(fragment.getContext(), R.color.colorAccent));
        final BarChartData data = new BarChartData(dataSet);
        data.enableValues();
        data.setValueTextColor(ContextCompat.getColor(fragment.getContext(), R.color.typo_primary_text));
        data.setValueFormatter(new IntegerLabelFormatter());
        return data;
    }

    /**
     * Sorts by a key from function, keeps ten slices and folds the rest into one.
     */
    public final PieChartData buildPieData(final List<PieChartEntry> list, final RxFunction<PieChartEntry, Integer> function) {
        final List list2 = (List) list.stream().sorted(Comparator.comparing(new CapturingFunction(5, function)))
                .collect(Collectors.toList());
        List list3 = (List) list2.stream().limit(10L).map(new SliceMapper(7, function)).collect(Collectors.toList());
        // Entries beyond the first ten are merged into a single remainder slice
        final int sum = list2.stream().skip(list3.size()).mapToInt(new ToIntMapper(0, function)).sum();
        if (sum > 0) {
            final PieSlice rest = new PieSlice(sum, new PieChartEntry(this.getContext(), sum, list2.size() - list3.size()));
            list3 = (List) Stream.concat(list3.stream(), Stream.of(rest)).collect(Collectors.toList());
        }
        // One color per slice, in slice order. It must be built after the remainder slice is
        // appended, or the colors and slices fall out of step.
        final List list4 = (List) list3.stream().map(new FunctionDispatcher(29)).map(new ColorMapper(27))
                .collect(Collectors.toList());
        final PieChartDataSet dataSet = new PieChartDataSet(this.getContext().getString(R.string.title_overview), list3);
        dataSet.setColors(list4);
        dataSet.setSliceSpace(0);
        return new PieChartData(dataSet);
    }

    public final void styleChart(final PieChart pieChart) {
        pieChart.getDescription().a = false;
        pieChart.getLegend().a = false;
        pieChart.setBackgroundColor(ContextCompat.getColor(this.context, R.color.backgroundVibrant));
        pieChart.setNoDataText(this.context.getString(R.string.hint_empty));
        pieChart.setEntryLabelColor(ContextCompat.getColor(this.context, R.color.typo_primary_text));
        // 0 is fully transparent ARGB, so the background shows through the hole.
        pieChart.setHoleColor(0);
        pieChart.setCenterTextColor(ContextCompat.getColor(this.context, R.color.typo_primary_text));
        final AppCompatActivity context = this.context;
        // Unit 2 is COMPLEX_UNIT_SP, so 16sp is converted to pixels for the current display.
        pieChart.setCenterTextSizePixels((int) TypedValue.applyDimension(2, 16.0f, context.getResources().getDisplayMetrics()));
        pieChart.setHoleRadius(54.0f);
        // Night mode sets the radius to 0, which hides the transparent circle.
        pieChart.setTransparentCircleRadius(CoreUtils.isNightMode(this.context) ? 0.0f : 100.0f);
        pieChart.setRotationEnabled(false);
        pieChart.setOnChartValueSelectedListener(new ChartSelectListener(pieChart));
        // loadCharts returns until both pies are styled, so only the second styleChart call
        // actually loads data.
        this.loadCharts();
    }

    /**
     * No-op until barChart is bound. Loads the daily store on io, sorts on computation, drops
     * duplicates and delivers the list on the main thread, disposed on Destroy.
     */
    public final void loadData() {
        if (this.barChart == null) {
            return;
        }
        ((SingleProxy) RecentRuleStore.INSTANCE.dailyStore().load().flatMapObservable(new ConfigDispatcher(11))
                .observeOn(RxSchedulers.io()).doOnNext(new OverviewLoader(this, 3))
                .map(new ActivityDispatcher(10)).doOnError(new OverviewErrorHandler(this)).observeOn(RxSchedulers.computation())
                .sorted(Comparator.comparing(new FunctionDispatcher(27))).distinct().toList()
                .doOnSuccess(new OverviewLoader(this, 4)).observeOn(MainSchedulers.mainThread())
                .to(this.untilState(LifecycleEvent.Destroy))).subscribe(new OverviewConsumer(this, 0), new ErrorConsumer(14));
    }

    /**
     * Needs both pie charts. Cached data is mapped on io and collected on computation, then handed
     * to PieDataUpdater on the main thread until Destroy.
     */
    public final void loadCharts() {
        if (this.pieTotal == null) {
            return;
        }
        if (this.pieFiltered == null) {
            return;
        }
        final RxSingle cached = RecentRuleStore.INSTANCE.cache.load();
        final ConfigDispatcher dispatcher = new ConfigDispatcher(10);
        final ObserveOnObservable loaded = new SingleFlatMapObservable<>(cached, dispatcher).observeOn(RxSchedulers.IO);
        final OverviewLoader loader = new OverviewLoader(this, 1);
        final ObserveOnObservable mapped = new PeekObservable<>(loaded, loader).map(new ActivityDispatcher(9))
                .doOnError(new CallbackDispatcher(17)).observeOn(RxSchedulers.COMPUTATION);
        final ActionHandler handler = new ActionHandler(13, this);
        final ToListSingle collected = new MapObservable<>(mapped, handler).toList();
        final OverviewLoader summaryLoader = new OverviewLoader(this, 2);
        final SingleProxy proxy = (SingleProxy) new MapSingle<>(collected, summaryLoader).observeOn(MainSchedulers.mainThread())
                .to(this.bindUntilEvent(LifecycleEvent.Destroy));
        final PieDataUpdater updater = new PieDataUpdater(this);
        proxy.subscribe(new ChartConsumer(3, updater), new ErrorConsumer(13));
    }

    @Override
    public final void initScope() {
        super.initScope();
        // viewModel is assigned here. get() expects a MainPresenter to be present.
        final RxObservable presenterState = Observables.toObservable(
                (this.viewModel = (MainPresenter) this.findFirst(MainPresenter.class).get()).filterState);
        final LifecycleEvent destroy = LifecycleEvent.Destroy;
        ((ObservableProxy) presenterState.to(this.untilState(destroy))).subscribe(new ActionConsumer(5, this), new ErrorLogger(10));
        ((ObservableProxy) Observables.observeProperty(315, this).to(this.untilState(destroy)))
                .subscribe(new OverviewConsumer(this, 1), new ErrorConsumer(15));
    }

    @Override
    public final int getLayoutId() {
        return 14;
    }

    public static final class ChartSelectListener implements ValueSelectedListener
    {
        public final PieChart chart;

        public ChartSelectListener(final PieChart chart) {
            this.chart = chart;
        }

        /**
         * Clearing the selection resets every entry of the pie.
         */
        @Override
        public final void onNothingSelected() {
            (((PieChartDataSet) ((PieChartData) this.chart.getData()).getDataSet()).getEntries()).stream()
                    .forEach(new EntryResetConsumer(6));
        }

        /**
         * Restyles the entries that match the selection. The cast assumes entry is a PieSlice
         * whose data is a PieChartEntry, whose description becomes the label.
         */
        @Override
        public final void onValueSelected(final ChartEntry entry) {
            this.chart.performHapticFeedback(3);
            (((PieChartDataSet) ((PieChartData) this.chart.getData()).getDataSet()).getEntries()).stream()
                    .filter(new MatchPredicate(7, entry)).forEach(new MatchedEntryConsumer(2));
            final PieSlice slice = (PieSlice) entry;
            slice.setLabel(((PieChartEntry) slice.getData()).description);
        }
    }
}
