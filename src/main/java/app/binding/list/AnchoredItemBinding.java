/*
 * Binds a SelectItem to a constraint-layout row that has three text views, a click target and an
 * anchor reference. setVariable and the change handlers only OR bits into mDirtyFlags under the
 * object lock and then ask for a rebind. Later, executeBindings takes and clears those bits in one
 * step, reads the item and its observables, and pushes to the views only the parts whose bits are
 * set. Slots 0 to 3, registered through updateRegistration, send change callbacks from the item,
 * its enabled flag, its title and its summary back into onFieldChange.
 */
package app.binding.list;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import app.binding.LayoutBindings;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.listeners.ActionClickListener;
import app.pref.SelectItem;

import com.mirotra.nq.R;

public final class AnchoredItemBinding extends BaseItemBinding {

  /**
   * Index map handed to mapBindings: the view with id anchor_up lands at slot 4 of the bindings
   * array, and the constructor passes that slot on as iconView.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.anchor_up, 4);
  }
  /**
   * One bit per input: 0x1 item replaced, 0x2 enabled, 0x4 title, 0x8 summary, 0x10 click
   * listener, 0x20 label, 0x40 full refresh. Every view mask in executeBindings contains both 0x1
   * and 0x40, so either bit refreshes every view.
   */
  public long mDirtyFlags = -1L;
  public final ConstraintLayout mboundView0;

