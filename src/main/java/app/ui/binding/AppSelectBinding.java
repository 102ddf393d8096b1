/*
 * Binds the app-selection screen's views (a root frame, a search bar with its edit field, a list,
 * a title, a hint and a floating button) to a SelectionPresenter, a ContentBinder and a
 * NotificationFilterViewModel. Setters and observed-field callbacks only set bits in dirtyFlags
 * and request a rebind. executeBindings later snapshots and clears those bits, then updates only
 * the views whose mask intersects them. Bit 32768 marks a full bind and is part of every mask, so
 * the first pass after construction sets everything, including the one-time listeners. Search text
 * typed by the user flows back into the presenter through textWatcher, and the button and list
 * callbacks route into the view models.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.actions.ActionClickListener;
import app.actions.IndexedClickListener;
import app.animation.Tween;
import app.binding.LayoutBindings;
import app.binding.MultiSupplier;
import app.binding.PayCodes;
import app.binding.ShapeBindings;
import app.binding.TouchInterceptorBinding;
import app.binding.ViewFadeBindings;
import app.binding2.StringObservable;
import app.chartdata.MuteStatusPage;
import app.chartdata.NotificationFilterViewModel;
import app.chartdata.SelectionPresenter;
import app.model.ContentBinder;
import app.model.FocusListener;
import app.pkg.PackageUser;
import app.stats.FactoryCache;
import app.stats.InsetsState;
import app.ui.BindingListAdapter;
import com.mirotra.base.util.recyclerView.AdvancedLinearLayoutManager;
import com.mirotra.nq.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import i4.b_2;

public final class AppSelectBinding extends RowBinding
		implements IndexedClickListener.OnItemClickCallback, ActionClickListener.Action {

    // Pushes the edited search text back into the presenter (two-way binding).
    public InverseBindingListener textWatcher = new InverseBindingListener() {
		@Override
		public final void onChange() {
			// The field's current text is stored only when both the presenter and its
			// selectionState are non-null; otherwise the edit is dropped without error.
			String str = TextViewBindingAdapter.getTextString((EditText) AppSelectBinding.this.searchEdit);
			SelectionPresenter selectionPresenter = (SelectionPresenter) AppSelectBinding.this.presenter;
			boolean present = selectionPresenter != null;
			if (present) {
				StringObservable stringObservable = selectionPresenter.selectionState;
				boolean hasState = stringObservable != null;
				if (!hasState) {
					present = false;
				}

				if (present) stringObservable.set(str);

			}
		}
	};

	/**
	 * Bits 1 through 4096 belong to registration slots 0 to 12, 8192 to the visible variable,
	 * 16384 to field 35 of the footer insets, and 32768 to a full bind. The -1 start value is
	 * replaced by 32768 when the constructor calls invalidateAll.
	 */
	public long dirtyFlags = -1;
	public final FrameLayout frameLayout;
	public final TextView titleView2;
	public final TextView hintView;
	public final IndexedClickListener clickListener;
	public final ActionClickListener recyclerListener;

	public AppSelectBinding(DataBindingComponent bindingComponent, View view) {
		// Seven views are mapped, and the private constructor casts bindings[0] to bindings[6] to
		// fixed view types, so the layout must supply them in that order.
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, null));
	}

	public final FloatingActionButton fab;
	public final RecyclerView recyclerView;
	public final EditText searchEdit;
	public final ConstraintLayout searchBar;
	public SelectionPresenter presenter;
	public ContentBinder viewModel;
	public NotificationFilterViewModel filterViewModel;
	public Boolean visible;
	public MuteStatusPage muteStatusPage;

	private AppSelectBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
		// 13 is the number of observable registration slots, matching cases 0 to 12 of
		// onFieldChange.
		super(bindingComponent, view, 13, (FloatingActionButton) bindings[4], (RecyclerView) bindings[1], (EditText) bindings[5], (ConstraintLayout) bindings[3]);
		fab = (FloatingActionButton) bindings[4];
		recyclerView = (RecyclerView) bindings[1];
		searchEdit = (EditText) bindings[5];
		searchBar = (ConstraintLayout) bindings[3];
		((FloatingActionButton) fab).setTag(null);
		frameLayout = (FrameLayout) bindings[0];
		frameLayout.setTag(null);
		titleView2 = (TextView) bindings[2];
		titleView2.setTag(null);
		hintView = (TextView) bindings[6];
		hintView.setTag(null);
		((RecyclerView) recyclerView).setTag(null);
		((EditText) searchEdit).setTag(null);
		((ConstraintLayout) searchBar).setTag(null);
		// Lets this binding be looked up from its root view.
		view.setTag(R.id.dataBinding, this);
		// Callback id 2 reaches onItemClick, which does not look at the id. The
		// ActionClickListener reaches onAction.
		clickListener = new IndexedClickListener(this, 2);
		recyclerListener = new ActionClickListener(this);
		invalidateAll();
	}

	/**
	 * Maps a change on registration slot i to its dirty bit, where field id 0 means the whole
	 * object changed. Slot 4 also accepts field 35 (bit 16384). Slot 8, the ContentBinder,
	 * forwards fields 17 and 18 to bits 4 and 16, the same bits used by its factory cache and
	 * footer insets. Any other field returns false, so no rebind follows.
	 */
	@Override
	public final boolean onFieldChange(int i, Object obj, int i2) {
        boolean changed = true;
        switch (i) {
		case 0:
			ObservableList observableList = (ObservableList) obj;
			if (i2 == 0) {
				synchronized (this) {
					this.dirtyFlags |= 1L;
				}
			} else changed = false;
			return changed;
		case 1:
			ObservableInt observableInt = (ObservableInt) obj;
			if (i2 == 0) {
				synchronized (this) {
					this.dirtyFlags |= 2L;
				}
			} else changed = false;
			return changed;
		case 2:
			FactoryCache factoryCache = (FactoryCache) obj;
			if (i2 == 0) {
				synchronized (this) {
					this.dirtyFlags |= 4L;
				}
			} else changed = false;
			return changed;
		case 3:
			ObservableInt observableInt2 = (ObservableInt) obj;
			if (i2 == 0) {
				synchronized (this) {
					this.dirtyFlags |= 8L;
				}
			} else changed = false;
			return changed;
		case 4:
			InsetsState insetsState = (InsetsState) obj;
			if (i2 == 0) {
				synchronized (this) {
					this.dirtyFlags |= 16L;
				}
			} else if (i2 == 35) {
				synchronized (this) {
					this.dirtyFlags |= 16384L;
				}
			} else changed = false;
			return changed;
		case 5:
			StringObservable stringObservable = (StringObservable) obj;
			if (i2 == 0) {
				synchronized (this) {
					this.dirtyFlags |= 32L;
				}
			} else changed = false;
			return changed;
		case 6:
			SelectionPresenter selectionPresenter = (SelectionPresenter) obj;
			if (i2 == 0) {
				synchronized (this) {
					this.dirtyFlags |= 64L;
				}
			} else changed = false;
			return changed;
		case 7:
			ObservableInt observableInt3 = (ObservableInt) obj;
			if (i2 == 0) {
				synchronized (this) {
					this.dirtyFlags |= 128L;
				}
			} else changed = false;
			return changed;
		case 8:
			ContentBinder contentBinder = (ContentBinder) obj;
			if (i2 == 0) {
				synchronized (this) {
					this.dirtyFlags |= 256L;
				}
			} else if (i2 == 17) {
				synchronized (this) {
					this.dirtyFlags |= 4L;
				}
			} else if (i2 == 18) {
				synchronized (this) {
					this.dirtyFlags |= 16L;
				}
			} else changed = false;
			return changed;
		case 9:
			NotificationFilterViewModel notificationFilterViewModel = (NotificationFilterViewModel) obj;
			if (i2 == 0) {
				synchronized (this) {
					this.dirtyFlags |= 512L;
				}
			} else changed = false;
			return changed;
		case 10:
			ObservableBoolean observableBoolean = (ObservableBoolean) obj;
			if (i2 == 0) {
				synchronized (this) {
					this.dirtyFlags |= 1024L;
				}
			} else changed = false;
			return changed;
		case 11:
			ObservableInt observableInt4 = (ObservableInt) obj;
			if (i2 == 0) {
				synchronized (this) {
					this.dirtyFlags |= 2048L;
				}
			} else changed = false;
			return changed;
		case 12:
			MuteStatusPage muteStatusPage = (MuteStatusPage) obj;
			if (i2 == 0) {
				synchronized (this) {
					this.dirtyFlags |= 4096L;
				}
			} else changed = false;
			return changed;
		default:
			return false;
		}
	}

	/**
	 * Ids 363, 371, 299 and 133 store the value, set its dirty bit, notify listeners and request a
	 * rebind. The first three also move their observable registration to the new object. Id 357
	 * only stores the page, and unknown ids return false.
	 */
	@Override
	public final boolean setVariable(int i, Object obj) {
		if (363 == i) {
			SelectionPresenter selectionPresenter = (SelectionPresenter) obj;
			updateRegistration(6, selectionPresenter);
			presenter = selectionPresenter;
			synchronized (this) {
				dirtyFlags |= 64;
			}
			notifyPropertyChanged(363);
			requestRebind();
		} else if (371 == i) {
			ContentBinder contentBinder = (ContentBinder) obj;
			updateRegistration(8, contentBinder);
			viewModel = contentBinder;
			synchronized (this) {
				dirtyFlags |= 256;
			}
			notifyPropertyChanged(371);
			requestRebind();
		} else if (299 == i) {
			NotificationFilterViewModel notificationFilterViewModel = (NotificationFilterViewModel) obj;
			updateRegistration(9, notificationFilterViewModel);
			filterViewModel = notificationFilterViewModel;
			synchronized (this) {
				dirtyFlags |= 512;
			}
			notifyPropertyChanged(299);
			requestRebind();
		} else if (133 == i) {
			visible = (Boolean) obj;
			synchronized (this) {
				dirtyFlags |= 8192;
			}
			notifyPropertyChanged(133);
			requestRebind();
		} else if (357 == i) muteStatusPage = (MuteStatusPage) obj;
		else return false;
		return true;
	}

	/**
	 * Fired by clickListener on the floating button. It runs the filter view model's fab action,
	 * or does nothing when no filter view model is set.
	 */
	@Override
	public final void onItemClick(int i, View view) {
		NotificationFilterViewModel notificationFilterViewModel = (NotificationFilterViewModel) this.filterViewModel;
		if ((notificationFilterViewModel != null ? 1 : 0) != 0) notificationFilterViewModel.context.fabClickAction.perform();
	}

	/**
	 * Fired by recyclerListener, which PayCodes.applyIfPresent attaches to the list. It asks the
	 * presenter's adapter to load items and does nothing if the presenter or adapter is missing.
	 */
	@Override
	public final void onAction() {
		SelectionPresenter selectionPresenter = (SelectionPresenter) this.presenter;
		if ((selectionPresenter != null ? 1 : 0) != 0) {
			BindingListAdapter recyclerViewAdapter = selectionPresenter.itemSource;
			if ((recyclerViewAdapter != null ? 1 : 0) != 0) recyclerViewAdapter.loadItems();
		}
	}

	@Override
	public final void executeBindings() {
		String searchText;
		BindingListAdapter adapter;
		String str;
		ObservableList<PackageUser> selectedList;
		long j;
        boolean empty;

        float recyclerPadding = 0.0f;
        float buttonPadding = 0.0f;
		// Snapshot and clear under the lock, so bits set while this pass runs are kept for the
		// next pass instead of being lost.
		synchronized (this) {
			j = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		SelectionPresenter selectionPresenter = (SelectionPresenter) this.presenter;
		ContentBinder contentBinder = this.viewModel;
		Boolean bool = (Boolean) this.visible;
		// 35049 is every presenter-side bit (1, 8, 32, 64, 128, 2048) plus 32768. Each presenter
		// setter below checks a mask inside this one, so when this branch is skipped the null and
		// false defaults are never applied.
		if ((35049 & j) != 0) {
			if ((32833 & j) != 0) {
				if (selectionPresenter != null) selectedList = selectionPresenter.getSelectedItems();
				else selectedList = null;
				// Re-registering on each pass moves the list observer to the presenter's current
				// list; passing null drops it.
				updateRegistration(0, selectedList);
			} else {
				selectedList = null;
			}
			if ((34888 & j) != 0) {
				ObservableInt emptyVisible;
				ObservableInt selectionCount;
				if (selectionPresenter != null) {
					emptyVisible = selectionPresenter.emptyVisible;
					selectionCount = selectionPresenter.selectionCount;
				} else {
					emptyVisible = null;
					selectionCount = null;
				}
				updateRegistration(3, emptyVisible);
				updateRegistration(11, selectionCount);
				// Each count becomes 0 when its observable is missing. For example, emptyVisible 3
				// and selectionCount 5 format app_select_hint with the arguments 3 and 5.
				str = this.hintView.getResources().getString(R.string.app_select_hint, Integer.valueOf(emptyVisible != null ? emptyVisible.get() : 0), Integer.valueOf(selectionCount != null ? selectionCount.get() : 0));
			} else {
				str = null;
			}
			if ((32864 & j) != 0) {
				StringObservable searchState;
				if (selectionPresenter != null) searchState = selectionPresenter.selectionState;
				else searchState = null;
				updateRegistration(5, searchState);
				searchText = searchState != null ? (String) searchState.get() : null;
			} else {
				searchText = null;
			}
			if ((32960 & j) != 0) {
				if (selectionPresenter != null) adapter = selectionPresenter.itemSource;
				else adapter = null;
				ObservableInt observableInt = null;
				if (adapter != null) observableInt = adapter.state;
				updateRegistration(7, observableInt);
				// A state of 0, or no adapter at all, counts as empty. For example, state 0 passes
				// true to setVisibleOrGone for titleView2, while any non-zero state passes false.
				empty = (observableInt != null ? observableInt.get() : 0) == 0;
			} else {
				adapter = null;
				empty = false;
			}
		} else {
			adapter = null;
			str = null;
			searchText = null;
			selectedList = null;
			empty = false;
		}
        boolean touchInterceptor = false;
        float contentPadding = 0.0f;
        float fitInsetsRight = 0.0f;
        // 50454 is every ContentBinder-side bit (2, 4, 16, 256, 1024, 16384) plus 32768.
        if ((50454 & j) != 0) {
			ObservableInt observableInt;
			if ((33026 & j) != 0) {
                if (contentBinder != null) {
					// Tracking the search bar's height as an observable means later height changes
					// rebind the list padding through slot 1.
					observableInt = ContentBinder.trackHeight(this.searchBar);
					contentPadding = contentBinder.dpToPx(8.0f);
				} else {
					observableInt = null;
				}
				updateRegistration(1, observableInt);
				// For example, a dpToPx(8) result of 24 plus a tracked height of 150 gives a
				// bottom padding of 174. Without a ContentBinder the padding is 0.
				recyclerPadding = contentPadding + (observableInt != null ? (float) observableInt.get() : 0.0f);
			}
			if ((33028 & j) != 0) {
				FactoryCache factoryCache;
				if (contentBinder != null) factoryCache = contentBinder.defaultFactory;
				else factoryCache = null;
				updateRegistration(2, factoryCache);
				Tween tween = null;
				if (factoryCache != null) tween = (Tween) factoryCache.get(R.id.a_app_filter_open);
				// With no tween the blend input is 0. The blended value is converted by dpToPx
				// only when a ContentBinder exists; otherwise buttonPadding stays 0.
				float appFilterProgress4dp = tween != null ? tween.blendIntPair(16, 24) : 0;
				if (contentBinder != null) buttonPadding = contentBinder.dpToPx(appFilterProgress4dp);
			}
			if ((49424 & j) != 0) {
				InsetsState insetsState;
				if (contentBinder != null) insetsState = contentBinder.footerState;
				else insetsState = null;
				updateRegistration(4, insetsState);
				// Re-read whenever slot 4 fires, either for the whole object or for field 35.
				if (insetsState != null) fitInsetsRight = insetsState.right;
			}
			if ((34048 & j) != 0) {
				ObservableBoolean focusState;
				if (contentBinder != null) {
					EditText editText = this.searchEdit;
					// Each run of this branch creates a fresh ObservableBoolean seeded with the
					// current focus and hands it to a FocusListener on the field. Slot 10 observes
					// it, so its changes rebind the touch interceptor.
					focusState = new ObservableBoolean(editText.hasFocus());
					editText.setOnFocusChangeListener(new FocusListener(focusState));
				} else focusState = null;
				updateRegistration(10, focusState);
				if (focusState != null) touchInterceptor = focusState.get();
			}
		}

		// Listeners, the layout manager and the text watcher are attached only in this full-bind
		// block.
		if ((32768 & j) != 0) {
			this.fab.setOnClickListener(this.clickListener);
			PayCodes.applyIfPresent(this.recyclerView, this.recyclerListener);
			RecyclerView recyclerView = (RecyclerView) this.recyclerView;
			getRoot().getContext();
			recyclerView.setLayoutManager(new AdvancedLinearLayoutManager());
			TextViewBindingAdapter.setTextWatcher(this.searchEdit, null, null, null, this.textWatcher);
		}
		// Visibility follows the visible variable (bit 8192).
		if ((40960 & j) != 0) ViewFadeBindings.setVisibleAnimated(this.frameLayout, bool, 0);
		if ((32960 & j) != 0) LayoutBindings.setVisibleOrGone(this.titleView2, empty);
		if ((34888 & j) != 0) TextViewBindingAdapter.setText(this.hintView, str);
		if ((33026 & j) != 0) ViewBindingAdapter.setPaddingBottom((RecyclerView) this.recyclerView, recyclerPadding);
		// The adapter is replaced only on a presenter change or a full bind. A change in the
		// adapter's state (bit 128) updates titleView2 but keeps the adapter.
		if ((32832 & j) != 0) ((RecyclerView) this.recyclerView).setAdapter(adapter);

		if ((32833 & j) != 0) {
			RecyclerView rv = this.recyclerView;
			// The supplier is built on every pass, but its get() runs only while no listener is
			// cached. A later selected list therefore does not replace the cached listener.
			MultiSupplier dragToSelectListenerSupplier = new MultiSupplier(1, selectedList, rv);
			// The drag-to-select listener is created once per RecyclerView and cached in its tag.
			Object tag = rv.getTag(R.id.binding_adapter_rv_drag_to_select_listener);
			if (tag == null) {
				tag = dragToSelectListenerSupplier.get();
				rv.setTag(R.id.binding_adapter_rv_drag_to_select_listener, tag);
			}
			b_2 dragToSelectTarget = (b_2) tag;
		}
		// This is the model-to-view half of the search text, driven by slot 5; textWatcher covers
		// the other direction.
		if ((32864 & j) != 0) TextViewBindingAdapter.setText(this.searchEdit, searchText);
		if ((34048 & j) != 0) TouchInterceptorBinding.setTouchInterceptor(this.searchBar, touchInterceptor);
		if ((49424 & j) != 0) ViewBindingAdapter.setPaddingRight((ConstraintLayout) this.searchBar, fitInsetsRight);
		if ((33028 & j) != 0) {
			// The filter-open padding fills both of the first two numeric slots, together with the
			// muted background color.
			ShapeBindings.applyShapeStyle(this.searchBar, null, buttonPadding, buttonPadding, 0.0f, 0.0f, null, 0.0f, 0.0f, 0.0f, getColorFromResource(this.searchBar, R.color.background_muted));
		}
	}

	/**
	 * True while any dirty bit, including a pending full bind, is waiting for executeBindings.
	 */
	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) return true;
			else return false;
		}
	}

	/**
	 * Replaces all pending bits with 32768. Every mask contains that bit, so the next pass rebinds
	 * everything.
	 */
	@Override
	public final void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 32768;
		}
		requestRebind();
	}
}
