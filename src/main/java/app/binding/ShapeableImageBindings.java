/*
 * Rounds all four corners of a ShapeableImageView to one pixel radius. It builds a new
 * ShapeAppearanceModel and sets it on the view.
 */
package app.binding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.CornerFamily;
import com.google.android.material.shape.ShapeAppearanceModel;

/**
 * 用于设置 ShapeableImageView 的绑定适配器。
 * <p><br/>
 */
public final class ShapeableImageBindings {

	public static void setCornerRadius(ShapeableImageView shapeableImageView, float dimensionPixelSize) {
		// A fresh builder means any earlier shape settings on the view, such as other corner or
		// edge treatments, are replaced rather than kept.
		ShapeAppearanceModel.Builder builder = new ShapeAppearanceModel.Builder();
		builder.setTopLeftCorner(CornerFamily.ROUNDED, dimensionPixelSize);
		builder.setTopRightCorner(CornerFamily.ROUNDED, dimensionPixelSize);
		builder.setBottomLeftCorner(CornerFamily.ROUNDED, dimensionPixelSize);
		builder.setBottomRightCorner(CornerFamily.ROUNDED, dimensionPixelSize);
		shapeableImageView.setShapeAppearanceModel(builder.build());
	}
}
