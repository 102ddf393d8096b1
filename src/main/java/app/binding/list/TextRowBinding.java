/*
 * Binds a LabelItem directly to a single TextView that is the layout's root: its text comes from
 * the item's title, and its visibility and margin come from the item's enabled flag. Changes mark
 * 0x1 for a new item, 0x2 for enabled and 0x4 for the title in mDirtyFlags under the lock, and
 * invalidateAll sets 0x8. executeBindings clears the bits at once and updates only the parts whose
 * masks, 0xb or 0xd, match.
 */
package app.binding.list;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import app.binding.LayoutBindings;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.fab.HeaderBinding;
import app.pref.LabelItem;
import app.pref.PrefBaseItem;

import com.mirotra.nq.R;

public final class TextRowBinding extends HeaderBinding {

  public long mDirtyFlags = -1L;
  public final TextView mboundView0;

  public TextRowBinding(DataBindingComponent bindingComponent, View root) {
    super(3, root, bindingComponent);
    // mapBindings is asked for a single view, so index 0 is the root TextView, which receives the
    // text, the visibility and the margin.
    final Object[] bindings = mapBindings(bindingComponent, root, 1, null, null);
    this.mboundView0 = (TextView) bindings[0];
    this.mboundView0.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the item, 1 its enabled observable and 2 its title observable; any other slot
    // returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((LabelItem) object, fieldId);
      case 1 :
        return onChangeViewModelEnabled((ObservableBoolean) object, fieldId);
      case 2 :
        return onChangeViewModelTitleText((ObservableField) object, fieldId);
    }
    return false;
  }
  // field id 0 stands for a change of the whole object
  private boolean onChangeViewModel(LabelItem ViewModel, int fieldId) {
    // Property 369 shares bit 0x2 with the enabled observable and 359 shares 0x4 with the title,
    // so both paths refresh the same view parts.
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
    else if (fieldId == 359) {
      synchronized(this) {
        mDirtyFlags |= 0x4;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelEnabled(ObservableBoolean ViewModelEnabled, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelTitleText(ObservableField ViewModelTitleText, int fieldId) {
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
    boolean variableSet = true;
    // Only variable id 279 is accepted. The item is registered in slot 0 before it is stored, and
    // bit 0x1 matches both masks, so the text and the visibility refresh.
    if (279 == variableId) {
      LabelItem ViewModel = (LabelItem) variable;
      updateRegistration(0, ViewModel);
      this.viewModel = ViewModel;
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
    // Snapshot and clear under the lock, so updates that arrive mid-pass schedule another pass
    // instead of being dropped.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    PrefBaseItem ViewModel = (LabelItem) this.viewModel;
    boolean viewModelEnabled = false;
    float viewBindingHelperGoneMarginDpMboundView0 = 0f;
    java.lang.CharSequence viewModelTitleText = null;

    if ((dirtyFlags & 0xfL) != 0) {


      // Mask 0xb covers a new item, an enabled change and a full refresh. Slot 1 then follows the
      // current item's enabled observable, and with no item, null drops the old listener.
      if ((dirtyFlags & 0xbL) != 0) {
        ObservableBoolean ViewModelEnabled = null;

        if (ViewModel != null) {

          ViewModelEnabled = ViewModel.enabled;
        }
        updateRegistration(1, ViewModelEnabled);

        if (ViewModelEnabled != null) {

          viewModelEnabled = ViewModelEnabled.get();
        }
        if((dirtyFlags & 0xbL) != 0) {
          if(viewModelEnabled) {
              dirtyFlags |= 0x20L;
          }
          else {
              dirtyFlags |= 0x10L;
          }
        }
        // Example: enabled true passes -2.0f as the last setMarginsAndSize argument, while false
        // keeps 0f.
        if (viewModelEnabled) {
          viewBindingHelperGoneMarginDpMboundView0 = -2.0f;
        }
      }

      // Mask 0xd covers a new item, a title change and a full refresh. A null item or null title
      // observable leaves the text null.
      if ((dirtyFlags & 0xdL) != 0) {
        ObservableField viewModelTitleTextCast = null;

        if (ViewModel != null) {

          viewModelTitleTextCast = ViewModel.titleText;
        }
        updateRegistration(2, viewModelTitleTextCast);

        if (viewModelTitleTextCast != null) {

          viewModelTitleText = (java.lang.CharSequence) viewModelTitleTextCast.get();
        }
      }
    }

    // Visibility and margin always update together from the same enabled value.
    if ((dirtyFlags & 0xbL) != 0) {

      LayoutBindings.setVisibleOrGone(this.mboundView0, viewModelEnabled);

      LayoutBindings.setMarginsAndSize(this.mboundView0,  null, null, null, null, null, viewBindingHelperGoneMarginDpMboundView0);
    }
    if ((dirtyFlags & 0xdL) != 0) {

      TextViewBindingAdapter.setText(this.mboundView0, viewModelTitleText);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Only the full-refresh bit remains, and it lies in both masks, so the next pass redoes
      // everything.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }
}
