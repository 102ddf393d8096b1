/*
 * Drives a rule list screen made of three parts: a tab row of action types with their rule counts,
 * a two-option sort selector, and an expand or collapse toggle. The selected tab and sort indices
 * are handed to a FilterViewModel. initScope binds the counts to the tabs and the toggle and sort
 * states to their labels and icons. It also subscribes, until Destroy, to ActionEvent and
 * RulesChangedEvent from the default SubjectRegistry. An ActionEvent with action 1 runs
 * ServiceResetAction through a CrossProcess call, and a RulesChangedEvent refreshes the view
 * model.
 */
package app.chartdata;

import android.content.Context;

import androidx.databinding.ObservableField;

import action.ActionTypes;
import kotlin.Unit;
import app.callback.ActivityDispatcher;
import app.callback.CallbackDispatcher;
import kotlin.collections.CollectionsKt;
import commands.ActionEvent;
import androidx.core.content.ContextCompat;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.SingleSubscribeProxy;
import events.RxUtils;
import app.events.SubjectRegistry;
import app.filter.FilterViewModel;
import app.flow.BooleanObserverHost;
import kotlin.jvm.functions.Function1;
import itemstate.ItemViewModel;
import itemstate.LabeledTabItem;
import app.lifecycle.LifecycleEvent;
import app.lifecycle.ManagedComponent;
import mapping.DrawableHelper;
import app.binding2.ForwardTaskRunnable;
import app.binding2.Observables;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.notify2.SpanUtils;
import app.ui.click.DrawableHolder;
import app.view.BaseActivity;

