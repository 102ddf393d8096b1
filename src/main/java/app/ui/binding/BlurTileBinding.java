/*
 * Binds one BlurLayout to a ContentBinder model, whose default factory supplies a blur Tween, and
 * to a BlurFragment page model that the tile's click handler acts on. Setters and observable
 * callbacks only OR bits into dirtyFlags and request a rebind. executeBindings then copies and
 * clears those bits under the lock. From the tween it sets the layout's alpha and visibility, and
 * it hands a reusable ItemClickHandler that carries the page model to the layout.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mirotra.nq.R;

import app.animation.EasingType;
import app.animation.Interpolation;
import app.animation.Tween;
import app.binding.LayoutBindings;
import app.binding.PayCodes;
import app.binding.ViewActionListener;
import app.chartdata.BlurFragment;
import app.chartdata.FadeAnimationListener;
import app.model.ContentBinder;
import app.stats.FactoryCache;

import io.alterac.blurkit.BlurLayout;

public final class BlurTileBinding extends BlurHeaderBinding {
  /**
   * Created on the first rebind that has a non-null page model, and kept afterwards; later rebinds
   * only replace its item.
   */
  public ItemClickHandler clickHandler;
  /**
   * Bit 1 is the factory or the model's field 17, bit 2 the model, bit 4 the page model and bit 8
   * a full invalidation; the initial -1 is replaced by 8 when the constructor calls invalidateAll.
   */
  public long dirtyFlags;

  public BlurTileBinding(final DataBindingComponent bindingComponent, final View root) {
    super(bindingComponent, root, (BlurLayout) mapBindings(
        bindingComponent, root, 1, null, null)[0]);
    this.dirtyFlags = -1L;

    this.blurLayout.setTag(null);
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
    // Slot numbers match the updateRegistration calls: 0 for the factory, 1 for the model, 2 for
    // the page model; any other slot is reported as unhandled.
    switch (localFieldId) {
      case 1:
        return this.onModelChange((ContentBinder) object, fieldId);
      case 0:
        return this.onModelFactoryChange((FactoryCache) object, fieldId);
      case 2:
        return this.onPageModelChange((BlurFragment) object, fieldId);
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
    // Variable id 371 sets the model and 34 the page model; any other id changes nothing and
    // returns false.
    if (371 == variableId) {
      this.setModel((ContentBinder) value);
    } else {
      if (34 != variableId) {
        handled = false;
      } else {
        this.setPageModel((BlurFragment) value);
      }
    }
    return handled;
  }

  /**
   * 修改 PageModel
   *
   * @param pageModel
   */
  @Override
  public final void setPageModel(final BlurFragment pageModel) {
    // Registering first moves observation to the new page model, so later field changes on it
    // reach onPageModelChange through slot 2.
    this.updateRegistration(2, pageModel);
    this.pageModel = pageModel;
    synchronized (this) {
      this.dirtyFlags |= 4L;
    }
    this.notifyPropertyChanged(34);
    this.requestRebind();
  }

  /**
   * 修改 Model
   *
   * @param model
   */
  @Override
  public final void setModel(final ContentBinder model) {
    this.updateRegistration(1, model);
    this.model = model;
    synchronized (this) {
      this.dirtyFlags |= 2L;
    }
    this.notifyPropertyChanged(371);
    this.requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirty;
    synchronized (this) {
      dirty = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }

    ContentBinder model = this.model;
    BlurFragment pageModel = this.pageModel;
    boolean blurVisible = false;
    ItemClickHandler tile = null;
    float blurLayoutAlpha = 0.0F;
    // Mask 11 is bits 8, 2 and 1: a full invalidation, a new model, or a factory change all
    // recompute the blur values.
    long modelDirty = dirty & 11L;
    if (modelDirty != 0L) {
      FactoryCache factory;
      Tween ofBlur;
      if (model != null) {
        factory = model.defaultFactory;
      } else {
        factory = null;
      }
      // Re-registers slot 0 on every model change, so a different or null factory replaces the one
      // observed before.
      this.updateRegistration(0, factory);

      if (factory != null) {
        ofBlur = (Tween) factory.get(R.id.a_blur);
      } else {
        ofBlur = null;
      }

      Interpolation easeBlur;
      float blurPercent;
      if (ofBlur != null) {
        easeBlur = ofBlur.withEasing(EasingType.Accelerate);
        blurPercent = ofBlur.getProgress();
      } else {
        easeBlur = null;
        blurPercent = 0.0F;
      }

      if (easeBlur != null) {
        // With no tween the alpha stays 0.0, and with zero progress the layout is hidden, so an
        // absent factory leaves the blur invisible.
        blurLayoutAlpha = easeBlur.blendIntPair(0, 1);
      }

      if (blurPercent != 0.0F) {
        blurVisible = true;
      }
    }

    // Mask 12 is bits 8 and 4. When the page model is null the handler is not touched, and tile
    // stays null for the adapter call below.
    long pageModelDirty = dirty & 12L;
    if (pageModelDirty != 0L && pageModel != null) {
      tile = this.clickHandler;
      if (tile == null) {
        tile = new ItemClickHandler();
        this.clickHandler = tile;
      }
      tile.item = pageModel;
    }

    if (modelDirty != 0L) {
      // setAlpha needs API level 11, so older builds only get the visibility change.
      if (ViewDataBinding.getBuildSdkInt() >= 11) {
        this.blurLayout.setAlpha(blurLayoutAlpha);
      }
      LayoutBindings.setVisibleOrGone(this.blurLayout, blurVisible);
    }

    if (pageModelDirty != 0L) {
      PayCodes.applyIfPresent(this.blurLayout, tile);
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
      this.dirtyFlags = 8L;
    }
    this.requestRebind();
  }

  private boolean onModelChange(final ContentBinder model, final int fieldId) {
    boolean handled = true;
    if (fieldId == 0) {
      synchronized (this) {
        this.dirtyFlags |= 2L;
      }
    } else if (fieldId == 17) {
      synchronized (this) {
        this.dirtyFlags |= 1L;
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
        this.dirtyFlags |= 1L;
      }
    } else {
      handled = false;
    }
    return handled;
  }

  private boolean onPageModelChange(final BlurFragment pageModel, final int fieldId) {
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

  /**
   * executeBindings sets item before the handler is handed to the layout. Each action caches the
   * fragment's blur tween in blurView, then attaches a new FadeAnimationListener, built from that
   * fragment and the clicked view, to the tween.
   */
  public static final class ItemClickHandler implements ViewActionListener {

    public BlurFragment item;

    @Override
    public final void onViewAction(final View view) {
      BlurFragment fragment = this.item;
      // the blur tween is looked up lazily from the owner's factory
      if (fragment.blurView == null) {
        fragment.blurView = (Tween) androidx.appcompat.widget.t0_2.b(fragment).defaultFactory.get(R.id.a_blur);
      }
      fragment.blurView.addListener(new FadeAnimationListener(fragment, view));
    }
  }
}
