/*
 * Image view that passes copies to its superclass instead of the caller's objects: a bitmap is
 * copied with its own config, and a drawable is replaced by a new one built from its constant
 * state. All constructors chain to the three-argument form, with defStyleAttr 0 when none is
 * given.
 */
package com.mirotra.componement.component.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import app.drawable.DrawableHelper;

public class FixImageView extends AppCompatImageView {
    public FixImageView(Context context) {
        this(context, null);
    }

    public FixImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FixImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        // Makes a copy with the same config, mutable unless it is a hardware bitmap, at the memory cost of a second bitmap.
        super.setImageBitmap(bm == null ? null : bm.copy(bm.getConfig(),
                Build.VERSION.SDK_INT < Build.VERSION_CODES.O || bm.getConfig() != Bitmap.Config.HARDWARE));
    }

    @Override
    public void setImageDrawable(Drawable originDrawable) {
        Drawable drawable = null;
        if (originDrawable != null) {
            // Drawables without a constant state leave drawable null at this point, and the helper
            // call below then receives null together with the original.
            Drawable.ConstantState constantState = originDrawable.getConstantState();
            if (constantState != null) {
                // newDrawable creates a separate instance that shares the constant state, so
                // per-instance state such as bounds or alpha is not shared with the caller's
                // drawable.
                drawable = constantState.newDrawable();
            }
            drawable = (Drawable) DrawableHelper.valueOrDefault(drawable, originDrawable);
        }
        super.setImageDrawable(drawable);
    }
}
