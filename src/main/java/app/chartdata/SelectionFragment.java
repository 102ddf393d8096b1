/*
 * Lets the user pick the rules used for filtering, including an ALL_RULE marker. initScope must
 * run first. It adopts the selectedRules list of NotificationFilterViewModel and throws if that
 * model or list is missing, and it reloads the adapter on filtered SearchPresenter progress
 * changes. onStart sets countText once at start and again on each change to the selection list,
 * until DestroyView. SelectionAdapter builds its rows from rules returned by
 * SelectionItemsCallable and puts the machine-learning rule first when that setting is on.
 */
package app.chartdata;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import kotlin.Unit;
import app.callback.ActivityDispatcher;
import app.callback.CallbackAdapter;
import callback.CallbackCombiner;
import app.callback.CallbackDispatcher;
import com.uber.autodispose.ObservableSubscribeProxy;
import events.RxUtils;
import app.lifecycle.ComponentHost;
import app.lifecycle.LifecycleEvent;
import app.lifecycle.ManagedComponent;
import mapping.DrawableHelper;
import io.reactivex.Observable;
import io.reactivex.internal.operators.observable.ObservableCreate;
import io.reactivex.android.schedulers.AndroidSchedulers;
import settings.Prefs;
import app.notification.SettingsReader;
import app.notification5.Rule;
import app.ui.BindingListAdapter;
import app.view.BaseActivity;
import app.util.NullChecks;

import com.mirotra.nq.R;

public final class SelectionFragment extends ManagedComponent {
    /**
     * Holds the filter model's own list, not a copy, so toggles here change the model's selection.
     */
    public ObservableList<NotificationFilterViewModel.RuleFilterKey> selectedList;
    public final SelectionAdapter adapter;
    public String countText;

    public SelectionFragment(final BaseActivity activity) {
        super(activity);
        this.adapter = new SelectionAdapter(this);
    }

    /**
     * Throws if called before initScope has assigned the list.
     */
    public final ObservableList<NotificationFilterViewModel.RuleFilterKey> getSelectedList() {
        final ObservableList<NotificationFilterViewModel.RuleFilterKey> selectedList = this.selectedList;
        if (selectedList == null) {
            NullChecks.throwUninitialized("selectedList");
            throw null;
        }
        return selectedList;
    }

    /**
     * When ALL_RULE is present the whole list is cleared, individual rules included: [ALL_RULE, A]
     * becomes []. Otherwise only ALL_RULE is added, so [A] becomes [A, ALL_RULE].
     */
    public final void toggleSelectAll() {
        if (this.getSelectedList().contains(NotificationFilterViewModel.RuleFilterKey.ALL_RULE)) {
            this.getSelectedList().clear();
        } else {
            this.getSelectedList().add(NotificationFilterViewModel.RuleFilterKey.ALL_RULE);
        }
    }

    /**
     * Matches by the item's finder key, so toggling the same item twice restores the list.
     */
    public final void toggleItem(final FilterRuleItem rvvm) {
        if (this.getSelectedList().contains(rvvm.finder)) {
            this.getSelectedList().remove(rvvm.finder);
        } else {
            this.getSelectedList().add(rvvm.finder);
        }
    }

    @Override
    public final void initScope() {
        super.initScope();
        final NotificationFilterViewModel filterModel = (NotificationFilterViewModel) this.find(NotificationFilterViewModel.class);
        if (filterModel != null) {
            final ObservableArrayList selectedRules = filterModel.selectedRules;
            if (selectedRules != null) {
                this.selectedList = selectedRules;
                final Object searchPresenter = this.find(SearchPresenter.class);
                // The find result is cast and dereferenced directly, so a SearchPresenter must be
                // present.
                final androidx.databinding.ObservableFloat progress = ((SearchPresenter) searchPresenter).progress;
                final CallbackAdapter callbackAdapter = new CallbackAdapter(2, progress);
                // Turns progress updates into an Observable. Each value that passes the filter
                // reloads the adapter rows until Destroy.
                final ObservableCreate progressChanges = new ObservableCreate<>(callbackAdapter);
                final ActivityDispatcher dispatcher = new ActivityDispatcher(21);
                RxUtils.subscribeObservable((ObservableSubscribeProxy) progressChanges.filter(dispatcher)
                        .as(this.bindUntilEvent(LifecycleEvent.Destroy)), value -> {
                    SelectionFragment.this.adapter.refresh();
                    return Unit.INSTANCE;
                });
                return;
            }
        }
        // Reached when the filter model is missing or its selectedRules list is null.
        throw new IllegalStateException();
    }

    @Override
    public final void onStart() {
        final Observable listChanges = DrawableHelper.observeList(this.getSelectedList());
        final CallbackDispatcher dispatcher = new CallbackDispatcher(23);
        // startWith(0) makes the label appear once right away, before any list change.
        RxUtils.subscribeObservable((ObservableSubscribeProxy) listChanges.map(dispatcher).startWith(Observable.just(0))
                .observeOn(AndroidSchedulers.mainThread()).as(this.untilState(LifecycleEvent.DestroyView)), value -> {
            final SelectionFragment fragment = SelectionFragment.this;
            // The number comes from an integer preference that defaults to 0, not from the size of
            // the selection list.
            fragment.countText = fragment.context.getString(R.string.label_search_filters_count_all_message,
                    Integer.valueOf(Prefs.INSTANCE.preferences.getInt("662DD32", 0)));
            SelectionFragment.this.trackEvent(10);
            return Unit.INSTANCE;
        });
    }

    @Override
    public final int getLayoutId() {
        return 361;
    }

    public static final class SelectionAdapter extends BindingListAdapter
    {
        public static final int DEFAULT_VALUE;

        static {
            DEFAULT_VALUE = 0;
        }

        public SelectionAdapter(final ComponentHost finder) {
            super(finder);
        }

        /** Reloads the rule rows (SelectionFragment, on search progress). */
        public final void refresh() {
            loadItems();
        }

        @Override
        public final io.reactivex.ObservableTransformer createItemsStream() {
            return new FilterRuleItemFetcher(this);
        }

        @Override
        public final Observable<Object> createItemsSource() {
            final SelectionItemsCallable callable = new SelectionItemsCallable();
            final Observable source = Observable.fromCallable(callable);
            final CallbackCombiner combiner = new CallbackCombiner(17);
            final Observable items = source.flatMapIterable(combiner);
            return Observable.wrap(SettingsReader.isMachineLearningEnabled()
                    ? items.startWith(Rule.dismissByMachineLearning) : items).cast(Object.class);
        }
    }
}
