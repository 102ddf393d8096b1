/*
 * Binds a searchable, filterable app list screen (search bar, filter panel, three filter check
 * boxes, list, touch overlay, menu button and an included app row) to an AppPickerViewModel and a
 * ContentBinder. Each observable read in executeBindings is registered under a numbered slot, and
 * when one changes onFieldChange sets that slot's bit in mDirtyFlags so the next executeBindings
 * reruns only the blocks whose masks include the bit. setVariable supplies the two inputs, taps
 * come back through onItemClick by source id, and the nested AppItemViewModel wires the list when
 * the list view is bound. The constructor's invalidateAll schedules the first, complete pass.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util.ColorUtils;

import app.animation.Tween;
import app.binding.LayoutBindings;
import app.binding.ShapeBindings;
import binding.ViewActionBindings;
import app.binding.ViewActionListener;
import binding.ViewBindings;
import app.callback.AppSelectionViewModel;
import popup.PopupMenuHelper;
import app.click.PositionClickListener;
import app.stats.FactoryCache;
import app.stats.InsetsState;
import app.lifecycle.LifecycleEvent;
import app.listeners.ActionConsumer;
import app.listeners.AppPickerViewModel;
import app.listeners.ErrorConsumer;
import listeners.FabClickListener;
import app.listeners.MenuClickListener;
import listeners.SelectionDragListener;
import app.model.ContentBinder;
import app.model.FocusListener;
import app.binding2.Observables;
import app.binding2.StringObservable;

import com.mirotra.base.util.IntArrayUtils;
import com.mirotra.base.util.recyclerView.AdvancedLinearLayoutManager;
import com.mirotra.base.view.insetsAnimation.InsetsAnimationFrameLayout;
import androidx.databinding.adapters.ViewBindingAdapter;
import com.mirotra.nq.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import com.uber.autodispose.ObservableSubscribeProxy;

public final class AppFilterBinding extends LayoutBinding implements PositionClickListener.ClickCallback {

  /**
   * Fourteen bound views; the static block maps the included row layout into slot 13, nested
   * inside the view at slot 2 (frameLayout).
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(14);
  /**
   * Created lazily in executeBindings the first time a view model is bound, then reused, with only
   * its viewModel field reassigned on later passes.
   */
  public AppItemViewModel appItemViewModel;
  // Writes the edited search text back into the view model's header.
  public InverseBindingListener searchTextAttrChanged = new InverseBindingListener() {
    @Override
    public final void onChange() {
      // Runs on each text edit. The header write fires slot 1, which sets bit 0x2 and rebinds the
      // EditText from the header. TextViewBindingAdapter.setText returns early when the text is
      // unchanged, so the edit does not loop back into the field.
      String text = TextViewBindingAdapter.getTextString((EditText) AppFilterBinding.this.searchEdit);
      AppPickerViewModel viewModel = (AppPickerViewModel) AppFilterBinding.this.mViewModel;
      // A missing view model or header drops the edit silently, and the EditText keeps whatever
      // was typed.
      if (viewModel != null) {
        StringObservable header = viewModel.header;
        if (header != null) {
          header.set(text);
        }
      }
    }
  };
  // One bit per observed field; 0x4000 forces a full rebind.
  public long mDirtyFlags = -1L;
  public final CheckBox checkBoxOne;
  public final CheckBox checkBoxTwo;
  public final CheckBox checkBoxThree;
  public final FrameLayout frameLayout;
  public final AppItemBinding appExpand;
  public final View spacerView;
  public final TextView summaryText;
  public final ImageView menuButton;
  public final PositionClickListener frameClickListener;
  public final PositionClickListener checkBoxThreeListener;
  public final PositionClickListener checkBoxTwoListener;
  public final PositionClickListener checkBoxOneListener;
  public final View fab;
  public final View filterPanel;
  public final View recyclerView;
  public final View searchEdit;
  public final View searchBar;
  public AppPickerViewModel mViewModel;
  public ContentBinder mContentBinder;

  static {
    sIncludes.setIncludes(2, new String[]{"_rv_app_expand"}, new int[]{13}, new int[]{R.layout._rv_app_expand});
  }

  public AppFilterBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, null));
  }

  private AppFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Five of the views go to the superclass constructor as well as to the fields below. The 11
    // matches the number of observable slots, 0 through 10, used with updateRegistration.
    super(bindingComponent, root, 11, (FloatingActionButton) bindings[5], (LinearLayout) bindings[9],
        (RecyclerView) bindings[1], (EditText) bindings[6], (ConstraintLayout) bindings[4]);
    fab = (View) bindings[5];
    filterPanel = (View) bindings[9];
    recyclerView = (View) bindings[1];
    searchEdit = (View) bindings[6];
    searchBar = (View) bindings[4];
    ((FloatingActionButton) this.fab).setTag(null);
    ((LinearLayout) this.filterPanel).setTag(null);
    ((InsetsAnimationFrameLayout) bindings[0]).setTag(null);
    checkBoxOne = (CheckBox) bindings[10];
    checkBoxOne.setTag(null);
    checkBoxTwo = (CheckBox) bindings[11];
    checkBoxTwo.setTag(null);
    checkBoxThree = (CheckBox) bindings[12];
    checkBoxThree.setTag(null);
    frameLayout = (FrameLayout) bindings[2];
    frameLayout.setTag(null);
    appExpand = (AppItemBinding) bindings[13];
    // The included row may be absent from the inflated tree. Its later uses in executeBindings,
    // hasPendingBindings and invalidateAll call it without a null check.
    if (appExpand != null) {
      setContainedBinding(appExpand);
    }
    spacerView = (View) bindings[3];
    spacerView.setTag(null);
    summaryText = (TextView) bindings[7];
    summaryText.setTag(null);
    menuButton = (ImageView) bindings[8];
    menuButton.setTag(null);
    ((RecyclerView) this.recyclerView).setTag(null);
    ((EditText) this.searchEdit).setTag(null);
    ((ConstraintLayout) this.searchBar).setTag(null);
    // Lets code that holds only the root view find this binding through the dataBinding tag.
    root.setTag(R.id.dataBinding, this);
    // The integer given to each listener is the position onItemClick switches on: 1 is the overlay
    // frame, 2 to 4 are the three check boxes.
    frameClickListener = new PositionClickListener(this, 1);
    checkBoxThreeListener = new PositionClickListener(this, 4);
    checkBoxTwoListener = new PositionClickListener(this, 3);
    checkBoxOneListener = new PositionClickListener(this, 2);
    // Runs last, after every field is assigned, because executeBindings touches all the views and
    // appExpand.
    invalidateAll();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    boolean changed = true;
    switch (localFieldId) {
      case 0:
        {
          if (fieldId == 0) {
            synchronized (this) {
              mDirtyFlags |= 1L;
            }
          } else {
            changed = false;
          }
          return changed;
        }
      case 1:
        {
          if (fieldId == 0) {
            synchronized (this) {
              mDirtyFlags |= 2L;
            }
          } else {
            changed = false;
          }
          return changed;
        }
      case 2:
        {
          if (fieldId == 0) {
            synchronized (this) {
              mDirtyFlags |= 4L;
            }
          } else {
            changed = false;
          }
          return changed;
        }
      case 3:
        {
          // Slot 3 is the system insets. A whole-object change sets 0x8 and property 364 sets
          // 0x800, and both are inside the 0x4888 mask that redoes the spacer height and the
          // list's top padding.
          if (fieldId == 0) {
            synchronized (this) {
              mDirtyFlags |= 8L;
            }
          } else if (fieldId == 364) {
            synchronized (this) {
              mDirtyFlags |= 0x800L;
            }
          } else {
            changed = false;
          }
          return changed;
        }
      case 4:
        {
          if (fieldId == 0) {
            synchronized (this) {
              mDirtyFlags |= 0x10L;
            }
          } else {
            changed = false;
          }
          return changed;
        }
      case 5:
        {
          if (fieldId == 0) {
            synchronized (this) {
              mDirtyFlags |= 0x20L;
            }
          } else if (fieldId == 35) {
            synchronized (this) {
              mDirtyFlags |= 0x1000L;
            }
          } else {
            changed = false;
          }
          return changed;
        }
      case 6:
        {
          if (fieldId == 0) {
            synchronized (this) {
              mDirtyFlags |= 0x40L;
            }
          } else if (fieldId == 112) {
            synchronized (this) {
              mDirtyFlags |= 0x100L;
            }
          } else if (fieldId == 74) {
            synchronized (this) {
              mDirtyFlags |= 0x2000L;
            }
          } else {
            changed = false;
          }
          return changed;
        }
      case 7:
        {
          if (fieldId == 0) {
            synchronized (this) {
              mDirtyFlags |= 0x80L;
            }
          } else if (fieldId == 137) {
            synchronized (this) {
              mDirtyFlags |= 8L;
            }
          } else if (fieldId == 17) {
            synchronized (this) {
              mDirtyFlags |= 0x10L;
            }
          } else if (fieldId == 18) {
            synchronized (this) {
              mDirtyFlags |= 0x20L;
            }
          } else {
            changed = false;
          }
          return changed;
        }
      case 8:
        {
          if (fieldId == 0) {
            synchronized (this) {
              mDirtyFlags |= 0x100L;
            }
          } else {
            changed = false;
          }
          return changed;
        }
      case 9:
        {
          if (fieldId == 0) {
            synchronized (this) {
              mDirtyFlags |= 0x200L;
            }
          } else {
            changed = false;
          }
          return changed;
        }
      case 10:
        {
          if (fieldId == 0) {
            synchronized (this) {
              mDirtyFlags |= 0x400L;
            }
          } else {
            changed = false;
          }
          return changed;
        }
      // Slots above 10 are never registered, so they report no change.
      default:
        return false;
    }
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Variable 27 is the view model and variable 371 the ContentBinder. Each one replaces the
    // observable in its slot (6 or 7), marks its bit and schedules a rebind. Any other id returns
    // false, telling the caller this layout has no such variable.
    if (27 == variableId) {
      AppPickerViewModel viewModel = (AppPickerViewModel) variable;
      updateRegistration(6, viewModel);
      mViewModel = viewModel;
      synchronized (this) {
        mDirtyFlags |= 0x40L;
      }
      notifyPropertyChanged(27);
      requestRebind();
    } else {
      if (371 != variableId) {
        return false;
      }
      ContentBinder contentBinder = (ContentBinder) variable;
      updateRegistration(7, contentBinder);
      mContentBinder = contentBinder;
      synchronized (this) {
        mDirtyFlags |= 0x80L;
      }
      notifyPropertyChanged(371);
      requestRebind();
    }
    return true;
  }

  // Dispatches clicks of the PositionClickListener instances by their source id.
  @Override
  public final void onItemClick(final int position, final View clickItem) {
    switch (position) {
      case 1: {
        final AppPickerViewModel mViewModel = (AppPickerViewModel) this.mViewModel;
        if (mViewModel != null) {
          mViewModel.showAppTouchHint();
        }
        return;
      }
      case 2: {
        final AppPickerViewModel mViewModel2 = (AppPickerViewModel) this.mViewModel;
        if (mViewModel2 != null) {
          final PopupMenuHelper.ItemSelectListener mActionHandler = mViewModel2.rowListener;
          if (mActionHandler != null) {
            mActionHandler.onItemSelected(1);
          }
        }
        return;
      }
      case 3: {
        final AppPickerViewModel mViewModel3 = (AppPickerViewModel) this.mViewModel;
        if (mViewModel3 != null) {
          final PopupMenuHelper.ItemSelectListener mActionHandler2 = mViewModel3.rowListener;
          if (mActionHandler2 != null) {
            mActionHandler2.onItemSelected(2);
          }
        }
        return;
      }
      case 4: {
        final AppPickerViewModel mViewModel4 = (AppPickerViewModel) this.mViewModel;
        if (mViewModel4 != null) {
          final PopupMenuHelper.ItemSelectListener mActionHandler3 = mViewModel4.rowListener;
          if (mActionHandler3 != null) {
            mActionHandler3.onItemSelected(4);
          }
        }
        return;
      }
      default:
        return;
    }
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    // Taking a snapshot and clearing it under the lock means a change that arrives while views are
    // being updated sets a fresh bit and gets its own later pass, instead of being wiped out.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    AppPickerViewModel viewModel = (AppPickerViewModel) this.mViewModel;
    ContentBinder contentBinder = (ContentBinder) this.mContentBinder;
    boolean flagOneChecked;
    boolean flagFourChecked;
    boolean flagTwoChecked;
    FabClickListener fabClickListener;
    AppItemViewModel recyclerViewAction;
    View.OnClickListener menuClickListener;
    boolean enabledValue;
    String searchText;
    String summary;
    // 0x6343 gathers every bit whose values come from the view model: 0x1 searchState, 0x2 header,
    // 0x40 view model, 0x100, 0x200 enabled, 0x2000 summary, plus 0x4000 for a full pass.
    if ((0x6343L & dirtyFlags) != 0L) {
      if ((dirtyFlags & 0x4041L) != 0L) {
        ObservableInt searchState;
        if (viewModel != null) {
          searchState = viewModel.searchState;
        } else {
          searchState = null;
        }
        updateRegistration(0, searchState);
        // Example: if searchState holds 2, only the {2} test passes, so checkBoxTwo is checked and
        // the other two are cleared. A null searchState leaves all three unchecked.
        flagOneChecked = searchState != null && IntArrayUtils.contains(new int[]{1}, searchState.get());
        flagFourChecked = searchState != null && IntArrayUtils.contains(new int[]{4}, searchState.get());
        flagTwoChecked = searchState != null && IntArrayUtils.contains(new int[]{2}, searchState.get());
      } else {
        flagTwoChecked = false;
        flagOneChecked = false;
        flagFourChecked = false;
      }
      // The listeners and the list action come only from a non-null view model. Without one, all
      // three stay null and the views get their listeners cleared.
      if ((dirtyFlags & 0x4040L) != 0L && viewModel != null) {
        fabClickListener = viewModel.fabClickListener;
        recyclerViewAction = appItemViewModel;
        if (recyclerViewAction == null) {
          recyclerViewAction = new AppItemViewModel();
          appItemViewModel = recyclerViewAction;
        }
        // Re-pointed on every pass so the cached action always wires the list against the current
        // view model.
        recyclerViewAction.viewModel = viewModel;
        menuClickListener = viewModel.menuClickListener;
      } else {
        recyclerViewAction = null;
        fabClickListener = null;
        menuClickListener = null;
      }
      if ((dirtyFlags & 0x4042L) != 0L) {
        ObservableField header;
        if (viewModel != null) {
          header = viewModel.header;
        } else {
          header = null;
        }
        updateRegistration(1, header);
        if (header != null) {
          searchText = (String) header.get();
        } else {
          searchText = null;
        }
      } else {
        searchText = null;
      }
      // summary is a plain field, not an observable, so it is refreshed only by a full pass, a new
      // view model, or property 74 on the view model (bit 0x2000).
      if ((dirtyFlags & 0x6040L) != 0L && viewModel != null) {
        summary = viewModel.summary;
      } else {
        summary = null;
      }
      if ((dirtyFlags & 0x4140L) != 0L) {
        updateRegistration(8, (Observable) null);
      }
      if ((dirtyFlags & 0x4240L) != 0L) {
        ObservableBoolean enabled;
        if (viewModel != null) {
          enabled = viewModel.enabled;
        } else {
          enabled = null;
        }
        updateRegistration(9, enabled);
        if (enabled != null) {
          enabledValue = enabled.get();
        } else {
          enabledValue = false;
        }
      } else {
        enabledValue = false;
      }
    } else {
      searchText = null;
      summary = null;
      recyclerViewAction = null;
      fabClickListener = null;
      menuClickListener = null;
      enabledValue = false;
      flagTwoChecked = false;
      flagOneChecked = false;
      flagFourChecked = false;
    }
    float recyclerTranslation = 0.0F;
    boolean searchFocused;
    float searchBarRadius;
    boolean touchOverlayShown;
    float panelTranslation;
    float menuRotation;
    int overlayColor;
    float topInset;
    float bottomInset;
    float panelCornerRadius;
    Drawable menuDrawable;
    // 0x5cbc gathers the bits fed by the ContentBinder: panel height, animations, both insets, the
    // binder itself, and search focus.
    if ((dirtyFlags & 0x5cbcL) != 0L) {
      Tween filterOpen;
      if ((dirtyFlags & 0x4094L) != 0L) {
        ObservableInt panelHeight;
        float openOffset;
        FactoryCache animations;
        if (contentBinder != null) {
          // The panel height observable comes from the filter panel view itself and is registered
          // in slot 2, so a size change sets 0x4 and recomputes panelTranslation.
          panelHeight = ContentBinder.heightOf((LinearLayout) this.filterPanel);
          openOffset = contentBinder.dpToPx(24.0F);
          animations = contentBinder.defaultFactory;
        } else {
          animations = null;
          panelHeight = null;
          openOffset = 0.0F;
        }
        updateRegistration(2, panelHeight);
        updateRegistration(4, animations);
        // A missing height reads as 0, which makes the panel's closed position openOffset - 0.
        int height = panelHeight != null ? panelHeight.get() : 0;
        if (animations != null) {
          filterOpen = (Tween) animations.get(R.id.a_app_filter_open);
        } else {
          filterOpen = null;
        }
        // The panel's translation comes from the filter tween over the range 0 to openOffset -
        // height. Example: if dpToPx(24) yields 72 and the panel is 400 px tall, the range ends at
        // -328. With no tween, the panel stays at 0.
        panelTranslation = filterOpen != null ? filterOpen.lerp(0, openOffset - height) : 0.0F;
        long iconFlags = dirtyFlags & 0x4090L;
        if (iconFlags != 0L) {
          float radiusDp;
          float openProgress;
          if (filterOpen != null) {
            // One tween drives three values: the menu icon's rotation over 0 to 180, the search
            // bar's corner radius over 16 to 24 dp, and, through progress, which icon is shown.
            menuRotation = filterOpen.lerpRange(0, 180);
            openProgress = filterOpen.progress();
            radiusDp = filterOpen.lerpRange(16, 24);
          } else {
            radiusDp = 0.0F;
            openProgress = 0.0F;
            menuRotation = 0.0F;
          }
          // The icon switches strictly past halfway. Example: progress 0.6 shows the close icon,
          // while 0.5 still shows the more icon.
          boolean opened = openProgress > 0.5F;
          if (iconFlags != 0L) {
            dirtyFlags |= opened ? 65536L : 32768L;
          }
          // The radius is computed in dp and converted only here. Without a ContentBinder it is 0
          // px.
          searchBarRadius = contentBinder != null ? contentBinder.dpToPx(radiusDp) : 0.0F;
          if (opened) {
            menuDrawable = AppCompatResources.getDrawable(menuButton.getContext(), R.drawable._ic_close_24);
          } else {
            menuDrawable = AppCompatResources.getDrawable(menuButton.getContext(), R.drawable._ic_more_vert_24);
          }
        } else {
          menuDrawable = null;
          searchBarRadius = 0.0F;
          menuRotation = 0.0F;
        }
        if ((dirtyFlags & 0x4090L) != 0L) {
          Tween appTouch;
          if (animations != null) {
            appTouch = (Tween) animations.get(R.id.a_app_touch);
          } else {
            appTouch = null;
          }
          float overlayAlpha;
          float touchProgress;
          // The touch tween drives a background-colored overlay whose alpha rises over 0 to 0.1.
          // The overlay is shown whenever the tween's progress is non-zero, even when the alpha is
          // near zero.
          if (appTouch != null) {
            touchProgress = appTouch.progress();
            overlayAlpha = appTouch.lerp(0, 0.1F);
          } else {
            overlayAlpha = 0.0F;
            touchProgress = 0.0F;
          }
          if (touchProgress != 0.0F) {
            touchOverlayShown = true;
          } else {
            touchOverlayShown = false;
          }
          overlayColor = ColorUtils.withAlpha(overlayAlpha, ViewDataBinding.getColorFromResource(frameLayout, R.color.background_pure));
        } else {
          overlayColor = 0;
          touchOverlayShown = false;
        }
      } else {
        overlayColor = 0;
        menuDrawable = null;
        searchBarRadius = 0.0F;
        filterOpen = null;
        touchOverlayShown = false;
        panelTranslation = 0.0F;
        menuRotation = 0.0F;
      }
      if ((dirtyFlags & 0x4888L) != 0L) {
        InsetsState systemInsets;
        if (contentBinder != null) {
          systemInsets = contentBinder.systemInsets;
        } else {
          systemInsets = null;
        }
        updateRegistration(3, systemInsets);
        if (systemInsets != null) {
          topInset = systemInsets.top;
        } else {
          topInset = 0.0F;
        }
      } else {
        topInset = 0.0F;
      }
      if ((dirtyFlags & 0x50a0L) != 0L) {
        InsetsState imeInsets;
        if (contentBinder != null) {
          imeInsets = contentBinder.imeInsets;
        } else {
          imeInsets = null;
        }
        updateRegistration(5, imeInsets);
        if (imeInsets != null) {
          bottomInset = imeInsets.bottom;
        } else {
          bottomInset = 0.0F;
        }
      } else {
        bottomInset = 0.0F;
      }
      // panelCornerRadius is converted from 16 dp and reused as both the panel's corner radius and
      // the negative bound of the list's offset. Example: if dpToPx(16) gives 48, the list's
      // translation runs over 0 to -48.
      if ((dirtyFlags & 0x4090L) != 0L) {
        if (contentBinder != null) {
          panelCornerRadius = contentBinder.dpToPx(16.0F);
        } else {
          panelCornerRadius = 0.0F;
        }
        float hiddenOffset = -panelCornerRadius;
        if (filterOpen != null) {
          recyclerTranslation = filterOpen.lerp(0, hiddenOffset);
        }
      } else {
        panelCornerRadius = 0.0F;
      }
      // Each pass through this branch attaches a new FocusListener and registers a new
      // ObservableBoolean seeded from hasFocus(). A focus change sets bit 0x400, which lands back
      // in this branch on the next pass.
      if ((dirtyFlags & 0x4480L) != 0L) {
        ObservableBoolean searchFocus;
        if (contentBinder != null) {
          View searchView = (EditText) this.searchEdit;
          searchFocus = new ObservableBoolean(searchView.hasFocus());
          searchView.setOnFocusChangeListener(new FocusListener(searchFocus));
        } else {
          searchFocus = null;
        }
        updateRegistration(10, searchFocus);
        if (searchFocus != null) {
          searchFocused = searchFocus.get();
        } else {
          searchFocused = false;
        }
      } else {
        searchFocused = false;
      }
    } else {
      touchOverlayShown = false;
      menuDrawable = null;
      overlayColor = 0;
      panelTranslation = 0.0F;
      searchFocused = false;
      searchBarRadius = 0.0F;
      topInset = 0.0F;
      panelCornerRadius = 0.0F;
      menuRotation = 0.0F;
      recyclerTranslation = 0.0F;
      bottomInset = 0.0F;
    }
    // The bit for a new view model covers the FAB, the menu button and the list action. Passing
    // the action to the RecyclerView is what leads to AppItemViewModel.onViewAction.
    if ((dirtyFlags & 0x4040L) != 0L) {
      ((FloatingActionButton) this.fab).setOnClickListener(fabClickListener);
      appExpand.setLabelModel(viewModel);
      menuButton.setOnClickListener(menuClickListener);
      ViewActionBindings.setViewAction((RecyclerView) this.recyclerView, recyclerViewAction);
    }
    if ((dirtyFlags & 0x4094L) != 0L && ViewDataBinding.getBuildSdkInt() >= 11) {
      ((LinearLayout) this.filterPanel).setTranslationY(panelTranslation);
    }
    // These steps run only on a full pass, because their inputs never change. The panel's side
    // padding is 1.5 times the horizontal margin (for example, 16 dp becomes 24 dp), and the click
    // listeners and the search text watcher are attached once.
    if ((0x4000L & dirtyFlags) != 0L) {
      View panel = (LinearLayout) this.filterPanel;
      ViewBindingAdapter.setPaddingStart(panel, panel.getResources().getDimension(R.dimen.activity_horizontal_margin) * 1.5F);
      View panelEnd = (LinearLayout) this.filterPanel;
      ViewBindingAdapter.setPaddingEnd(panelEnd, panelEnd.getResources().getDimension(R.dimen.activity_horizontal_margin) * 1.5F);
      checkBoxOne.setOnClickListener(checkBoxOneListener);
      checkBoxTwo.setOnClickListener(checkBoxTwoListener);
      checkBoxThree.setOnClickListener(checkBoxThreeListener);
      frameLayout.setOnClickListener(frameClickListener);
      TextViewBindingAdapter.setTextWatcher((EditText) this.searchEdit, null, null, null, searchTextAttrChanged);
    }
    // panelCornerRadius is always freshly computed here, because 0x80 also belongs to the 0x4090
    // mask that sets it.
    if ((0x4080L & dirtyFlags) != 0L) {
      LinearLayout panel = (LinearLayout) this.filterPanel;
      ShapeBindings.setShape(panel, null, panelCornerRadius, panelCornerRadius, 0.0F, 0.0F, null, 0.0F, 0.0F, 0.0F,
          ViewDataBinding.getColorFromResource(panel, R.color.background_pure));
      appExpand.setIconModel(contentBinder);
    }
    if ((0x4041L & dirtyFlags) != 0L) {
      CompoundButtonBindingAdapter.setChecked(checkBoxOne, flagOneChecked);
      CompoundButtonBindingAdapter.setChecked(checkBoxTwo, flagTwoChecked);
      CompoundButtonBindingAdapter.setChecked(checkBoxThree, flagFourChecked);
    }
    // checkBoxThree's visibility tracks the view model's enabled flag. A missing flag or view
    // model hides it.
    if ((dirtyFlags & 0x4240L) != 0L) {
      ViewBindings.setVisible(checkBoxThree, enabledValue);
    }
    if ((dirtyFlags & 0x4090L) != 0L) {
      ViewBindings.setShown(frameLayout, touchOverlayShown);
      frameLayout.setBackground(new ColorDrawable(overlayColor));
      menuButton.setImageDrawable(menuDrawable);
      ConstraintLayout searchBarLayout = (ConstraintLayout) this.searchBar;
      ShapeBindings.setShape(searchBarLayout, null, searchBarRadius, searchBarRadius, 0.0F, 0.0F, null, 0.0F, 0.0F, 0.0F,
          ViewDataBinding.getColorFromResource(searchBarLayout, R.color.background_muted));
      if (ViewDataBinding.getBuildSdkInt() >= 11) {
        menuButton.setRotation(menuRotation);
        ((RecyclerView) this.recyclerView).setTranslationY(recyclerTranslation);
      }
    }
    if ((0x4140L & dirtyFlags) != 0L) {
      appExpand.setAppModel(null);
    }
    // The spacer's last dimension argument and the list's top padding both take the system top
    // inset, so the two stay equal.
    if ((dirtyFlags & 0x4888L) != 0L) {
      ViewBindings.setDimensions(spacerView, null, null, null, null, null, topInset);
      ViewBindingAdapter.setPaddingTop((RecyclerView) this.recyclerView, topInset);
    }
    if ((dirtyFlags & 0x6040L) != 0L) {
      TextViewBindingAdapter.setText(summaryText, summary);
    }
    if ((0x4042L & dirtyFlags) != 0L) {
      TextViewBindingAdapter.setText((EditText) this.searchEdit, searchText);
    }
    if ((dirtyFlags & 0x4480L) != 0L) {
      LayoutBindings.setFocused((ConstraintLayout) this.searchBar, searchFocused);
    }
    // Only the IME's bottom inset feeds the search bar's bottom padding. It drops to 0 when no
    // ContentBinder is bound.
    if ((dirtyFlags & 0x50a0L) != 0L) {
      ViewBindingAdapter.setPaddingBottom((ConstraintLayout) this.searchBar, bottomInset);
    }
    // The included row is bound after this layout's own views, in the same pass, using the models
    // set on it above.
    executeBindingsOn(appExpand);
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    // Pending work in the included row counts as pending here, even when this layout's own flags
    // are clear.
    if (appExpand.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // A single bit is enough, because every mask tested in executeBindings includes 0x4000.
      mDirtyFlags = 16384L;
    }
    appExpand.invalidateAll();
    requestRebind();
  }

  // Wires the adapter, selection updates and drag-to-select into the app list.
  public static final class AppItemViewModel implements ViewActionListener {
    public AppPickerViewModel viewModel;

    @Override
    public final void onViewAction(final View adapter) {
      final AppPickerViewModel mViewModel = this.viewModel;
      final RecyclerView recyclerView = (RecyclerView) adapter;
      // Each call replaces prefs with a new AppSelectionViewModel built from the shared header,
      // selection list, search state and enabled flag, so the search and filter controls above
      // feed the list.
      mViewModel.prefs = new AppSelectionViewModel(mViewModel, mViewModel.header, mViewModel.selectedApps, mViewModel.searchState, mViewModel.enabled);
      recyclerView.setLayoutManager(new AdvancedLinearLayoutManager());
      recyclerView.setAdapter(mViewModel.prefs);
      ((ObservableSubscribeProxy) io.reactivex.Observable.merge(Observables.ofChanges(mViewModel.prefs.itemChanges), Observables.ofList(mViewModel.selectedApps))
          .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
          .as(mViewModel.untilEvent(LifecycleEvent.Destroy)))
          .subscribe(new ActionConsumer(0, mViewModel), new ErrorConsumer(0));
      final AppSelectionViewModel d = mViewModel.prefs;
      final ObservableArrayList selectedApps = mViewModel.selectedApps;
      final SelectionDragListener listener = new SelectionDragListener(d, selectedApps);
      final Context context = recyclerView.getContext();
      // Built from the view's context and the selection drag listener, added as a touch listener
      // on the list, and then stored on the view model as dialogState.
      final i4.b_2 dragToSelectTarget = new i4.b_2(context, listener);
      recyclerView.addOnItemTouchListener(dragToSelectTarget);
      mViewModel.dialogState = dragToSelectTarget;
      mViewModel.prefs.refresh();
    }
  }
}
