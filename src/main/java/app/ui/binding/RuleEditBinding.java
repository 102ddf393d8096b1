/*
 * Binds a rule-edit screen whose only updated view is an included label row (IconTextBinding) with
 * a fixed description, a checked state and a click listener. clickListener calls back into
 * onItemClick, which flips the TransitionPage's animateEnter flag and reports fields 340 and 296.
 * Field 296 is the one this binding turns into dirty bit 128, and the next executeBindings pushes
 * the new checked value into the included row and runs that row's own pass. setVariable and
 * onFieldChange accept several other page model types, but only the TransitionPage feeds the
 * views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mirotra.nq.R;

import app.actions.IndexedClickListener;
import app.model.ContentBinder;
import app.rule.AppConditionPage;
import app.rule.RuleEditPage;
import app.rule.RuleListPage;
import app.rule.TextConditionPage;
import app.rule.TimeRangePage;
import app.rule.TransitionPage;

public final class RuleEditBinding extends ListHolderBinding
    implements IndexedClickListener.OnItemClickCallback {

  /**
   * Declares one included layout, placed in binding slot 1 under the root in slot 0, so
   * mapBindings returns its binding object rather than a plain view.
   */
  public static final ViewDataBinding.IncludedLayouts INCLUDES;
  /**
   * Built once in the constructor with id 1, and handed to the included row whenever bit 256 is
   * dirty.
   */
  public final IndexedClickListener clickListener;
  /**
   * Bits 1 to 64 follow the observed page models, 128 the TransitionPage's field 296 and 256 a
   * full invalidation; executeBindings reads only bits 8, 128 and 256.
   */
  public long dirtyFlags;
  public final IconTextBinding labelEditBinding;

  static {
    INCLUDES = new ViewDataBinding.IncludedLayouts(2);
    INCLUDES.setIncludes(0, new String[]{"include_filter_rule_edit_label"}, new int[]{1},
        new int[]{R.layout.include_filter_rule_edit_label});
  }

  public RuleEditBinding(final DataBindingComponent bindingComponent, final View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, RuleEditBinding.INCLUDES, null));
  }

  private RuleEditBinding(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    super(root, bindingComponent);
    this.dirtyFlags = -1L;
    this.labelEditBinding = (IconTextBinding) bindings[1];
    if (this.labelEditBinding != null) {
      // the included binding is contained by this one
      setContainedBinding(this.labelEditBinding);
    }
    ((FrameLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Created before invalidateAll, so the first executeBindings can pass it to the included
    // binding.
    this.clickListener = new IndexedClickListener(this, 1);
    this.invalidateAll();
  }

  /**
   * 数据变化
   *
   * @param localFieldId 变化
   * @param fieldId      id
   * @param object       data
   * @return 是否变化完成
   */
  @Override
  public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    // Slots 0 and 3 both go to onListModelChange; Java picks the overload by the cast type,
    // RuleListPage or TransitionPage.
    switch (localFieldId) {
      case 0:
        return this.onListModelChange((RuleListPage) object, fieldId);
      case 6:
        return this.onPageModelTimeRangeChange((TimeRangePage) object, fieldId);
      case 1:
        return this.onModelChange((ContentBinder) object, fieldId);
      case 5:
        return this.onPageModelAppChange((AppConditionPage) object, fieldId);
      case 2:
        return this.onPageModelChange((RuleEditPage) object, fieldId);
      case 4:
        return this.onPageModelAppCChange((TextConditionPage) object, fieldId);
      case 3:
        return this.onListModelChange((TransitionPage) object, fieldId);
      default:
        return false;
    }
  }

  /**
   * 修改 Model
   *
   * @param variableId ViewBinding.id
   * @param value      Obj
   * @return 是否修改完成
   */
  @Override
  public final boolean setVariable(final int variableId, final Object value) {
    boolean handled = true;
    // variables this layout does not use are only type-checked
    if (339 == variableId) {
      final RuleListPage ruleListPage = (RuleListPage) value;
    } else if (371 == variableId) {
      final ContentBinder model = (ContentBinder) value;
    } else if (289 == variableId) {
      final RuleEditPage ruleEditPage = (RuleEditPage) value;
    } else if (162 == variableId) {
      final TransitionPage listModel = (TransitionPage) value;
      // Registering in slot 3 routes later changes on this TransitionPage to the case 3 branch of
      // onFieldChange.
      this.updateRegistration(3, listModel);
      this.listModel = listModel;
      synchronized (this) {
        this.dirtyFlags |= 8L;
      }
      this.notifyPropertyChanged(162);
      this.requestRebind();
    } else if (345 == variableId) {
      final TextConditionPage textConditionPage = (TextConditionPage) value;
    } else if (22 == variableId) {
      final AppConditionPage appConditionPage = (AppConditionPage) value;
    } else if (352 == variableId) {
      final TimeRangePage timeRangePage = (TimeRangePage) value;
    } else {
      handled = false;
    }

    return handled;
  }

  /**
   * 列表点击事件
   *
   * @param position 点击序号
   * @param view     触发点击的 View
   */
  @Override
  public final void onItemClick(final int position, final View view) {
    // The position and view are not used; with a null listModel the click does nothing.
    final TransitionPage listModel = this.listModel;
    if (listModel != null) {
      listModel.animateEnter = !listModel.animateEnter;
      // animateLeave is reset to false on every click with a model; 296 is the field id that
      // onListModelChange maps to bit 128, which rebinds the checked state.
      listModel.animateLeave = false;
      listModel.notifyChanges(340, 296);
    }
  }

  /**
   * 绑定 View
   */
  @Override
  public final void executeBindings() {
    final long dirty;
    synchronized (this) {
      dirty = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }

    final TransitionPage listModel = this.listModel;
    // Mask 392 is bits 256, 128 and 8: a full invalidation, field 296 or a new TransitionPage
    // re-reads animateEnter; a null model gives unchecked.
    long listModelDirty = dirty & 392L;
    boolean checked = false;
    if (listModelDirty != 0L) {
      if (listModel != null) {
        checked = listModel.animateEnter;
      }
    }
    // Bit 256 is only set by invalidateAll, so the fixed description and the click listener are
    // sent to the row once per invalidation, not on every change.
    if ((dirty & 256L) != 0L) {
      this.labelEditBinding.setDescription(this.getRoot().getResources().getString(R.string.label_edit_scope));
      this.labelEditBinding.setClickListener(this.clickListener);
    }
    if (listModelDirty != 0L) {
      this.labelEditBinding.setChecked(checked);
    }

    // Runs the included binding after its setters, so the values just set show in the same pass.
    executeBindingsOn(this.labelEditBinding);
  }

  /**
   * 是否有未完数据绑定完成的控件
   *
   * @return true 有
   */
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0L) {
        return true;
      }
    }
    // Pending work in the included row also counts, since its bindings run as part of this
    // binding's pass.
    if (this.labelEditBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  /**
   * 清除绑定的 InValidate
   */
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 256L;
    }

    // Invalidates the included row too, so a full rebind also redraws it.
    this.labelEditBinding.invalidateAll();
    this.requestRebind();
  }

  private boolean onListModelChange(final RuleListPage ruleListPage, final int fieldId) {
    boolean handled = true;
    if (fieldId == 0) {
      synchronized (this) {
        this.dirtyFlags |= 1L;
      }
    } else {
      handled = false;
    }
    return handled;
  }

  /**
   * Field 0 means a new TransitionPage (bit 8) and 296 the change reported from onItemClick (bit
   * 128); other fields, such as 340, return false.
   */
  private boolean onListModelChange(final TransitionPage listModel, final int fieldId) {
    boolean handled = true;
    if (fieldId == 0) {
      synchronized (this) {
        this.dirtyFlags |= 8L;
      }
    } else if (fieldId == 296) {
      synchronized (this) {
        this.dirtyFlags |= 128L;
      }
    } else {
      handled = false;
    }

    return handled;
  }

  private boolean onModelChange(final ContentBinder model, final int fieldId) {
    boolean handled = true;
    if (fieldId == 0) {
      synchronized (this) {
        this.dirtyFlags |= 2L;
      }
    } else {
      handled = false;
    }
    return handled;
  }

  private boolean onPageModelAppChange(final AppConditionPage appConditionPage, final int fieldId) {
    boolean handled = true;
    if (fieldId == 0) {
      synchronized (this) {
        this.dirtyFlags |= 32L;
      }
    } else {
      handled = false;
    }
    return handled;
  }

  private boolean onPageModelAppCChange(final TextConditionPage textConditionPage, final int fieldId) {
    boolean handled = true;
    if (fieldId == 0) {
      synchronized (this) {
        this.dirtyFlags |= 16L;
      }
    } else {
      handled = false;
    }

    return handled;
  }

  private boolean onPageModelChange(final RuleEditPage ruleEditPage, final int fieldId) {
    boolean handled = true;
    if (fieldId == 0) {
      synchronized (this) {
        this.dirtyFlags |= 4L;
      }
    } else {
      handled = false;
    }
    return handled;
  }

  private boolean onPageModelTimeRangeChange(final TimeRangePage timeRangePage, final int fieldId) {
    boolean handled = true;
    if (fieldId == 0) {
      synchronized (this) {
        this.dirtyFlags |= 64L;
      }
    } else {
      handled = false;
    }
    return handled;
  }
}
