package app.binding;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.ViewUtils;
import androidx.core.graphics.drawable.DrawableCompat;

/**
 * 用于设置 TextView 及其子类的绑定适配器。
 * <p></p>
 */
public final class CompoundDrawableBindings {

	/**
	 * 设置指定布局中指定位置的显示内容。
	 *
	 * @param textView     设置控件。
	 * @param endTintList  末端绘制颜色。
	 * @param leftTintList 顶部绘制颜色。
	 * @param startView    起始元素。
	 * @param endView      末端元素。
	 * @param topView      顶部元素。
	 */
	public static void setCompoundDrawablesTinted(@NonNull final TextView textView,
	                                              @ColorInt Integer endTintList,
	                                              @ColorInt Integer leftTintList,
	                                              @Nullable Drawable startView,
	                                              @Nullable Drawable endView,
	                                              @Nullable Drawable topView) {
		// RTL layout?
		boolean isRtl = ViewUtils.isLayoutRtl(textView);
		// Each slot keeps its existing drawable unless a new one is given.
		Drawable[] drawables = textView.getCompoundDrawables();

		// assign views to drawable res, if no more view, use original res instead.
		drawables[0] = drawableLookup(isRtl ? endView : startView, null, drawables[0]);
		drawables[1] = drawableLookup(topView, drawables[1]);
		drawables[2] = drawableLookup(!isRtl ? endView : startView, null, drawables[2]);
		drawables[3] = drawableLookup(null, drawables[3]);

		// Only the end-side drawable takes endTintList; the start side is never tinted here, and
		// leftTintList tints the top drawable.
		Integer left = null;
		Integer right = null;
		if (isRtl) {
			// end tint goes to the left drawable in RTL
			left = endTintList;
		} else {
			// end tint goes to the right drawable in LTR
			right = endTintList;
		}

		// Apply left and right tint
		if (drawables[0] != null && left != null) {
			drawables[0] = drawables[0].mutate();
			DrawableCompat.setTint(drawables[0], left);
		}
		if (drawables[2] != null && right != null) {
			drawables[2] = drawables[2].mutate();
			DrawableCompat.setTint(drawables[2], right);
		}
		// Apply top tint
		if (drawables[1] != null && leftTintList != null) {
			drawables[1] = drawables[1].mutate();
			DrawableCompat.setTint(drawables[1], leftTintList);
		}
		// setCompoundDrawables draws with the drawables' current bounds, so each is first sized to
		// its intrinsic width and height.
		setDrawableBoundsToIntrinsic(drawables[0]);
		setDrawableBoundsToIntrinsic(drawables[1]);
		setDrawableBoundsToIntrinsic(drawables[2]);
		setDrawableBoundsToIntrinsic(drawables[3]);
		textView.setCompoundDrawables(drawables[0], drawables[1],
				drawables[2], drawables[3]);
	}

	/**
	 * Returns the first non-null argument, or null when all are null or none are given.
	 */
	@SafeVarargs
	public static <T> T drawableLookup(@NonNull final T... drawables) {
		for (T res : drawables) {
			if (res != null) return res;
		}
		return null;
	}

	public static void setDrawableBoundsToIntrinsic(@Nullable Drawable drawable) {
		if (drawable != null) {
			drawable.setBounds(0, 0,
					drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
		}
	}

	/**
	 * The bindings' other names for setCompoundDrawablesTinted (same six values in the same order).
	 */
	public static void setTintedDrawable(@NonNull final TextView textView, @ColorInt Integer endTintList, @ColorInt Integer leftTintList,
	                                     @Nullable Drawable startView, @Nullable Drawable endView, @Nullable Drawable topView) {
		setCompoundDrawablesTinted(textView, endTintList, leftTintList, startView, endView, topView);
	}

	public static void setCompoundDrawables(@NonNull final TextView textView, @ColorInt Integer endTintList, @ColorInt Integer leftTintList,
	                                        @Nullable Drawable startView, @Nullable Drawable endView, @Nullable Drawable topView) {
		setCompoundDrawablesTinted(textView, endTintList, leftTintList, startView, endView, topView);
	}
}
