package app.filter;

import a0.s2_2;

import androidx.databinding.n;
import androidx.databinding.p_2;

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
    public final n<Map<Integer, Integer>> selectedCounts = new n<>();
    public final p_2 firstField;
    public final p_2 secondField;
    /**
     * Both start at -1, so the first callback whose field values differ from -1 triggers a
     * refresh.
     */
    public int startIndex = -1;
    public int endIndex = -1;

    public FilterViewModel(ComponentHost host, p_2 firstField, p_2 secondField) {
        super(host);
        this.firstField = firstField;
        this.secondField = secondField;
        // ListenerRegistrar receives this model and both fields, so every callback it creates
        // compares the pair and updates both indices together.
        s2_2.y0(new p_2[]{firstField, secondField}).i(new ListenerRegistrar(this, firstField, secondField));
    }

    /**
     * The key is picked from secondField.m0() only when this is called, so a later change there
     * needs a newly created comparator.
     */
    public static Comparator createComparator(FilterViewModel $this) {
        return Comparator.comparing($this.secondField.m0() != 2
                ? new MappingFunction(29)
                : new FunctionAdapter(2));
    }

    @Override
    public final io.reactivex.ObservableTransformer<Object, List<BaseListItem>> createItemsStream() {
        return new BindingListAdapter.ItemFetcher(this) {
            {
                addListener(new RxTransformer(this, 2));
                addListener(new LayoutTransformer(this, 2));
                addListener(new TaskFactory(2, this));
            }

            @Override
            public final BaseListItem fetchItem(Object obj) {
                // Every source object is cast to Rule, so any other type fails here with
                // ClassCastException.
                return new FilterCard(FilterViewModel.this, (Rule) obj);
            }
        };
    }

    @Override
    public final l_2<Object> createItemsSource() {
        RuleManager manager = RuleManager.instance;
        // The cache is reset before getRules is called, so this source does not reuse a result
        // cached earlier; keep this order.
        manager.cache = null;
        s_2 source = l_2.u(manager.getRules());
        ActivityDispatcher dispatcher = new ActivityDispatcher(26);
        io.reactivex.internal.operators.observable.ObservableFilter mapped = new io.reactivex.internal.operators.observable.ObservableFilter<>(source, dispatcher);
        CastMapper castMapper = new CastMapper(Object.class, 1);
        return new z_2<>(mapped, castMapper);
    }
}
