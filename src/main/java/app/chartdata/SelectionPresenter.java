/*
 * Presenter for picking apps, working on a PackageUser list shared with
 * NotificationFilterViewModel. initScope must run before onStart, because it takes that list,
 * which getSelectedItems and toggleItem then edit. It also reloads the item source when the search
 * presenter's progress passes a filter or the selection string changes. SelectionDataSource loads
 * packages on the computation scheduler, flattens, filters, sorts and maps them into items.
 * onStart keeps selectionCount equal to the list size and derives emptyVisible from the adapter's
 * count.
 */
package app.chartdata;

import android.content.Context;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;

import app.binding2.ForwardRunnable;
import app.binding2.IntConverter;
import app.binding2.Observables;
import app.binding2.RunnableOnChangeObserver;
import app.binding2.StringObservable;
import app.callback.ActionDispatcher2;
import app.callback.ActivityDispatcher;
import app.callback.CallbackAdapter;
import app.callback.FunctionDispatcher;
import app.callback.ValueMapper;
import app.events.RxUtils;
import app.lifecycle.ComponentHost;
import app.lifecycle.LifecycleEvent;
import app.lifecycle.ManagedComponent;
import app.notify2.CollatorFactory;
import app.pkg.PackageUser;
import app.tasks.LoaderCallable;
import app.ui.BindingListAdapter;
import app.view.BaseActivity;

import com.mirotra.base.util.ConfigDispatcher;

public final class SelectionPresenter extends ManagedComponent {

    public static final class SelectionDataSource extends BindingListAdapter {

        public static final int DEFAULT_COUNT = 0;
        /** Callers' name for DEFAULT_COUNT (a class-init read in app.callback.ActionDispatcher2 kind 11). */
        public static final int defaultCount = DEFAULT_COUNT;

        @Override
        public io.reactivex.Observable<Object> createItemsSource() {
            // LoaderCallable kind 2 runs on the computation scheduler; its result is flattened
            // into single elements by ActivityDispatcher kind 20, filtered by CallbackAdapter kind
            // 11, then sorted and mapped.
            LoaderCallable loader = new LoaderCallable(2, this);
            io.reactivex.Observable packages = new io.reactivex.internal.operators.observable.ObservableFromCallable<>(loader).subscribeOn(io.reactivex.schedulers.Schedulers.computation());
            ActivityDispatcher dispatcher = new ActivityDispatcher(20);
            io.reactivex.Observable expanded = packages.flatMapIterable(dispatcher);
            CallbackAdapter filter = new CallbackAdapter(11, this);
            io.reactivex.Observable filtered = new io.reactivex.internal.operators.observable.ObservableFilter<>(expanded, filter);
            Context context = getContext();
            // sorted buffers every element, so nothing reaches the mapper until the flattened
            // stream has completed.
            io.reactivex.Observable sorted = filtered.sorted(CollatorFactory.sortTransformer(context, new FunctionDispatcher(3)));
            ValueMapper mapper = new ValueMapper(16);
            return new io.reactivex.internal.operators.observable.ObservableMap<>(sorted, mapper);
        }

        /**
         * The same StringObservable the presenter holds as selectionState, passed in through the
         * constructor.
         */
        public final StringObservable selector;

        @Override
        public io.reactivex.ObservableTransformer createItemsStream() {
            // Each call returns a new SearchAppItemBinder over this data source.
            return new SearchAppItemBinder(this);
        }

        public SelectionDataSource(ComponentHost creator, StringObservable selector) {
            super(creator);
            this.selector = selector;
        }

    }

    public ObservableList<PackageUser> selectedItems;

