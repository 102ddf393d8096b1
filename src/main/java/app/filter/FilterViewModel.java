/*
 * Supplies the rule list: createItemsSource emits the rules RuleManager returns, filtered and
 * cast, and createItemsStream wraps each remaining Rule in a FilterCard. The constructor hooks
 * SelectionChangedCallback onto the two ObservableInt fields, so changed values are copied into
 * startIndex and endIndex and refresh() reloads. CountsUpdateTask fills selectedCounts, and
 * createComparator picks a sort key from secondField.
 */
package app.filter;

import a0.s2_2;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import app.callback.ActivityDispatcher;
import app.callback.LayoutTransformer;
import app.callback.RxTransformer;
import app.chartdata.FunctionAdapter;
import app.events.CastMapper;
import app.lifecycle.ComponentHost;
import app.notification.RuleManager;
import app.notification5.Rule;
import app.notifications.TaskFactory;
import app.notify2.MappingFunction;
import app.ui.BaseListItem;
import app.ui.BindingListAdapter;

import java.util.Comparator;

import java.util.Comparator;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

import io.reactivex.internal.operators.observable.ObservableFromIterable;
import io.reactivex.internal.operators.observable.ObservableMap;

public final class FilterViewModel extends BindingListAdapter {

    public static final int defaultMode = 0;
    public final ObservableField<Map<Integer, Integer>> selectedCounts = new ObservableField<>();
    public final ObservableInt firstField;
    public final ObservableInt secondField;
    /**
     * -1 marks that no range has been seen yet, so the first callback with field values other than
     * -1 differs and triggers a load.
     */
    public int startIndex = -1;
    public int endIndex = -1;

    public FilterViewModel(ComponentHost host, ObservableInt firstField, ObservableInt secondField) {
        super(host);
        this.firstField = firstField;
        this.secondField = secondField;
        s2_2.y0(new ObservableInt[]{firstField, secondField}).forEach(new ListenerRegistrar(this, firstField, secondField));
    }

    /**
     * The key is chosen when this is called: secondField equal to 2 sorts by the FunctionAdapter
     * key, and any other value by the MappingFunction key. A later change to secondField needs a
     * new comparator.
     */
    public static Comparator createComparator(FilterViewModel $this) {
        return Comparator.comparing($this.secondField.get() != 2
                ? new MappingFunction(29)
                : new FunctionAdapter(2));
    }

    @Override
    public final io.reactivex.ObservableTransformer<Object, List<BaseListItem>> createItemsStream() {
        return new BindingListAdapter.ItemFetcher(this) {
            {
                // Inside this initializer, this is the ItemFetcher, not the view model, so each
                // listener is bound to the fetcher.
                addListener(new RxTransformer(this, 2));
                addListener(new LayoutTransformer(this, 2));
                addListener(new TaskFactory(2, this));
            }

            @Override
            public final BaseListItem fetchItem(Object obj) {
                return new FilterCard(FilterViewModel.this, (Rule) obj);
            }
        };
    }

    @Override
    public final Observable<Object> createItemsSource() {
        RuleManager manager = RuleManager.instance;
        // The rules field is cleared before getRules() is called, so the source is built from
        // whatever getRules() returns after that reset.
        manager.rules = null;
        Observable source = Observable.fromIterable(manager.getRules());
        ActivityDispatcher dispatcher = new ActivityDispatcher(26);
        io.reactivex.internal.operators.observable.ObservableFilter mapped = new io.reactivex.internal.operators.observable.ObservableFilter<>(source, dispatcher);
        CastMapper castMapper = new CastMapper(Object.class, 1);
        return new ObservableMap<>(mapped, castMapper);
    }

    /** Static field read by app.chartdata.FunctionAdapter kind 2 as R8's class-init residue (value unused). */
    public static int sortType;

    /**
     * Reloads the cards (the range fields changed): callers' name for loadItems().
     */
    public final void refresh() {
        loadItems();
    }

    /** RuleListFragment's name for selectedCounts (rules per action type). */
    public final ObservableField<Map<Integer, Integer>> actionRuleCount = selectedCounts;

    /** The number of listed rules as RuleListFragment and the rule list bindings read it (= state, the row count). */
    public final androidx.databinding.ObservableInt actionRules = state;
}
