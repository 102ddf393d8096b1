/*
 * Binds a SwitchItem to a constraint-layout row with a switch and two text views. Property and
 * observable changes OR bits into mDirtyFlags under the lock: 0x1 new item, 0x2 enabled, 0x4
 * title, 0x8 summary, 0x10 click listener, 0x20 checked and 0x40 full refresh. executeBindings
 * takes and clears them at once, reads the item, re-registers its observables in slots 1 to 3, and
 * updates switch state, listeners, visibility, margin and both texts only where their masks match.
 */
package app.binding.list;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import app.binding.LayoutBindings;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.listeners.MenuClickListener;
import app.pref.SwitchItem;

import com.mirotra.nq.R;

public final class SwitchRowBinding extends ContentBinding {

  public long mDirtyFlags = -1L;
  public final ConstraintLayout mboundView1;

  public SwitchRowBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings returns four views: index 0 is the row, 1 and 2 are the text views and 3 is the
    // switch.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
  }

  private SwitchRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(4, root, (SwitchCompat) bindings[3], (TextView) bindings[2], (TextView) bindings[1], bindingComponent);
    ((SwitchCompat) this.iconView).setTag(null);
    this.mboundView1 = (ConstraintLayout) bindings[0];
    this.mboundView1.setTag(null);
    ((TextView) this.titleView).setTag(null);
    ((TextView) this.subtitleView).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the item, 1 its enabled flag, 2 its title and 3 its summary; anything else returns
    // false so no rebind is scheduled.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((SwitchItem) object, fieldId);
      case 1 :
        return onChangeViewModelEnabled((ObservableBoolean) object, fieldId);
      case 2 :
        return onChangeViewModelTitleText((ObservableField) object, fieldId);
      case 3 :
        return onChangeViewModelSummaryText((ObservableField) object, fieldId);
    }
    return false;
  }
  // field id 0 stands for a change of the whole object
  private boolean onChangeViewModel(SwitchItem ViewModel, int fieldId) {
    // Property ids map to bits as follows: 369 to 0x2 like the enabled observable, 359 to 0x4 like
    // the title, 170 to 0x8 like the summary, 198 to 0x10 for the listener and 50 to 0x20 for the
    // checked state.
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
    else if (fieldId == 50) {
      synchronized(this) {
        mDirtyFlags |= 0x20;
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
  private boolean onChangeViewModelSummaryText(ObservableField ViewModelSummaryText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8;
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
    // Only variable id 279 is accepted. Registering slot 0 before storing the item routes its
    // property changes into onFieldChange, and bit 0x1 then refreshes every view.
    if (279 == variableId) {
      SwitchItem ViewModel = (SwitchItem) variable;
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
    // Snapshot and clear under the lock, so changes made during binding set fresh bits for the
    // next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    SwitchItem ViewModel = (SwitchItem) this.viewModel;
    float viewBindingHelperGoneMarginDpRootLayout = 0f;
    boolean viewModelChecked = false;
    java.lang.CharSequence viewModelTitleText = null;
    java.lang.CharSequence viewModelSummaryText = null;
    MenuClickListener viewModelChangeNotifier = null;
    boolean viewModelEnabled = false;

    if ((dirtyFlags & 0x7fL) != 0) {

      // Slot 1 is re-registered to the current item's enabled observable. With no item, it becomes
      // null, which drops the old listener, and enabled stays false.
      if ((dirtyFlags & 0x43L) != 0) {
        ObservableBoolean ViewModelEnabled = null;

        if (ViewModel != null) {

          ViewModelEnabled = ViewModel.enabled;
        }
        updateRegistration(1, ViewModelEnabled);

        if (ViewModelEnabled != null) {

          viewModelEnabled = ViewModelEnabled.get();
        }
        if((dirtyFlags & 0x43L) != 0) {
          if(viewModelEnabled) {
              dirtyFlags |= 0x100L;
          }
          else {
              dirtyFlags |= 0x80L;
          }
        }
        // Example: enabled true gives -2.0f as the margin argument, while false keeps 0f.
        if (viewModelEnabled) {
          viewBindingHelperGoneMarginDpRootLayout = -2.0f;
        }
      }
      if ((dirtyFlags & 0x51L) != 0 && ViewModel != null) {

        viewModelChangeNotifier = ViewModel.clickListener;
      }
      // checked is a plain field read only under mask 0x61, so a change on the item reaches the
      // switch only through property id 50, a new item or a full refresh.
      if ((dirtyFlags & 0x61L) != 0 && ViewModel != null) {

        viewModelChecked = ViewModel.checked;
      }
      if ((dirtyFlags & 0x45L) != 0) {
        ObservableField viewModelTitleTextCast = null;

        if (ViewModel != null) {

          viewModelTitleTextCast = ViewModel.titleText;
        }
        updateRegistration(2, viewModelTitleTextCast);

        if (viewModelTitleTextCast != null) {

          viewModelTitleText = (java.lang.CharSequence) viewModelTitleTextCast.get();
        }
      }
      if ((dirtyFlags & 0x49L) != 0) {
        ObservableField viewModelSummaryTextCast = null;

        if (ViewModel != null) {

          viewModelSummaryTextCast = ViewModel.summaryText;
        }
        updateRegistration(3, viewModelSummaryTextCast);

        if (viewModelSummaryTextCast != null) {

          viewModelSummaryText = (java.lang.CharSequence) viewModelSummaryTextCast.get();
        }
      }
    }

    // Example: if only property 50 fires, only bit 0x20 is set, and of the blocks below only this
    // 0x61 one matches, so just the switch state is pushed.
    if ((dirtyFlags & 0x61L) != 0) {

      CompoundButtonBindingAdapter.setChecked((SwitchCompat) this.iconView, viewModelChecked);
    }
    // The same listener, possibly null, is set on both the switch and the whole row.
    if ((dirtyFlags & 0x51L) != 0) {

      ((SwitchCompat) this.iconView).setOnClickListener(viewModelChangeNotifier);
      this.mboundView1.setOnClickListener(viewModelChangeNotifier);
    }
    // Visibility and margin share one mask, so they always update together.
    if ((dirtyFlags & 0x43L) != 0) {

      LayoutBindings.setVisibleOrGone(this.mboundView1, viewModelEnabled);

      LayoutBindings.setMarginsAndSize(this.mboundView1,  null, null, null, null, null, viewBindingHelperGoneMarginDpRootLayout);
    }
    // The summary text goes to titleView and the title text to subtitleView, each following its
    // own bit (0x8 and 0x4).
    if ((dirtyFlags & 0x49L) != 0) {

      TextViewBindingAdapter.setText((TextView) this.titleView, viewModelSummaryText);
    }
    if ((dirtyFlags & 0x45L) != 0) {

      TextViewBindingAdapter.setText((TextView) this.subtitleView, viewModelTitleText);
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
      // Assigns instead of OR-ing, which leaves only the full-refresh bit that every mask
      // contains.
      mDirtyFlags = 0x40L;
    }
    requestRebind();
  }
}
