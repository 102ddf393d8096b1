/*
 * Binds a LabelItem to a constraint-layout row holding one label. Inputs mark bits in mDirtyFlags
 * under the lock: 0x1 for a new item, 0x2 for the enabled flag, 0x4 for the title and 0x8 for a
 * full refresh. executeBindings clears those bits in one step, reads enabled and the title through
 * registered observables, and updates visibility, margin and label text only for the bits that
 * were set.
 */
package app.binding.list;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import app.binding.LayoutBindings;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.pref.LabelItem;
import app.pref.PrefBaseItem;

import com.mirotra.nq.R;

public final class ConstraintTextBinding extends BaseTextBinding {

  /**
   * Starts with every bit set, but the invalidateAll call in the constructor replaces that value
   * with 0x8.
   */
  public long mDirtyFlags = -1L;
  public final ConstraintLayout mboundView0;

  public ConstraintTextBinding(DataBindingComponent bindingComponent, View root) {
    // No id map is needed: mapBindings returns just the root layout at index 0 and the label at
    // index 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
  }

  private ConstraintTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (TextView) bindings[1]);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    ((TextView) this.labelView).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the item, 1 its enabled observable and 2 its title observable; any other slot
    // returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewState((LabelItem) object, fieldId);
      case 1 :
        return onChangeViewStateEnabled((ObservableBoolean) object, fieldId);
      case 2 :
        return onChangeViewStateTitleText((ObservableField) object, fieldId);
    }
    return false;
  }
  // field id 0 stands for a change of the whole object
  private boolean onChangeViewState(LabelItem ViewState, int fieldId) {
    // Property 369 shares bit 0x2 with the enabled observable and 359 shares 0x4 with the title,
    // so either path refreshes the same views.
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
  private boolean onChangeViewStateEnabled(ObservableBoolean ViewStateEnabled, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2;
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
    boolean variableSet = true;
    // Any other variable id returns false and leaves the bits untouched.
    if (279 == variableId) {
      LabelItem ViewState = (LabelItem) variable;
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
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    PrefBaseItem ViewState = (LabelItem) this.viewState;
    boolean viewStateEnabled = false;
    float viewBindingHelperGoneMarginDpRootLayout = 0f;
    java.lang.CharSequence viewStateTitleText = null;

    // 0xf covers the four input bits. Mask 0xb (item, enabled, full) gates the enabled read and
    // mask 0xd (item, title, full) gates the title read.
    if ((dirtyFlags & 0xfL) != 0) {


      if ((dirtyFlags & 0xbL) != 0) {
        ObservableBoolean ViewStateEnabled = null;

        if (ViewState != null) {

          ViewStateEnabled = ViewState.enabled;
        }
        // Slot 1 follows whatever enabled observable the current item has. With no item, it gets
        // null and the flag stays false, so the row receives setVisibleOrGone(false).
        updateRegistration(1, ViewStateEnabled);

        if (ViewStateEnabled != null) {

          viewStateEnabled = ViewStateEnabled.get();
        }
        if((dirtyFlags & 0xbL) != 0) {
          if(viewStateEnabled) {
              dirtyFlags |= 0x20L;
          }
          else {
              dirtyFlags |= 0x10L;
          }
        }
        // Example: enabled true passes -2.0f as the last setMarginsAndSize argument, while false
        // keeps 0f.
        if (viewStateEnabled) {
          viewBindingHelperGoneMarginDpRootLayout = -2.0f;
        }
      }

      if ((dirtyFlags & 0xdL) != 0) {
        ObservableField viewStateTitleTextCast = null;

        if (ViewState != null) {

          viewStateTitleTextCast = ViewState.titleText;
        }
        updateRegistration(2, viewStateTitleTextCast);

        if (viewStateTitleTextCast != null) {

          viewStateTitleText = (java.lang.CharSequence) viewStateTitleTextCast.get();
        }
      }
    }

    // Visibility and margin always change together from one enabled value.
    if ((dirtyFlags & 0xbL) != 0) {

      LayoutBindings.setVisibleOrGone(this.mboundView0, viewStateEnabled);

      LayoutBindings.setMarginsAndSize(this.mboundView0,  null, null, null, null, null, viewBindingHelperGoneMarginDpRootLayout);
    }
    if ((dirtyFlags & 0xdL) != 0) {

      TextViewBindingAdapter.setText((TextView) this.labelView, viewStateTitleText);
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
      // Assigns instead of OR-ing: only the full-refresh bit remains, and it lies in both view
      // masks.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }
}