  public AnchoredItemBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings collects five views from the inflated layout: index 0 is the root layout, 1 to 3
    // are text views and 4 is the anchor view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private AnchoredItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order decides the fields: bindings[3] becomes nameView, [4] iconView, [2] valueView
    // and [1] extraView. This base constructor reserves four observable slots, matching local ids
    // 0 to 3 below.
    super(bindingComponent, root, (TextView) bindings[3], (View) bindings[4], (TextView) bindings[2], (TextView) bindings[1]);
    ((TextView) this.nameView).setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    ((TextView) this.valueView).setTag(null);
    ((TextView) this.extraView).setTag(null);
    // Tagging the root with this binding lets the data-binding library find the binding from the
    // view later.
    root.setTag(R.id.dataBinding, this);
    // Sets only the full-refresh bit, so the first executeBindings fills every view.
    invalidateAll();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration: 0 the item, 1 its enabled flag, 2 its
    // title, 3 its summary. Returning true makes the library schedule a rebind; an unknown slot
    // returns false and nothing happens.
    switch (localFieldId) {
      case 0 :
        return onChangeViewState((SelectItem) object, fieldId);
      case 1 :
        return onChangeViewStateEnabled((ObservableBoolean) object, fieldId);
      case 2 :
        return onChangeViewStateTitleText((ObservableField) object, fieldId);
      case 3 :
        return onChangeViewStateSummaryText((ObservableField) object, fieldId);
    }
    return false;
  }
  // field id 0 stands for a change of the whole object
  private boolean onChangeViewState(SelectItem ViewState, int fieldId) {
    // Property ids map onto the same bits the nested observables use: 369 to 0x2 like enabled, 359
    // to 0x4 like the title, 170 to 0x8 like the summary. Ids 198 and 16 get their own bits for
    // the click listener and the label.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1;
      }
      return true;
    }
    else if (fieldId == 369) {
      synchronized(this) {
        mDirtyFlags |= 0x2;
      }
      return true;
    }
    else if (fieldId == 198) {
      synchronized(this) {
        mDirtyFlags |= 0x10;
      }
      return true;
    }
    else if (fieldId == 359) {
      synchronized(this) {
        mDirtyFlags |= 0x4;
      }
      return true;
    }
    else if (fieldId == 170) {
      synchronized(this) {
        mDirtyFlags |= 0x8;
      }
      return true;
    }
    else if (fieldId == 16) {
      synchronized(this) {
        mDirtyFlags |= 0x20;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewStateEnabled(ObservableBoolean ViewStateEnabled, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewStateSummaryText(ObservableField ViewStateSummaryText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewStateTitleText(ObservableField ViewStateTitleText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4;
      }
      return true;
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    // Only variable id 279 is accepted. The item is registered in slot 0 first so that its later
    // property changes reach onFieldChange; bit 0x1 then refreshes every view on the next pass.
    boolean variableSet = true;
    if (279 == variableId) {
      SelectItem ViewState = (SelectItem) variable;
      updateRegistration(0, ViewState);
      this.viewState = ViewState;
      synchronized(this) {
        mDirtyFlags |= 0x1;
      }
      notifyPropertyChanged(279);
      requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear under the lock, so a change that arrives during binding sets fresh bits
    // and triggers another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean viewStateEnabled = false;
    SelectItem ViewState = (SelectItem) this.viewState;
    float viewBindingHelperGoneMarginDpMboundView0 = 0f;
    java.lang.CharSequence viewStateSummaryText = null;
    ActionClickListener viewStateChangeNotifier = null;
    java.lang.CharSequence viewStateLabel = null;
    java.lang.CharSequence viewStateTitleText = null;

    // 0x7f covers all seven input bits; when none is set, the reads are skipped and the locals
    // keep their defaults.
    if ((dirtyFlags & 0x7fL) != 0) {

      // Slot 1 is re-registered on each matching pass so it follows the current item's enabled
      // observable. With no item, null is passed, which drops the old listener, and enabled stays
      // false.
      if ((dirtyFlags & 0x43L) != 0) {
        ObservableBoolean ViewStateEnabled = null;

        if (ViewState != null) {

          ViewStateEnabled = ViewState.enabled;
        }
        updateRegistration(1, ViewStateEnabled);

        if (ViewStateEnabled != null) {

          viewStateEnabled = ViewStateEnabled.get();
        }
        if((dirtyFlags & 0x43L) != 0) {
          if(viewStateEnabled) {
              dirtyFlags |= 0x100L;
          }
          else {
              dirtyFlags |= 0x80L;
          }
        }
        // Example: enabled true gives -2.0f as the margin argument, while false keeps 0f.
        if (viewStateEnabled) {
          viewBindingHelperGoneMarginDpMboundView0 = -2.0f;
        }
      }
      // The listener and label are plain fields read without registration, so they refresh only
      // through property ids 198 and 16, a new item or a full refresh.
      if ((dirtyFlags & 0x51L) != 0 && ViewState != null) {

        viewStateChangeNotifier = ViewState.clickListener;
      }
      if ((dirtyFlags & 0x45L) != 0) {
        ObservableField viewStateTitleTextCast = null;

        if (ViewState != null) {

          viewStateTitleTextCast = ViewState.titleText;
        }
        updateRegistration(2, viewStateTitleTextCast);

        if (viewStateTitleTextCast != null) {

          viewStateTitleText = (java.lang.CharSequence) viewStateTitleTextCast.get();
        }
      }
      if ((dirtyFlags & 0x61L) != 0 && ViewState != null) {

        viewStateLabel = ViewState.label;
      }
      if ((dirtyFlags & 0x49L) != 0) {
        ObservableField viewStateSummaryTextCast = null;

        if (ViewState != null) {

          viewStateSummaryTextCast = ViewState.summaryText;
        }
        updateRegistration(3, viewStateSummaryTextCast);

        if (viewStateSummaryTextCast != null) {

          viewStateSummaryText = (java.lang.CharSequence) viewStateSummaryTextCast.get();
        }
      }
    }

    // Example: if only the title observable fires, only bit 0x4 is set, so of these blocks only
    // the 0x45 one runs and only extraView's text changes.
    if ((dirtyFlags & 0x61L) != 0) {

      TextViewBindingAdapter.setText((TextView) this.nameView, viewStateLabel);
    }
    // The same listener, possibly null, goes on both the name view and the whole row.
    if ((dirtyFlags & 0x51L) != 0) {

      ((TextView) this.nameView).setOnClickListener(viewStateChangeNotifier);
      this.mboundView0.setOnClickListener(viewStateChangeNotifier);
    }
    if ((dirtyFlags & 0x41L) != 0) {
      // the name view serves as the anchor of the item
      TextView anchorView = (TextView) this.nameView;
      // Runs only for a new item or a full refresh (mask 0x41), so the item is told about its
      // anchor once per binding rather than on every field change.
      if (ViewState != null) {
        ViewState.anchorView = anchorView;
        ViewState.onAnchorViewChanged();
      }
    }
    // Visibility and margin share one mask, so they always update together from the same enabled
    // value.
    if ((dirtyFlags & 0x43L) != 0) {

      LayoutBindings.setVisibleOrGone(this.mboundView0, viewStateEnabled);

      LayoutBindings.setMarginsAndSize(this.mboundView0,  null, null, null, null, null, viewBindingHelperGoneMarginDpMboundView0);
    }
    if ((dirtyFlags & 0x49L) != 0) {

      TextViewBindingAdapter.setText((TextView) this.valueView, viewStateSummaryText);
    }
    if ((dirtyFlags & 0x45L) != 0) {

      TextViewBindingAdapter.setText((TextView) this.extraView, viewStateTitleText);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      // True while any bit is still waiting for executeBindings.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Assigns instead of OR-ing, which leaves only the full-refresh bit that every mask
      // contains.
      mDirtyFlags = 0x40L;
    }
    requestRebind();
  }
}
