/*
 * Builds and updates a MaterialButton's background from the fields held here. updateBackground
 * makes a fresh stack: a border layer with transparent fill under the main tinted, stroked layer,
 * inset by the four insets and wrapped with a mask in a RippleDrawable, or in the other branch
 * with the mask as a third layer. The getters dig layers back out of layerDrawable, and
 * updateStroke and updateShapeAppearance patch those layers in place, though the latter rebuilds
 * instead on API 22 and below until shapeUpdated is set.
 */
package ui.button;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.view.View;

import com.mirotra.nq.R;
import com.google.android.material.button.MaterialButton;

import java.util.WeakHashMap;

import pb.b_2;

import graphics.shape.h_2;
import graphics.shape.l_2;
import graphics.shape.p_2;

import app.oblanex.c1_2;

import y2.c0_2;
import y2.k0_2;

public final class MaterialButtonHelper {
    public static final boolean isLegacyApi;
    public static final boolean isLollipopOrLater;
    public int cornerRadius;
    public PorterDuff.Mode backgroundTintMode;
    public ColorStateList backgroundTint;
    public ColorStateList rippleColor;
    /**
     * On the ripple path this is the RippleDrawable itself, so its layer 0 is the InsetDrawable
     * and layer 1 the mask.
     */
    public LayerDrawable layerDrawable;
    public l_2 shapeAppearanceModel;
    public boolean colorSurfaceEnabled = false;
    public boolean shapeUpdated = false;
    public boolean pending = false;
    public final MaterialButton button;
    /**
     * Insets of the background within the button; setInternalInsets shifts padding by their
     * change.
     */
    public int insetTop;
    public int insetBottom;
    public int insetLeft;
    public int insetRight;
    public Drawable maskDrawable;
    public int strokeWidth;
    public ColorStateList strokeColor;
    public boolean checkable;
    public int iconStrokeWidth;

    static {
        int sdkInt = Build.VERSION.SDK_INT;
        isLollipopOrLater = true;
        isLegacyApi = sdkInt <= 22;
    }

    public MaterialButtonHelper(MaterialButton button, l_2 shapeAppearanceModel) {
        this.button = button;
        this.shapeAppearanceModel = shapeAppearanceModel;
    }

    /**
     * Returns the mask either way: layer 1 of the two-layer RippleDrawable, or layer 2 of the
     * three-layer stack; null before the first updateBackground.
     */
    public final p_2 getInnerLayer() {
        if (this.layerDrawable != null && this.layerDrawable.getNumberOfLayers() > 1) {
            return (p_2) (this.layerDrawable.getNumberOfLayers() > 2 ? this.layerDrawable.getDrawable(2) : this.layerDrawable.getDrawable(1));
        }
        return null;
    }

    /**
     * isRipple false gives the main tinted layer (index 1 of the inner stack) and true the border
     * layer (index 0); on the ripple path the InsetDrawable at layer 0 is unwrapped first.
     */
    public final h_2 getBackgroundDrawable(boolean isRipple) {
        if (this.layerDrawable != null && this.layerDrawable.getNumberOfLayers() > 0) {
            return (h_2) (isLollipopOrLater ? (LayerDrawable) ((InsetDrawable) this.layerDrawable.getDrawable(0)).getDrawable() : this.layerDrawable)
                    .getDrawable(isRipple ? 0 : 1);
        }
        return null;
    }

    public final void updateShapeAppearance(l_2 shapeAppearanceModel) {
        this.shapeAppearanceModel = shapeAppearanceModel;

        // Padding is read before the rebuild and written back after it, so the new background
        // leaves the content position unchanged.
        if (isLegacyApi && !this.shapeUpdated) {
            WeakHashMap<View, k0_2> weakHashMap = c0_2.a;
            int paddingStart = c0_2.e_2.f(this.button);
            int paddingTop = this.button.getPaddingTop();
            int paddingEnd = c0_2.e_2.e(this.button);
            int paddingBottom = this.button.getPaddingBottom();
            this.updateBackground();
            c0_2.e_2.k(this.button, paddingStart, paddingTop, paddingEnd, paddingBottom);
        } else {
            if (this.getBackgroundDrawable(false) != null) {
                this.getBackgroundDrawable(false).setShapeAppearanceModel(shapeAppearanceModel);
            }
            if (this.getBackgroundDrawable(true) != null) {
                this.getBackgroundDrawable(true).setShapeAppearanceModel(shapeAppearanceModel);
            }
            if (this.getInnerLayer() != null) {
                this.getInnerLayer().setShapeAppearanceModel(shapeAppearanceModel);
            }
        }
    }

