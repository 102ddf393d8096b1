/*
 * Backs a list of apps to pick from, built on BindingListAdapter. The caller supplies the query
 * text, the shared list of apps already chosen, a selection index and an extras flag, and they are
 * kept as public fields. The constructor reacts to changes in the query and the selection for the
 * view model's lifetime. createItemsSource and createItemsStream supply the data and the
 * row-building pipeline that the base adapter runs on each load.
 */
package app.callback;

import app.binding2.Observables;
import app.binding2.StringObservable;
import app.listeners.AppPickerViewModel;
import app.lifecycle.LifecycleEvent;
import app.pkg.PackageUser;
import app.ui.BaseListItem;
import app.ui.BindingListAdapter;

import java.util.List;

public final class AppSelectionViewModel extends BindingListAdapter {

	public final StringObservable source;
	public final androidx.databinding.ObservableList<PackageUser> items2;
	public final androidx.databinding.ObservableInt selection;
	public final androidx.databinding.ObservableBoolean extras;

	public boolean filterDisabled = true;

	/**
	 * Each new query value or selection change is delivered on the main thread to ActionDispatcher
	 * kind 0, and errors go to ErrorConsumer kind 0. The subscription ends at the Destroy
	 * lifecycle event.
	 */
	public AppSelectionViewModel(AppPickerViewModel owner, StringObservable source, androidx.databinding.ObservableArrayList items, androidx.databinding.ObservableInt selection, androidx.databinding.ObservableBoolean extras) {
		super(owner);
		this.source = source;
		items2 = items;
		this.selection = selection;
		this.extras = extras;
		((com.uber.autodispose.ObservableSubscribeProxy) io.reactivex.Observable.merge(
						Observables.mapToValues(source),
						Observables.mapToOptional(selection)
				)
				.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
				.as(untilState(LifecycleEvent.Destroy)))
				.subscribe(new ActionDispatcher(0, this), new app.listeners.ErrorConsumer(0));
	}

	/**
	 * RowFactory.isSelectable reads the chosen apps through this accessor.
	 */
	public static androidx.databinding.ObservableList getItems(AppSelectionViewModel viewModel) {
		return viewModel.items2;
	}

	/**
	 * Reloads the rows; runs whenever the query text or the selection changes.
	 */
	public final void refresh() {
		loadItems();
	}

	@Override
	public final io.reactivex.ObservableTransformer<Object, List<BaseListItem>> createItemsStream() {
		return new RowFactory(this, this);
	}

	@Override
	public final io.reactivex.Observable<Object> createItemsSource() {
		// The callable runs off the main thread on the computation scheduler. FunctionDispatcher
		// kind 0 expands its result, and ActivityDispatcher kind 0 then maps each element.
		io.reactivex.Observable left;
		left = new io.reactivex.internal.operators.observable.ObservableFromCallable<>(
				new ValueCallable(0, this)
		).subscribeOn(io.reactivex.schedulers.Schedulers.computation()).flatMap(new FunctionDispatcher(0));
		return new io.reactivex.internal.operators.observable.ObservableMap<>(left, new ActivityDispatcher(0));
	}
	/** What AppFilterBinding watches to redo the picker's summary: the rows' loading flag (a load ends with the new rows). */
	public final androidx.databinding.ObservableBoolean itemChanges = loading;

	/** The number of apps in the list (the rows; app.listeners.ActionConsumer kind 0's hint), = BindingListAdapter.state. */
	public final androidx.databinding.ObservableInt appCount = state;
}
