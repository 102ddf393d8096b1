package app.callback;

import app.ui.BindingListAdapter;

/**
 * The app picker's row fetcher as its transformers see it (ScopedTransformer, CompositeTransformer,
 * RxTransformer, LayoutTransformer): RowFactory, with the picker list it belongs to as {@code outer}.
 */
public abstract class ConfigHolder extends BindingListAdapter.ItemFetcher {
	public AppSelectionViewModel outer;

	public ConfigHolder(BindingListAdapter adapter) {
		super(adapter);
	}
}
