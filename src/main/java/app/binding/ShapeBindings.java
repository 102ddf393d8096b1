/*
 * Gives a view a Material shape background with per-corner radii, an optional shaped top edge and
 * an optional tint, reusing the view's existing MaterialShapeDrawable when it has one.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.view.View;

import app.codec.AppUtils;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.shape.MaterialShapeDrawable;
import ui.shape.EdgeShape;

public final class ShapeBindings {

    public static void applyShapeStyle(View view, Boolean flag, float f, float f2, float f3, float f4, Float f5, float f6, float f7, float f8, Integer integer) {
        // Skip only when explicitly disabled
        if (flag != null && !flag.booleanValue()) {
            return;
        }
        // The uniform radius f5 applies only when all four corners are 0. With f5 at 8 and corners
        // 0,0,0,0, each corner becomes 8, while corners 4,0,0,0 ignore f5.
        if (!(f5 == null || !(f == 0.0f && f2 == 0.0f && f3 == 0.0f && f4 == 0.0f))) {
            f = f5.floatValue();
            f2 = f;
            f3 = f2;
            f4 = f3;
        }
        Drawable bg = view.getBackground();
        MaterialShapeDrawable dr;
        // An existing shape background is updated in place; otherwise a new one with elevation
        // overlay is built and only then set as the background.
        if (bg instanceof MaterialShapeDrawable) {
            dr = (MaterialShapeDrawable)bg;
            applyShape(view, dr, f, f2, f3, f4, f6, f7, f8);
            if (integer != null) {
                dr.setTint(integer.intValue());
            }
        } else {
            dr = MaterialShapeDrawable.createWithElevationOverlay(view.getContext(), 0.0f);
            applyShape(view, dr, f, f2, f3, f4, f6, f7, f8);
            if (integer != null) {
                dr.setTint(integer.intValue());
            }
            view.setBackground(dr);
        }
    }

    public static void applyShape(View view, MaterialShapeDrawable dr, float f, float f2, float f3, float f4, float f5, float f6,float f7) {
        // Elevation is read from the view's Z at call time, so later elevation changes are not
        // followed.
        dr.setElevation(view.getZ());
        ShapeAppearanceModel.Builder builder = new ShapeAppearanceModel.Builder();
        // A corner size of 0 or less becomes 1.0.
        builder.setTopLeftCornerSize(f > 0.0f ? f : 1.0f);
        builder.setTopRightCornerSize(f2 > 0.0f ? f2 : 1.0f);
        builder.setBottomRightCornerSize(f3 > 0.0f ? f3 : 1.0f);
        builder.setBottomLeftCornerSize(f4 > 0.0f ? f4 : 1.0f);
        // The last three values here are the caller's f6 to f8. A positive f5 adds an EdgeShape
        // whose second value is capped at 4 dp converted to pixels.
        if (f5 > 0.0f) {
            builder.setTopEdge(new EdgeShape(f5, Math.min(AppUtils.dpToPx(view.getContext(), 4.0f), f5), f6, f7));
        }
        dr.setShapeAppearanceModel(builder.build());
    }

    /**
     * The bindings' other name for applyShapeStyle (same eleven values in the same order).
     */
    public static void setShape(View view, Boolean flag, float f, float f2, float f3, float f4, Float f5, float f6, float f7, float f8, Integer integer) {
        applyShapeStyle(view, flag, f, f2, f3, f4, f5, f6, f7, f8, integer);
    }
}