    @Override
    public void initScope() {
        super.initScope();
        // Both the view model and its selectedItems list must exist; otherwise control reaches the
        // IllegalStateException at the end.
        NotificationFilterViewModel vm = (NotificationFilterViewModel) find(NotificationFilterViewModel.class);
        if (vm != null) {
            ObservableArrayList items = vm.selectedItems;
            if (items != null) {
                // The list is shared by reference, so additions and removals made through this
                // presenter change the view model's list too.
                this.selectedItems = items;
                SearchPresenter presenter = (SearchPresenter) find(SearchPresenter.class);
                androidx.databinding.ObservableFloat progress = presenter.progress;
                CallbackAdapter progressDispatcher = new CallbackAdapter(2, progress);
                io.reactivex.internal.operators.observable.ObservableCreate progressSource = new io.reactivex.internal.operators.observable.ObservableCreate<>(progressDispatcher);
                ConfigDispatcher config = new ConfigDispatcher(20);
                // Progress changes only trigger a reload after passing the ConfigDispatcher kind
                // 20 filter.
                io.reactivex.Observable obsSearching = new io.reactivex.internal.operators.observable.ObservableFilter<>(progressSource, config).cast(Object.class);
                StringObservable state = this.selectionState;
                final class Reload extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
                    Reload() {
                        super(1);
                    }

                    @Override
                    public Object invoke(Object o) {
                        // The emitted value is ignored; any qualifying progress or text change
                        // reloads the whole item source.
                        SelectionPresenter.this.itemSource.reload();
                        return kotlin.Unit.INSTANCE;
                    }
                }
                // The subscription is bound with untilState(Destroy), so reloads stop when the
                // presenter is destroyed.
                RxUtils.subscribeSafely((com.uber.autodispose.ObservableSubscribeProxy) obsSearching.mergeWith(Observables.stringChanges(state))
                        .as(this.untilState(LifecycleEvent.Destroy)), new Reload());
                return;
            }
        }
        throw new IllegalStateException();
    }

    public SelectionPresenter(BaseActivity activity) {
        super(activity);
        // selectionState is created first because the data source keeps it as its selector.
        this.selectionState = new StringObservable();
        this.itemSource = new SelectionDataSource(this, this.selectionState);
    }

    public final StringObservable selectionState;
    public final ObservableInt selectionCount = new ObservableInt(0);
    public final ObservableInt emptyVisible = new ObservableInt(0);
    public final SelectionDataSource itemSource;

    @Override
    public void onStart() {
        ObservableList selected = getSelectedItems();
        ObservableInt countField = this.selectionCount;
        ListSizeFunction sizeFunction = ListSizeFunction.INSTANCE;
        ForwardRunnable sync = new ForwardRunnable(countField, sizeFunction, selected, 2);
        // The runnable is run once right away and then registered through
        // RunnableOnChangeObserver, so the count is set before the first list change arrives.
        sync.run();
        selected.addOnListChangedCallback(new RunnableOnChangeObserver(sync, countField));
        ObservableInt adapterCount = this.itemSource.count;
        ObservableInt visible = this.emptyVisible;
        IntConverter converter = IntConverter.INSTANCE;
        Observables.onAnyChanged(adapterCount, null, visible, null,
                new androidx.emoji2.text.f(3, visible, converter, adapterCount));
    }

    public ObservableList<PackageUser> getSelectedItems() {
        final ObservableList<PackageUser> items = this.selectedItems;
        // Thrown when initScope has not yet assigned the shared list.
        if (items == null) {
            throw new IllegalStateException("selectedList has not been initialized");
        }
        return items;
    }

    @Override
    public int getLayoutId() {
        return 363;
    }

    public void toggleItem(SearchAppFragment rvvm) {
        // Present entries are removed and absent ones added, so two calls with the same app
        // restore the original selection.
        if (this.getSelectedItems().contains(rvvm.packageUser)) {
            this.getSelectedItems().remove(rvvm.packageUser);
        } else {
            this.getSelectedItems().add(rvvm.packageUser);
        }
    }

    /** The number of picked apps as the history filter model reads it (= selectionCount). */
    public final ObservableInt selectedCount = selectionCount;
}
