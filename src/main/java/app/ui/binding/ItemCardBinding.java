/*
 * Binds a card to a ContentBinder and a MenuModel. The card is a root ConstraintLayout with an
 * icon, title and description texts and a close button. The ContentBinder contributes two nested
 * observables: an InsetsState for horizontal padding, and a FactoryCache whose overflow entry
 * rotates the close button. The MenuModel supplies the texts, the icon, the icon scale and the
 * click handlers. Each observed field sets its own dirtyFlags bit, and executeBindings tests
 * per-output masks that combine those bits with the invalidate-all bit 4096, so one field change
 * touches only the views that depend on it.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mirotra.componement.component.view.FixImageView;
import com.mirotra.nq.R;

import app.menu.MenuModel;
import app.model.ContentBinder;
import app.lormevia.DetailLongClickListener;
import app.stats.FactoryCache;
import app.stats.InsetsState;
import app.stats.ScaledItem;
import app.ui.click.ClickActionHandler;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ItemCardBinding extends ActionBarBinding {

  /**
   * Makes mapBindings store the two id-bearing anchor views in slots 5 and 6.
   */
  public static final SparseIntArray VIEWS_WITH_IDS;

  static {
    VIEWS_WITH_IDS = new SparseIntArray();
    VIEWS_WITH_IDS.put(R.id.anchor_top, 5);
    VIEWS_WITH_IDS.put(R.id.anchor_bottom, 6);
  }

  /**
   * Bits: 1 appInfo, 2 menuModel, 4 header state, 8 factory, 16 to 512 single MenuModel fields,
   * 1024 and 2048 start and end insets, 4096 full invalidation.
   */
  public long dirtyFlags;
  public final ConstraintLayout rootLayout;

  public ItemCardBinding(final DataBindingComponent bindingComponent, final View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null,
        ItemCardBinding.VIEWS_WITH_IDS));
  }

  private ItemCardBinding(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    // Slot order from mapBindings: 0 root layout, 1 icon, 2 title, 3 description, 4 close button, and
    // 5 and 6 the anchors from VIEWS_WITH_IDS.
    super(bindingComponent, root, (View) bindings[6], (View) bindings[5],
        (TextView) bindings[3], (FixImageView) bindings[1],
        (ImageButton) bindings[4], (TextView) bindings[2]);
    this.dirtyFlags = -1L;

    // Clears the tags mapBindings used to find these views, now that the references are held in
    // fields.
    this.descriptionView.setTag(null);
    this.iconView.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.closeButton.setTag(null);
    this.titleView.setTag(null);
    root.setTag(R.id.dataBinding, this);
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
    boolean handled = true;
    // Slots follow the updateRegistration calls: 0 appInfo, 1 menuModel, 2 header state, 3
    // factory.
    switch (localFieldId) {
      case 1:
        return this.onMenuModelChange((MenuModel) object, fieldId);
      case 0:
        return this.onAppInfoChange((ContentBinder) object, fieldId);
      case 3:
        return this.onModelFactoryChange((FactoryCache) object, fieldId);
      case 2:
        return this.onHeaderStateChange((InsetsState) object, fieldId);
      default:
        handled = false;
    }
    return handled;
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
    if (371 == variableId) {
      final ContentBinder appInfo = (ContentBinder) value;
      // Registering in slot 0 routes later changes on this ContentBinder to onAppInfoChange; with
      // a null appInfo, executeBindings uses zero insets and no factory.
      this.updateRegistration(0, appInfo);
      this.appInfo = appInfo;
      synchronized (this) {
        this.dirtyFlags |= 1L;
      }
      this.notifyPropertyChanged(371);
      this.requestRebind();
    } else if (370 == variableId) {
      final MenuModel menuModel = (MenuModel) value;
      this.updateRegistration(1, menuModel);
      this.menuModel = menuModel;
      synchronized (this) {
        this.dirtyFlags |= 2L;
      }
      this.notifyPropertyChanged(370);
      this.requestRebind();
    } else {
      handled = false;
    }

    return handled;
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

    final ContentBinder appInfo = this.appInfo;
    final MenuModel menuModel = this.menuModel;
    float rotation = 0.0F;
    float endPadding;
    float startPadding;
    ScaledItem value;
    // Mask 7183 is the union of every appInfo-derived mask below, so the header state and factory
    // are only read when one of them is dirty.
    if ((dirty & 7183L) != 0L) {
      if ((dirty & 7173L) != 0L) {
        InsetsState headerState;
        if (appInfo != null) {
          headerState = appInfo.headerState;
        } else {
          headerState = null;
        }
        // Re-registers slot 2 on each pass, so a replaced header state on appInfo is observed
        // instead of the old one.
        this.updateRegistration(2, headerState);
        if ((dirty & 6149L) != 0L) {
          float endInset;
          if (headerState != null) {
            endInset = headerState.endInset;
          } else {
            endInset = 0.0F;
          }
          // Padding is twice the horizontal margin plus the inset; for example, a 16 px margin and
          // a 24 px endInset give 56 px. Mask 6149 includes bit 2048, which onHeaderStateChange
          // sets for field 96.
          endPadding = this.rootLayout.getResources().getDimension(R.dimen.activity_horizontal_margin) * 2.0F + endInset;
        } else {
          endPadding = 0.0F;
        }

        // Mask 5125 mirrors the end case with bit 1024 from field 327, so start and end padding
        // can change independently.
        if ((dirty & 5125L) != 0L) {
          float startInset;
          if (headerState != null) {
            startInset = headerState.startInset;
          } else {
            startInset = 0.0F;
          }
          startPadding = this.rootLayout.getResources().getDimension(R.dimen.activity_horizontal_margin) * 2.0F + startInset;
        } else {
          startPadding = 0.0F;
        }
      } else {
        startPadding = 0.0F;
        endPadding = 0.0F;
      }

      // Mask 4107 covers appInfo, menuModel and factory changes, because the rotation depends on
      // the factory entry and on the menu model passed to itemFor.
      if ((dirty & 4107L) != 0L) {
        FactoryCache factory;
        if (appInfo != null) {
          factory = appInfo.factory;
        } else {
          factory = null;
        }
        // Slot 3 follows appInfo.factory; onAppInfoChange sets bit 8 for field 326, so a swapped
        // factory is re-read and re-registered here.
        this.updateRegistration(3, factory);
        if (factory != null) {
          value = (ScaledItem) factory.get(R.id.s_analytic_overflow_open);
        } else {
          value = null;
        }
      } else {
        value = null;
      }
    } else {
      value = null;
      startPadding = 0.0F;
      endPadding = 0.0F;
    }

    String title;
    float iconScale;
    String description;
    Drawable icon;
    DetailLongClickListener longClickListener;
    ClickActionHandler clickHandler;
    // Mask 5115 is bit 4096 plus bits 1, 2, 8 and 16 through 512. Each MenuModel output then uses
    // its own mask of bit 2, one field bit and 4096: for example, 4354 for the title, with bit 256
    // from field 359.
    if ((dirty & 5115L) != 0L) {
      if ((dirty & 4354L) != 0L && menuModel != null) {
        title = menuModel.title;
      } else {
        title = null;
      }

      if ((dirty & 4226L) != 0L && menuModel != null) {
        iconScale = menuModel.iconScale;
      } else {
        iconScale = 0.0F;
      }

      if ((dirty & 4107L) != 0L) {
        ScaledItem item;
        if (value != null) {
          item = value.itemFor(menuModel);
        } else {
          item = null;
        }

        if (item != null) {
          // Without a factory entry or item the rotation stays 0.0, so the close button is reset
          // to no rotation.
          rotation = item.lerp(270, 360);
        }
      }

      if ((dirty & 4610L) != 0L && menuModel != null) {
        description = menuModel.description;
      } else {
        description = null;
      }

      if ((dirty & 4162L) != 0L && menuModel != null) {
        icon = menuModel.icon;
      } else {
        icon = null;
      }

      if ((dirty & 4130L) != 0L && menuModel != null) {
        longClickListener = menuModel.longClickListener;
      } else {
        longClickListener = null;
      }

      if ((dirty & 4114L) != 0L && menuModel != null) {
        clickHandler = menuModel.clickHandler;
      } else {
        clickHandler = null;
      }
    } else {
      // Defaults are only reached when no output mask below can match, since every mask used later
      // is a subset of 5115 or 7183.
      description = null;
      clickHandler = null;
      title = null;
      iconScale = 0.0F;
      icon = null;
      longClickListener = null;
      rotation = 0.0F;
    }

    if ((dirty & 4610L) != 0L) {
      TextViewBindingAdapter.setText(this.descriptionView, description);
    }

    if ((dirty & 4162L) != 0L) {
      this.iconView.setImageDrawable(icon);
    }

    // Scale and rotation use View properties that need API level 11, so older builds skip them.
    if ((dirty & 4226L) != 0L && ViewDataBinding.getBuildSdkInt() >= 11) {
      this.iconView.setScaleX(iconScale);
      this.iconView.setScaleY(iconScale);
    }

    // One click handler serves both the whole card and the close button; a null handler, from a
    // missing menu model, clears the listeners.
    if ((dirty & 4114L) != 0L) {
      this.rootLayout.setOnClickListener(clickHandler);
      this.closeButton.setOnClickListener(clickHandler);
    }

    if ((dirty & 4130L) != 0L) {
      this.rootLayout.setOnLongClickListener(longClickListener);
      this.closeButton.setOnLongClickListener(longClickListener);
    }

    if ((dirty & 5125L) != 0L) {
      ViewBindingAdapter.setPaddingStart(this.rootLayout, startPadding);
    }

    if ((dirty & 6149L) != 0L) {
      ViewBindingAdapter.setPaddingEnd(this.rootLayout, endPadding);
    }

    if ((dirty & 4107L) != 0L && ViewDataBinding.getBuildSdkInt() >= 11) {
      this.closeButton.setRotation(rotation);
    }

    if ((dirty & 4354L) != 0L) {
      TextViewBindingAdapter.setText(this.titleView, title);
    }
  }

  /**
   * 是否有未完数据绑定完成的控件
   *
   * @return true 有
   */
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return this.dirtyFlags != 0L;
    }
  }

  /**
   * 清除绑定的 InValidate
   */
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Only bit 4096 is set, and every output mask in executeBindings includes it, so the next
      // pass rebinds all views.
      this.dirtyFlags = 4096L;
    }
    this.requestRebind();
  }

  /**
   * Field 0 marks bit 4 so both paddings recompute, while fields 96 and 327 mark only the end or
   * the start padding.
   */
  private boolean onHeaderStateChange(final InsetsState headerState, final int fieldId) {
    boolean handled = true;
    if (fieldId == 0) {
      synchronized (this) {
        this.dirtyFlags |= 4L;
      }
    } else if (fieldId == 96) {
      synchronized (this) {
        this.dirtyFlags |= 2048L;
      }
    } else if (fieldId == 327) {
      synchronized (this) {
        this.dirtyFlags |= 1024L;
      }
    } else {
      handled = false;
    }
    return handled;
  }

  private boolean onModelFactoryChange(final FactoryCache factory, final int fieldId) {
    boolean handled = true;
    if (fieldId == 0) {
      synchronized (this) {
        this.dirtyFlags |= 8L;
      }
    } else {
      handled = false;
    }
    return handled;
  }

  /**
   * Field 0 sets bit 2, which every MenuModel output mask contains; each other field id maps to
   * the bit of one output, for example 74 to bit 512 for the description.
   */
  private boolean onMenuModelChange(final MenuModel menuModel, final int fieldId) {
    boolean handled = true;
    if (fieldId == 0) {
      synchronized (this) {
        this.dirtyFlags |= 2L;
      }
    } else if (fieldId == 74) {
      synchronized (this) {
        this.dirtyFlags |= 512L;
      }
    } else if (fieldId == 359) {
      synchronized (this) {
        this.dirtyFlags |= 256L;
      }
    } else if (fieldId == 120) {
      synchronized (this) {
        this.dirtyFlags |= 64L;
      }
    } else if (fieldId == 121) {
      synchronized (this) {
        this.dirtyFlags |= 128L;
      }
    } else if (fieldId == 198) {
      synchronized (this) {
        this.dirtyFlags |= 16L;
      }
    } else if (fieldId == 228) {
      synchronized (this) {
        this.dirtyFlags |= 32L;
      }
    } else {
      handled = false;
    }

    return handled;
  }

  /**
   * Fields 326 and 137 mark the factory and header state bits, so those nested observables are
   * re-read and re-registered from appInfo's current values.
   */
  private boolean onAppInfoChange(final ContentBinder appInfo, final int fieldId) {
    boolean handled = true;
    if (fieldId == 0) {
      synchronized (this) {
        this.dirtyFlags |= 1L;
      }
    } else if (fieldId == 326) {
      synchronized (this) {
        this.dirtyFlags |= 8L;
      }
    } else if (fieldId == 137) {
      synchronized (this) {
        this.dirtyFlags |= 4L;
      }
    } else {
      handled = false;
    }
    return handled;
  }
}