import com.mirotra.base.util.shuttle.CrossProcess;
import com.mirotra.nq.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class RuleListFragment extends ManagedComponent {
    public final ItemViewModel ruleState;
    public final androidx.databinding.ObservableInt actionRules;
    public final FilterViewModel viewModel;
    public final DrawableHolder toggleState;
    public final ItemViewModel sortState;

    public RuleListFragment(final BaseActivity baseActivity) {
        super(baseActivity);
        // Starts at Integer.MAX_VALUE, the same id as the "all" tab appended in initScope.
        this.ruleState = new ItemViewModel(Integer.MAX_VALUE, null, 2);
        // Sort index 0 is the id of the sort-by-time tab. The supplied function returns true for
        // every index, and this selector cannot expand.
        final ItemViewModel sortState = new ItemViewModel(0, index -> Boolean.TRUE, 1);
        sortState.expandable.set(false);
        this.sortState = sortState;
        this.toggleState = new DrawableHolder(new BooleanObserverHost(new ActivityDispatcher(13), new CallbackDispatcher(21)));
        // The filter model receives both selected index fields, so it shares them with the tab row
        // and the sort selector.
        this.viewModel = new FilterViewModel(this, this.ruleState.selectedIndexField, this.sortState.selectedIndexField);
        final androidx.databinding.ObservableInt actionRules = this.viewModel.actionRules;
        this.actionRules = actionRules;
    }

    @Override
    public final void initScope() {
        super.initScope();
        final ObservableField<Map<Integer, Integer>> actionRuleCount = this.viewModel.actionRuleCount;
        final ObservableField<List<LabeledTabItem>> items = this.ruleState.items;
        // Builds one tab per action type, labelled with its rule count, plus an "all" tab
        final Function1 bindItems = value -> {
            Map map = (Map) value;
            Iterable types = ActionTypes.AVAILABLE_ACTION_TYPES;
            ManagedComponent component = RuleListFragment.this;
            // The initial capacity is the size of the types collection, or 10 if that size is not
            // known.
            ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(types, 10));
            for (Integer type : (Iterable<Integer>) types) {
                BaseActivity context = component.context;
                String name = ActionTypes.getName(context, type);
                Integer count = map != null ? (Integer) map.get(type) : null;
                CharSequence label = count != null
                        ? name + " (" + count.intValue() + ")"
                        : SpanUtils.toSecondary(component.context, name);
                list.add(new LabeledTabItem(type.intValue(), label, name, null, 8));
            }
            // The "all" tab always comes last, and its id Integer.MAX_VALUE matches the initial
            // selection of ruleState.
            return CollectionsKt.plus(list,
                    CollectionsKt.listOf(new LabeledTabItem(Integer.MAX_VALUE,
                    RuleListFragment.this.context.getString(R.string.rule_filter_type_all), null, null, 12)));
        };
        // Wires actionRuleCount into items through bindItems, so the tab list is built from the
        // current count map.
        Observables.observeWithRunnable(actionRuleCount, null, items, null, new ForwardTaskRunnable(items, bindItems, actionRuleCount, 0));
        final DrawableHolder toggleState = this.toggleState;
        // False maps to the unfold-less label and true to the unfold-more label; the icon binding
        // below uses the same mapping.
        DrawableHelper.bindMapped(toggleState.state, toggleState.label, value -> {
            boolean expanded = (Boolean) value;
            Context context;
            int resId;
            if (!expanded) {
                context = RuleListFragment.this.context;
                resId = R.string.btn_unfold_less;
            } else {
                context = RuleListFragment.this.context;
                resId = R.string.btn_unfold_more;
            }
            return context.getString(resId);
        });
        DrawableHelper.bindMapped(toggleState.state, toggleState.drawable, value -> {
            boolean expanded = (Boolean) value;
            BaseActivity context;
            int resId;
            if (!expanded) {
                context = RuleListFragment.this.context;
                resId = R.drawable.ic_unfold_less_24;
            } else {
                context = RuleListFragment.this.context;
                resId = R.drawable.ic_unfold_more_24;
            }
            return ContextCompat.getDrawable(context, resId);
        });
        final ItemViewModel sortState = this.sortState;
        // Index 0 shows the time label and index 2 the count label. Any other index gives a null
        // label.
        DrawableHelper.bindMappedInt(sortState.selectedIndexField, sortState.selectedLabel, value -> {
            int index = ((Number) value).intValue();
            Context context;
            int resId;
            if (index != 0) {
                if (index != 2) {
                    return null;
                }
                context = RuleListFragment.this.context;
                resId = R.string.btn_filter_sort_by_count;
            } else {
                context = RuleListFragment.this.context;
                resId = R.string.btn_filter_sort_by_time;
            }
            return context.getString(resId);
        });
        // The tab ids 0 and 2 must match the indices that the label mapping above handles.
        sortState.items.set(java.util.Arrays.asList(new LabeledTabItem[] {
                new LabeledTabItem(0, this.context.getString(R.string.btn_filter_sort_by_time),
                        this.context.getString(R.string.label_sort_by_short), null, 8),
                new LabeledTabItem(2, this.context.getString(R.string.btn_filter_sort_by_count),
                        this.context.getString(R.string.label_sort_by_short), null, 8) }));
        final io.reactivex.Observable actionEvents = SubjectRegistry.getDefault().observe(ActionEvent.class).observeOn(AndroidSchedulers.mainThread());
        final LifecycleEvent destroy = LifecycleEvent.Destroy;
        RxUtils.subscribeObservable((ObservableSubscribeProxy) actionEvents.as(this.untilState(destroy)), value -> {
            int action = ((ActionEvent) value).action;
            // Only action 1 is handled; every other action value falls through and returns Unit.
            if (action == 1) {
                ManagedComponent component = RuleListFragment.this;
                // The call runs ServiceResetAction in the process behind this provider. It is
                // disposed at Destroy, and its result goes to ServiceResetCallback.
                CrossProcess process = CrossProcess.on("content://com.mirotra.np.S");
                BaseActivity context = component.context;
                RxUtils.subscribeSingle((SingleSubscribeProxy) process.with(context).call(ServiceResetAction.INSTANCE)
                        .as(component.untilState(LifecycleEvent.Destroy)), ServiceResetCallback.INSTANCE);
            }
            return Unit.INSTANCE;
        });
        RxUtils.subscribeObservable((ObservableSubscribeProxy) SubjectRegistry.getDefault().observe(RulesChangedEvent.class)
                .observeOn(AndroidSchedulers.mainThread()).as(this.untilState(destroy)), value -> {
            RuleListFragment.this.viewModel.refresh();
            return Unit.INSTANCE;
        });
    }

    @Override
    public final void onStop() {
        // Reloads on every resume, independent of RulesChangedEvent.
        this.viewModel.refresh();
    }

    @Override
    public final int getLayoutId() {
        return 113;
    }

    // Posted when the rules change; the list refreshes on it
    public static class RulesChangedEvent
    {
    }
}
