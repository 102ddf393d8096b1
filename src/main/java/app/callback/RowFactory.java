/*
 * Builds the rows of the app picker for AppSelectionViewModel: each loaded PackageUser becomes an
 * AppItemViewModel, after passing through the transformers added in the constructor.
 */
package app.callback;

import app.listeners.AppItemViewModel;
import app.pkg.PackageUser;
import app.ui.BaseListItem;
import app.ui.BindingListAdapter;

import java.util.Collection;

public final class RowFactory extends ConfigHolder {
	public final AppSelectionViewModel owner;

	public RowFactory(AppSelectionViewModel owner, BindingListAdapter adapter) {
		super(adapter);
		this.owner = owner;
		this.outer = owner;
		// The transformers are added in this order, with ScopedTransformer both first (kind 0) and
		// last (kind 1).
		addTransformer(new ScopedTransformer(this, 0));
		addTransformer(new CompositeTransformer(this, 0));
		addTransformer(new RxTransformer(this, 0));
		addTransformer(new LayoutTransformer(this, 0));
		addTransformer(new ScopedTransformer(this, 1));
	}

	@Override
	public final BaseListItem fetchItem(Object obj) {
		return new AppItemViewModel(owner, (PackageUser) obj);
	}

	public static boolean isSelectable(RowFactory _this, BaseListItem baseListItem) {
		// Rows of any other type are always selectable.
		if (!(baseListItem instanceof AppItemViewModel)) return true;
		AppItemViewModel appItem = ((AppItemViewModel) baseListItem);
		// whether the app is already in the list
		return (AppSelectionViewModel.getItems(_this.owner)).stream()
				.anyMatch(new ItemPredicate(0, appItem));
	}
}
