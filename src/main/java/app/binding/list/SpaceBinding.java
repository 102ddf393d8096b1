/*
 * Binding for a layout holding only a Space view: it has no variables, so a rebind simply clears
 * its dirty flag.
 */
package app.binding.list;

import android.view.View;
import android.widget.Space;

import androidx.databinding.DataBindingComponent;

import com.mirotra.nq.R;

public final class SpaceBinding extends BaseViewBinding {
  public long mDirtyFlags = -1L;

  public SpaceBinding(DataBindingComponent bindingComponent, View root) {
    super(root,bindingComponent);
    // One slot is mapped; the Space is found through its layout tag, which is cleared once it has
    // been mapped.
    final Object[] bindings = mapBindings(bindingComponent, root, 1, null, null);
    final Space view = (Space) bindings[0];
    view.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Sets the single dirty bit so the first pass runs and hasPendingBindings reports true until
    // then.
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0L;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object oNewVal, int fieldId) {
    switch (localFieldId) {
      default: return false;
    }
  }

  /**
   * Accepts every variable id and ignores the value, since nothing in this layout is bound.
   */
  @Override
  public boolean setVariable(int id, Object o) {
      return true;
  }
}
