/*
 * Binds one tab in a tab bar: it maps the root frame, clickable layout, background, icon and
 * label, then pushes the item's title, icon, tint, click handler and animated scale, alpha and
 * offset values onto them. Setters and observed-field callbacks OR bits into mDirtyFlags and
 * request a rebind. executeBindings then snapshots and clears the flags and recomputes only the
 * values whose bit mask intersects the snapshot. Animated values come from tweens fetched from the
 * dimensions' factory by ids stored on the item, and the color tween is further scaled by the
 * progress of the owner's open tween.
 */
package app.binding.list;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mirotra.nq.R;

import app.model.ContentBinder;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.stats.FactoryCache;
import app.animation.EasingType;
import app.animation.Interpolation;
import app.animation.Tween;
import app.tabs.TabModel;
import app.layout.Alignment;
import androidx.appcompat.content.res.AppCompatResources;
import app.util.ColorUtils;

public final class TabItemBinding extends AbstractTabItemBinding {
  public final View background;
  public final ImageView icon;
  public final TextView label;

  /**
   * Starts with every bit set, but the constructor's invalidateAll narrows this to 0x800, a bit
   * that every mask in executeBindings includes.
   */
  public long mDirtyFlags = -1L;

  public TabItemBinding(DataBindingComponent bindingComponent, View root) {
    // Five slots are mapped: 0 is the root frame, 1 the clickable layout, 2 the background, 3 the
    // icon and 4 the label.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
  }

