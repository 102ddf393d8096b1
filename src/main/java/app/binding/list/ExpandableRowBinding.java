/*
 * Binds a collapsible group header made of a clickable row, a title text and an arrow button whose
 * rotation reflects the checked state. setTitle, setChecked and setVariable store their values and
 * mark bits 0x1, 0x2 and 0x4 in mDirtyFlags under the lock. executeBindings then applies the title
 * and the rotation, and on a full refresh it also attaches the click handler built around this
 * binding.
 */
package app.binding.list;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.preference.ExpandClickListener;

import com.mirotra.componement.preference.PrefGroupView;
import com.mirotra.nq.R;

public final class ExpandableRowBinding extends PrefGroupBinding implements ExpandClickListener.ExpandHost {

  public long mDirtyFlags = -1L;
  public final RelativeLayout mboundView0;
  public final TextView mboundView1;
  public final ImageButton mboundView2;
  /**
   * Created once per binding, with this binding as its ExpandHost, and attached to the row only
   * when bit 0x8 is set.
   */
  public final ExpandClickListener mClickHandler;

  public ExpandableRowBinding(DataBindingComponent bindingComponent, View root) {
    super(root, bindingComponent);
    // Here mapBindings runs after the base constructor and returns the row at index 0, the title
    // at 1 and the arrow at 2.
    final Object[] bindings = mapBindings(bindingComponent, root, 3, null, null);
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (ImageButton) bindings[2];
    this.mboundView2.setTag(null);
    root.setTag(R.id.dataBinding, this);
    this.mClickHandler = new ExpandClickListener(this);
    invalidateAll();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observables are registered, so there is never a field change to react to.
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Ids 359 and 102 go through the setters, so they mark the same bits as direct calls; id 269
    // stores groupView and marks 0x4.
    if (359 == variableId) {
      setTitle((java.lang.CharSequence) variable);
    } else if (102 == variableId) {
      setChecked((boolean) variable);
    } else if (269 == variableId) {
      this.groupView = (PrefGroupView) variable;
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      notifyPropertyChanged(269);
      requestRebind();
    } else {
      return false;
    }
    return true;
  }

  @Override
  public final void setChecked(boolean checked) {
    this.checked = checked;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(102);
    requestRebind();
  }

  @Override
  public final void setTitle(java.lang.CharSequence title) {
    this.title = title;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(359);
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.CharSequence title = this.title;
    boolean checked = this.checked;
    // Rotation stays 0 while checked and becomes -90 otherwise, so setChecked(false) leads to
    // setRotation(-90) on the arrow.
    int checkedMboundView1RotationTestJavaLangBoolean = 0;

    if ((dirtyFlags & 0xaL) != 0) {
      if ((dirtyFlags & 0xaL) != 0) {
        if (checked) {
          dirtyFlags |= 0x20L;
        } else {
          dirtyFlags |= 0x10L;
        }
      }
      // the arrow points sideways while the group is collapsed
      if (!checked) {
        checkedMboundView1RotationTestJavaLangBoolean = -90;
      }
    }
    // Only invalidateAll sets 0x8, so the listener is attached on the first pass and after each
    // full refresh.
    if ((dirtyFlags & 0x8L) != 0) {

      this.mboundView0.setOnClickListener(mClickHandler);
    }
    if ((dirtyFlags & 0x9L) != 0) {

      TextViewBindingAdapter.setText(this.mboundView1, title);
    }
    if ((dirtyFlags & 0xaL) != 0) {

      // setRotation exists only from API level 11 on, so older builds skip the arrow update.
      if (ViewDataBinding.getBuildSdkInt() >= 11) {
        this.mboundView2.setRotation(checkedMboundView1RotationTestJavaLangBoolean);
      }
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
      // The 0x8 bit matches all three masks (0x8, 0x9 and 0xa), so a full refresh reapplies the
      // listener, the title and the rotation.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }
}
