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
	public final androidx.databinding.q_2<PackageUser> items2;
	public final androidx.databinding.p_2 selection;
	public final androidx.databinding.m_2 extras;

	public boolean active = true;

	public AppSelectionViewModel(AppPickerViewModel owner, StringObservable source, androidx.databinding.l_2 items, androidx.databinding.p_2 selection, androidx.databinding.m_2 extras) {
		super(owner);
		this.source = source;
		items2 = items;
		this.selection = selection;
		this.extras = extras;
		((hd.s_2) ld.l_2.z(
						Observables.mapToValues(source),
						Observables.mapToOptional(selection)
				)
				.B(md.a_2.a())
				.b(bindUntilEvent(LifecycleEvent.Destroy)))
				.a(new ParamsChangedConsumer(0, this), new ErrorConsumer(0));
	}

	/**
	 * Static accessor so RowFactory can read the selected items without holding the field
	 * directly.
	 */
	public static androidx.databinding.q_2 getItems(AppSelectionViewModel viewModel) {
		return viewModel.items2;
	}

	@Override
	public final ld.p_2<Object, List<BaseListItem>> createItemsStream() {
		// Rows are built by RowFactory, which wraps each PackageUser in an AppItemViewModel.
		return new RowFactory(this, this);
	}

	@Override
	public final ld.l_2<Object> createItemsSource() {
		ld.l_2 left;
		left = new yd.r_2<>(
				new ValueCallable(0, this)
		).F(ie.a_2.b).q(new FunctionDispatcher(0));
		return new yd.z_2<>(left, new ActivityDispatcher(0));
	}
}
