/*
 * Keeps multi-selection state for a RecyclerView in a shared ObservableList. Each position is
 * resolved through getItem to a ContentHost row of a BindingListAdapter. That row's getPageState
 * value is the key stored in selectedItems. The i4.b_2.Receiver methods only delegate to the
 * ItemSelection methods, so drag selection and direct calls change the same list.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.RecyclerView;

import app.pkg.PackageUser;
import app.selection.ItemSelection;
import app.ui.BaseListItem;
import app.ui.BindingListAdapter;

public final class RecyclerSelectionHelper implements ItemSelection, i4.b_2.Receiver {
	public final @NonNull RecyclerView recyclerView;
	public final @NonNull ObservableList<Object> selectedItems;

	public RecyclerSelectionHelper(@NonNull RecyclerView recyclerView, @NonNull ObservableList<Object> selectedItems) {
		this.recyclerView = recyclerView;
		this.selectedItems = selectedItems;
	}

	@Override
	public boolean toggleItem(int position) {
		ContentHost item = getItem(position);
		if (item != null) {
			item.refresh();
			return true;
		}
		return false;
	}

	@Override
	public void setItemSelected(int position, boolean selected) {
		ContentHost item = getItem(position);
		if (item != null) {
			PackageUser pageState = item.getPageState();
			if (pageState != null) {
				if (selected) {
					// The contains check keeps one copy per PackageUser; ObservableList.add would
					// otherwise append a duplicate.
					if (!this.selectedItems.contains(pageState)) {
						selectedItems.add(pageState);
					}
				} else {
					// Removing a value that is not in the list does nothing.
					selectedItems.remove(pageState);
				}
			}
		}
	}

	@Override
	public boolean isItemSelected(int position) {
		ContentHost item = getItem(position);
		if (item != null) {
			PackageUser pageState = item.getPageState();
			if (pageState != null) {
				// Membership is tested by the PackageUser value, so two rows with the same page
				// state read as selected together.
				return this.selectedItems.contains(pageState);
			}
		}
		return false;
	}

	/**
	 * i4.b_2.Receiver (the drag-to-select listener): the adapter's row count, 0 without an adapter.
	 */
	@Override
	public int getItemCount() {
		RecyclerView.Adapter<?> adapter = this.recyclerView.getAdapter();
		return adapter != null ? adapter.getItemCount() : 0;
	}

	@Override
	public boolean isSelected(int position) {
		return isItemSelected(position);
	}

	@Override
	public void setSelected(int position, boolean selected) {
		setItemSelected(position, selected);
	}

	/**
	 * Returns null when there is no adapter, when the adapter is not a BindingListAdapter, or when
	 * the row at that position is not a ContentHost.
	 */
	public @Nullable ContentHost getItem(int position) {
		RecyclerView.Adapter<?> adapter = this.recyclerView.getAdapter();
		if (adapter != null) {
			BindingListAdapter bindingListAdapter = adapter instanceof BindingListAdapter
					? (BindingListAdapter) adapter : null;
			if (bindingListAdapter != null) {
				BaseListItem item = bindingListAdapter.getItem(position);
				if (item instanceof ContentHost) {
					return (ContentHost) item;
				}
				return null;
			}
		}
		return null;
	}
}
