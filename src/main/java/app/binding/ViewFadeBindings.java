/*
 * Shows or hides a view with an alpha fade when it is attached to a window, and changes its
 * visibility at once otherwise. Hiding ends in GONE, and alpha is restored to 1 afterwards.
 */
package app.binding;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 用于设置 View 的绑定适配器。
 * <p><br/>
 */
public final class ViewFadeBindings {

	public static void setVisibleAnimated(@NonNull final View view, @Nullable Boolean visible, long duration) {
		// A null value leaves the view unchanged.
		if (visible == null) return;

		if (duration <= 0) {
			// A zero or negative duration falls back to 320 ms.
			duration = 320; // ms
		}
		if (view.isAttachedToWindow()) {
			if (visible) {
				if (view.getVisibility() != View.VISIBLE) {
					// Only a view that was not visible restarts from alpha 0; a visible view fades
					// from its current alpha, which can resume an interrupted fade-out.
					view.setAlpha(0f);
					view.setVisibility(View.VISIBLE);
				}
				// The view's ViewPropertyAnimator keeps its listener between calls, so clearing it
				// stops a fade-out's GONE callback from being reused for this fade-in.
				view.animate()
				    .alpha(1)
				    .setDuration(duration)
				    .setListener(null)
				    .start();
			} else {
				// A view that is not VISIBLE is left as it is, so INVISIBLE stays INVISIBLE rather
				// than becoming GONE.
				if (view.getVisibility() != View.VISIBLE) {
					return;
				}

				view.animate()
				    .alpha(0)
				    .setDuration(duration)
				    .setListener(new AnimatorListenerAdapter() {
					    @Override
					    public void onAnimationEnd(Animator animation) {
						    view.setVisibility(View.GONE);
						    // Restoring alpha means a later direct setVisibility(VISIBLE) shows
						    // the view opaque.
						    view.setAlpha(1f);
					    }
				    })
				    .start();
			}
		} else {
			// Without a window, no animation runs and alpha is not touched.
			view.setVisibility(visible ? View.VISIBLE : View.GONE);
		}
	}

	/**
	 * The bindings' other name for setVisibleAnimated.
	 */
	public static void animateVisible(@NonNull final View view, @Nullable Boolean visible, long duration) {
		setVisibleAnimated(view, visible, duration);
	}
}