    public final void setInternalInsets(int top, int bottom) {
        WeakHashMap<View, k0_2> weakHashMap = c0_2.a;
        int paddingStart = c0_2.e_2.f(this.button);
        int paddingTop = this.button.getPaddingTop();
        int paddingEnd = c0_2.e_2.e(this.button);
        int paddingBottom = this.button.getPaddingBottom();
        int oldInsetTop = this.insetTop;
        int oldInsetBottom = this.insetBottom;
        this.insetBottom = bottom;
        this.insetTop = top;
        if (!this.shapeUpdated) {
            this.updateBackground();
        }
        // Padding moves by the change in inset: top padding 10 with insetTop going from 4 to 6
        // becomes 10 + 6 - 4 = 12.
        c0_2.e_2.k(this.button, paddingStart, paddingTop + top - oldInsetTop, paddingEnd, paddingBottom + bottom - oldInsetBottom);
    }

    public final void updateBackground() {
        h_2 materialShapeDrawable = new h_2(this.shapeAppearanceModel);
        materialShapeDrawable.l(this.button.getContext());
        r2.a_2.b_2.h(materialShapeDrawable, this.backgroundTint);

        if (this.backgroundTintMode != null) {
            r2.a_2.b_2.i(materialShapeDrawable, this.backgroundTintMode);
        }

        materialShapeDrawable.a.k = (float) this.strokeWidth;
        materialShapeDrawable.invalidateSelf();
        materialShapeDrawable.t(this.strokeColor);

        // Border layer: transparent fill, same stroke width, drawn in the colorSurface color when
        // colorSurfaceEnabled and in color 0 otherwise; as index 0 it is drawn beneath the main
        // layer.
        h_2 materialShapeDrawable1 = new h_2(this.shapeAppearanceModel);
        materialShapeDrawable1.setTint(0);

        float strokeWidth = (float) this.strokeWidth;
        int borderColor = this.colorSurfaceEnabled ? c1_2.C(R.attr.colorSurface, this.button) : 0;

        materialShapeDrawable1.a.k = strokeWidth;
        materialShapeDrawable1.invalidateSelf();
        materialShapeDrawable1.t(ColorStateList.valueOf(borderColor));

        Drawable rippleDrawable;
        if (isLollipopOrLater) {
            this.maskDrawable = new h_2(this.shapeAppearanceModel);
            r2.a_2.b_2.g(this.maskDrawable, -1);

            ColorStateList sanitizedRippleColor = b_2.c(this.rippleColor);

            LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{materialShapeDrawable1, materialShapeDrawable});
            RippleDrawable ripple = new RippleDrawable(sanitizedRippleColor, new InsetDrawable(layerDrawable, this.insetLeft, this.insetTop, this.insetRight, this.insetBottom), this.maskDrawable);
            rippleDrawable = ripple;
            this.layerDrawable = ripple;
        } else {
            this.maskDrawable = new pb.a_2(this.shapeAppearanceModel);
            r2.a_2.b_2.h(this.maskDrawable, b_2.c(this.rippleColor));

            this.layerDrawable = new LayerDrawable(new Drawable[]{materialShapeDrawable1, materialShapeDrawable, this.maskDrawable});
            rippleDrawable = new InsetDrawable(this.layerDrawable, this.insetLeft, this.insetTop, this.insetRight, this.insetBottom);
        }

        this.button.setInternalBackground(rippleDrawable);

        // The new main layer takes the button's current drawable state, so it does not draw in the
        // default state until the next state change.
        h_2 baseBackgroundDrawable = this.getBackgroundDrawable(false);
        if (baseBackgroundDrawable != null) {
            baseBackgroundDrawable.n(this.iconStrokeWidth);
            baseBackgroundDrawable.setState(this.button.getDrawableState());
        }
    }


    /**
     * Changes the stroke on the existing layers without a rebuild; the border layer is updated
     * only when the main layer exists.
     */
    public final void updateStroke() {
        h_2 bg = getBackgroundDrawable(false);
        h_2 innerLayer = getBackgroundDrawable(true);

        if (bg != null) {
            bg.a.k = (float) this.strokeWidth;
            bg.invalidateSelf();
            bg.t(this.strokeColor);

            if (innerLayer != null) {
                int color = colorSurfaceEnabled ? c1_2.C(R.attr.colorSurface, this.button) : 0;
                innerLayer.a.k = (float) this.strokeWidth;
                innerLayer.invalidateSelf();
                innerLayer.t(ColorStateList.valueOf(color));
            }
        }
    }
}