  private TabItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (FrameLayout) bindings[1]);
    // Each view's tag is cleared once mapBindings has used it to find the view.
    this.rootLayout.setTag(null);
    final FrameLayout view0 = (FrameLayout) bindings[0];
    view0.setTag(null);
    this.background = (View) bindings[2];
    this.background.setTag(null);
    this.icon = (ImageView) bindings[3];
    this.icon.setTag(null);
    this.label = (TextView) bindings[4];
    this.label.setTag(null);
    // Tagging the root lets the data-binding library find this binding again from the view.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      // The flags are snapshotted and cleared under the lock, so a change that arrives during the
      // rest of the pass sets new bits and triggers another pass instead of being lost.
      mDirtyFlags = 0L;
    }
    final TabModel item = this.item;
    final Alignment tabPosition = this.tabPosition;
    final ContentBinder dimensions = this.dimensions;

    int tabIndex;
    int baseColor;
    int styleIndex;
    int styleKey;
    View.OnClickListener itemClickListener;
    String dynamicLabelText;
    Drawable dynamicIconDrawable;
    int dynamicBackgroundColor;
    // 0xff7 is every bit except 0x8, so a position-only change (0x8) skips all item reads and
    // leaves these values at 0 or null.
    if ((0xff7L & dirtyFlags) != 0L) {
      // The open tween id is read only when a label-animation bit is dirty; with no item it falls
      // back to key 0.
      tabIndex = (dirtyFlags & 0xa67L) != 0L && item != null ? item.openTweenId : 0;
      if ((dirtyFlags & 0x8e7L) != 0L) {
        if (item != null) {
          baseColor = item.tintColor;
        } else {
          baseColor = 0;
        }
        if ((dirtyFlags & 0x881L) != 0L) {
          // The background colour is the item's tint at 12% alpha; with no item the base colour is
          // 0.
          dynamicBackgroundColor = ColorUtils.withAlpha(0.12F, baseColor);
        } else {
          dynamicBackgroundColor = 0;
        }
      } else {
        baseColor = 0;
        dynamicBackgroundColor = 0;
      }
      if ((dirtyFlags & 0x901L) != 0L && item != null) {
        dynamicIconDrawable = item.icon;
      } else {
        dynamicIconDrawable = null;
      }
      if ((dirtyFlags & 0xae7L) != 0L && item != null) {
        styleIndex = item.index;
        styleKey = item.selectTweenId;
      } else {
        styleKey = 0;
        styleIndex = 0;
      }
      dynamicLabelText = (dirtyFlags & 0xc01L) != 0L && item != null ? item.title : null;
      itemClickListener = (dirtyFlags & 0x811L) != 0L && item != null ? item.clickHandler : null;
    } else {
      dynamicLabelText = null;
      itemClickListener = null;
      dynamicIconDrawable = null;
      tabIndex = 0;
      baseColor = 0;
      styleKey = 0;
      dynamicBackgroundColor = 0;
      styleIndex = 0;
    }

    // The ripple shape follows the tab's position in the bar
    final long rippleFlags = dirtyFlags & 0x808L;
    Drawable rippleDrawable;
    if (rippleFlags != 0L) {
      final Context rootContext = getRoot().getContext();
      int rippleRes = R.drawable._bg_tab_item_ripple;
      if (tabPosition != null) {
        final int ordinal = tabPosition.ordinal();
        // Ordinal 1 selects the left ripple, 2 the right ripple and 3 no background at all; any
        // other ordinal, or a null position, uses the default ripple.
        if (ordinal != 1) {
          if (ordinal != 2) {
            if (ordinal == 3) {
              rippleDrawable = null;
            } else {
              rippleDrawable = AppCompatResources.getDrawable(rootContext, rippleRes);
            }
          } else {
            rippleRes = R.drawable._bg_tab_item_ripple_right;
            rippleDrawable = AppCompatResources.getDrawable(rootContext, rippleRes);
          }
        } else {
          rippleRes = R.drawable._bg_tab_item_ripple_left;
          rippleDrawable = AppCompatResources.getDrawable(rootContext, rippleRes);
        }
      } else {
        rippleDrawable = AppCompatResources.getDrawable(rootContext, rippleRes);
      }
    } else {
      rippleDrawable = null;
    }

    float dynamicIconScale;
    int dynamicLabelColor;
    float dynamicLabelTranslationY;
    float dynamicLabelScale;
    int dynamicIconTint;
    float dynamicIconAlpha;
    float dynamicBackgroundAlpha;
    float dynamicLabelTextAlpha;
    float dynamicIconTranslationY;
    if ((0xae7L & dirtyFlags) != 0L) {
      final long iconFlags = dirtyFlags & 0xa07L;
      // The icon lifts by 12 dp upward (negative Y); without dimensions the offset is 0.
      final float iconOffset = iconFlags != 0L ? -(dimensions != null ? dimensions.dpToPx(12.0F) : 0.0F) : 0.0F;
      final long labelFlags = dirtyFlags & 0xa67L;
      float labelBaseOffset;
      float labelShift;
      float labelLift;
      if (labelFlags != 0L) {
        float onePx;
        if (dimensions != null) {
          labelShift = dimensions.dpToPx(15.0F);
          onePx = dimensions.dpToPx(1.0F);
          labelBaseOffset = dimensions.dpToPx(8.0F);
        } else {
          onePx = 0.0F;
          labelShift = 0.0F;
          labelBaseOffset = 0.0F;
        }
        // The label lift is one dp upward, blended in later by the colour tween.
        labelLift = -onePx;
      } else {
        labelBaseOffset = 0.0F;
        labelLift = 0.0F;
        labelShift = 0.0F;
      }
      FactoryCache defaultFactory;
      if (dimensions != null) {
        defaultFactory = dimensions.defaultFactory;
      } else {
        defaultFactory = null;
      }
      // The factory is re-registered on every pass, so if dimensions supplies a different factory
      // the old one stops being observed and changes to the new one set bit 0x2.
      updateRegistration(1, defaultFactory);
      float labelScaleBase;
      float labelOffset;
      if (labelFlags != 0L) {
        Interpolation tabTween;
        if (defaultFactory != null) {
          tabTween = (Tween) defaultFactory.get(tabIndex);
        } else {
          tabTween = null;
        }
        // Without dimensions there is no factory and no tween, so every icon value stays 0 and the
        // icon is later written with scale and alpha 0.
        if (iconFlags != 0L && tabTween != null) {
          dynamicIconAlpha = tabTween.blendIntPair(1, 0);
          dynamicIconTranslationY = tabTween.blendIntFloat(0, iconOffset);
          dynamicLabelTextAlpha = tabTween.blendFromOne(0.8);
          dynamicIconScale = tabTween.mixToOne(0.6);
        } else {
          dynamicLabelTextAlpha = 0.0F;
          dynamicIconScale = 0.0F;
          dynamicIconAlpha = 0.0F;
          dynamicIconTranslationY = 0.0F;
        }
        float labelShiftDelta;
        if (tabTween != null) {
          labelShiftDelta = tabTween.blendWithInt(labelShift, 0);
          labelScaleBase = tabTween.mixToOne(1.4);
        } else {
          labelScaleBase = 0.0F;
          labelShiftDelta = 0.0F;
        }
        // The label offset is the fixed 8 dp base plus whatever part of the 15 dp shift the open
        // tween leaves.
        labelOffset = labelBaseOffset + labelShiftDelta;
      } else {
        dynamicLabelTextAlpha = 0.0F;
        labelOffset = 0.0F;
        labelScaleBase = 0.0F;
        dynamicIconScale = 0.0F;
        dynamicIconAlpha = 0.0F;
        dynamicIconTranslationY = 0.0F;
      }
      Tween styleTween;
      if (defaultFactory != null) {
        // The style tween comes from the factory under the item's select tween id, and forKey then
        // narrows it by the item's index.
        styleTween = (Tween) defaultFactory.get(styleKey);
      } else {
        styleTween = null;
      }
      Tween dynamicColorTween;
      if (styleTween != null) {
        dynamicColorTween = styleTween.forKey(styleIndex);
      } else {
        dynamicColorTween = null;
      }
      if (item != null) {
        final Tween ownerTween = (Tween) item.owner.context.lifecycleHelper.defaultFactory.get(item.openTweenId);
        // Scale by the owner's progress while it is not at rest
        if (dynamicColorTween != null && ownerTween.getProgress() != 1.0F) {
          final Tween combinedTween = ownerTween.forKey(dynamicColorTween);
          final float ownerProgress = ownerTween.getProgress();
          // The combined tween's progress is the product of the two, for example 0.5 colour
          // progress and 0.4 owner progress give 0.2.
          combinedTween.setProgress(dynamicColorTween.getProgress() * ownerProgress);
          dynamicColorTween = combinedTween;
        }
      } else {
        // With no item there is no colour tween, so the tints, label lift, label scale and
        // background alpha all fall back to 0.
        dynamicColorTween = null;
      }
      if ((dirtyFlags & 0x8e7L) != 0L && dynamicColorTween != null) {
        // Icon and label colours blend between the primary text colour and the item's tint colour,
        // using the colour tween.
        dynamicIconTint = dynamicColorTween.blendInts(ViewDataBinding.getColorFromResource(icon, R.color.typo_primary_text), baseColor);
        dynamicLabelColor = dynamicColorTween.blendInts(ViewDataBinding.getColorFromResource(label, R.color.typo_primary_text), baseColor);
      } else {
        dynamicIconTint = 0;
        dynamicLabelColor = 0;
      }
      if (labelFlags != 0L) {
        float colorLift;
        float colorScale;
        if (dynamicColorTween != null) {
          colorLift = dynamicColorTween.blendIntFloat(0, labelLift);
          colorScale = dynamicColorTween.mixToOne(1.05);
        } else {
          colorLift = 0.0F;
          colorScale = 0.0F;
        }
        // The final label Y offset adds the colour tween's share of the one-dp lift to the
        // open-tween offset.
        dynamicLabelTranslationY = labelOffset + colorLift;
        // The label scale is the product of the open tween's scale and the colour tween's scale,
        // so it is 0 if either tween is missing.
        dynamicLabelScale = labelScaleBase * colorScale;
      } else {
        dynamicLabelTranslationY = 0.0F;
        dynamicLabelScale = 0.0F;
      }
      if ((dirtyFlags & 0x867L) != 0L) {
        // The background alpha uses the colour tween with accelerate easing, so its fade follows a
        // different curve from the colours.
        final Interpolation backgroundEasing = dynamicColorTween != null ? dynamicColorTween.withEasing(EasingType.Accelerate) : null;
        if (backgroundEasing != null) {
          dynamicBackgroundAlpha = backgroundEasing.blendIntPair(0, 1);
        } else {
          dynamicBackgroundAlpha = 0.0F;
        }
      } else {
        dynamicBackgroundAlpha = 0.0F;
      }
    } else {
      dynamicIconTint = 0;
      dynamicIconAlpha = 0.0F;
      dynamicIconTranslationY = 0.0F;
      dynamicLabelTextAlpha = 0.0F;
      dynamicLabelTranslationY = 0.0F;
      dynamicLabelScale = 0.0F;
      dynamicLabelColor = 0;
      dynamicIconScale = 0.0F;
      dynamicBackgroundAlpha = 0.0F;
    }

    if ((0x811L & dirtyFlags) != 0L) {
      rootLayout.setOnClickListener(itemClickListener);
    }
    if (rippleFlags != 0L) {
      rootLayout.setBackground(rippleDrawable);
    }
    // setAlpha and the other View transform setters need API 11; the tint-list calls below need
    // API 21, so older devices skip them.
    if ((dirtyFlags & 0x867L) != 0L && ViewDataBinding.getBuildSdkInt() >= 11) {
      background.setAlpha(dynamicBackgroundAlpha);
    }
    if ((0x881L & dirtyFlags) != 0L && ViewDataBinding.getBuildSdkInt() >= 21) {
      background.setBackgroundTintList(ColorStateList.valueOf(dynamicBackgroundColor));
    }
    if ((0x901L & dirtyFlags) != 0L) {
      icon.setImageDrawable(dynamicIconDrawable);
    }
    if ((0x8e7L & dirtyFlags) != 0L) {
      if (ViewDataBinding.getBuildSdkInt() >= 21) {
        icon.setImageTintList(ColorStateList.valueOf(dynamicIconTint));
      }
      // The label text colour is set on every API level, unlike the icon tint just above it.
      label.setTextColor(dynamicLabelColor);
    }
    if ((dirtyFlags & 0xa07L) != 0L && ViewDataBinding.getBuildSdkInt() >= 11) {
      icon.setScaleX(dynamicIconScale);
      icon.setScaleY(dynamicIconScale);
      icon.setAlpha(dynamicIconAlpha);
      icon.setTranslationY(dynamicIconTranslationY);
      // The label alpha is written together with the icon values because it is computed in the
      // icon branch under the same mask.
      label.setAlpha(dynamicLabelTextAlpha);
    }
    if ((0xc01L & dirtyFlags) != 0L) {
      TextViewBindingAdapter.setText(label, dynamicLabelText);
    }
    if ((dirtyFlags & 0xa67L) != 0L && ViewDataBinding.getBuildSdkInt() >= 11) {
      label.setScaleX(dynamicLabelScale);
      label.setScaleY(dynamicLabelScale);
      label.setTranslationY(dynamicLabelTranslationY);
    }
  }

  /**
   * The local field ids match the updateRegistration slots: 0 is the item, 1 the factory and 2 the
   * dimensions. Returning true makes the framework schedule a rebind.
   */
  @Override
  public boolean onFieldChange(int localFieldId, Object oNewVal, int fieldId) {
    switch (localFieldId) {
      case 0: return onFieldChangeItem((TabModel) oNewVal, fieldId);
      case 1: return onFieldChangeDefaultFactory((FactoryCache) oNewVal, fieldId);
      case 2: return onFieldChangeDimensions((ContentBinder) oNewVal, fieldId);
      default: return false;
    }
  }
  /**
   * Property id 0 means the whole item changed and sets 0x1, which every item mask contains. Each
   * known property id sets its own bit, so only the values that depend on it are recomputed, and
   * an unknown id returns false so no rebind is scheduled.
   */
  private boolean onFieldChangeItem(TabModel item, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
      case 198: {
        synchronized (this) {
          mDirtyFlags |= 0x10L;
        }
        return true;
      }
      case 275: {
        synchronized (this) {
          mDirtyFlags |= 0x20L;
        }
        return true;
      }
      case 301: {
        synchronized (this) {
          mDirtyFlags |= 0x40L;
        }
        return true;
      }
      case 2: {
        synchronized (this) {
          mDirtyFlags |= 0x80L;
        }
        return true;
      }
      case 120: {
        synchronized (this) {
          mDirtyFlags |= 0x100L;
        }
        return true;
      }
      case 92: {
        synchronized (this) {
          mDirtyFlags |= 0x200L;
        }
        return true;
      }
      case 341: {
        synchronized (this) {
          mDirtyFlags |= 0x400L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onFieldChangeDefaultFactory(FactoryCache defaultFactory, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onFieldChangeDimensions(ContentBinder dimensions, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          mDirtyFlags |= 0x4L;
        }
        return true;
      }
      // Dimensions property 17 sets the same bit as a factory change, so the factory read from
      // dimensions is fetched and registered again.
      case 17: {
        synchronized (this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (370 == variableId) {
      setItem((TabModel) variable);
    }
    else if (331 == variableId) {
      setPosition((Alignment) variable);
    }
    else if (371 == variableId) {
      setDimensions((ContentBinder) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(TabModel item) {
    // Registering first moves observation from the previous item to the new one, whose property
    // changes then arrive in onFieldChangeItem.
    updateRegistration(0, item);
    this.item = item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(370);
    super.requestRebind();
  }
  @Override
  public void setPosition(Alignment tabPosition) {
    // The position is a plain value that is not observed, and its bit 0x8 appears only in the
    // ripple mask.
    this.tabPosition = tabPosition;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(331);
    super.requestRebind();
  }
  @Override
  public void setDimensions(ContentBinder dimensions) {
    updateRegistration(2, dimensions);
    this.dimensions = dimensions;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(371);
    super.requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x800L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        return mDirtyFlags != 0;
    }
  }
}
