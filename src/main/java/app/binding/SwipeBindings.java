/*
 * Sets up horizontal swipe gestures on a LinearLayout. setSwipeActions builds up to two
 * SwipeActions, each pairing a threshold with a Tween from binder.defaultFactory. On the first
 * bind it stores a SwipeState in a view tag and installs a SwipeTouchListener; later binds only
 * replace the listener's four-slot actions array. Slots are 0 horizontal reveal, 1 vertical
 * reveal, 2 horizontal capture and 3 vertical capture. During a gesture, onDown records whether a
 * pair was fully open, onScroll moves the tweens by distance over threshold, and settleAll snaps
 * each one open or closed after the touch ends.
 */
package app.binding;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.GestureDetectorCompat;

import app.animation.Tween;
import app.model.ContentBinder;

import com.mirotra.base.util.IntArrayUtils;
import com.mirotra.nq.R;

/**
 * 用于设置制定 ViewGroup 的绑定适配器。
 * <p><br/>
 */
public final class SwipeBindings {

	public static void setSwipeActions(@NonNull final LinearLayout parentView,
	                                   final @Nullable ContentBinder binder,
	                                   final float swipeToLeft,
	                                   final float swipeToRight) {
		SwipeAction horizontalReveal, horizontalCapture;

		horizontalReveal = horizontalCapture = null;
		// The reveal action needs a binder, the containsFlags test and a positive swipeToLeft. Its
		// tween is looked up by id and cast to Tween.
		if (binder != null
				&& IntArrayUtils.containsFlags(new int[]{2}, 6)
				&& swipeToLeft > 0) {
			horizontalReveal = new SwipeAction(
					swipeToLeft,
					(Tween) binder.defaultFactory.get(R.id.a_snack_bar_swipe_to_left)
			);
		}
		if (binder != null) {
			IntArrayUtils.containsFlags(new int[]{8}, 6);
		}
		// The capture action follows the same rule, using swipeToRight and the swipe-to-right
		// tween id.
		if (binder != null
				&& IntArrayUtils.containsFlags(new int[]{4}, 6)
				&& swipeToRight > 0) {
			horizontalCapture = new SwipeAction(
					swipeToRight,
					(Tween) binder.defaultFactory.get(R.id.a_snack_bar_swipe_to_right)
			);
		}
		if (binder != null) {
			IntArrayUtils.containsFlags(new int[]{16}, 6);
		}

		// no swipe action: clear the stored state.
		if (horizontalReveal == null && horizontalCapture == null) {
			// Clearing both the touch listener and the tag means a later bind with actions builds
			// a fresh detector and state.
			parentView.setOnTouchListener(null);
			parentView.setTag(R.id.binding_adapter_swipe, null);
			return;
		}

		// touch handler.
		SwipeState state = (SwipeState) parentView.getTag(R.id.binding_adapter_swipe);
		// Reusing the stored state keeps the detector and the scroll and active fields across
		// rebinds; only the actions array changes.
		if (state == null) {
			SwipeGestureListener handler = new SwipeGestureListener();
			GestureDetectorCompat detector = new GestureDetectorCompat(parentView.getContext(), handler);
			state = new SwipeState(handler, detector);

			parentView.setOnTouchListener(new SwipeTouchListener(state));
			parentView.setTag(R.id.binding_adapter_swipe, state);
		}

		// update animation and threshold.
		SwipeGestureListener handler = state.gestureListener;
		// Slots 1 and 3 stay null, so the vertical drag and settle calls do nothing for views
		// bound here.
		handler.swipeActions = new SwipeAction[]{
				horizontalReveal,
				null,
				horizontalCapture,
				null
		};
	}

	/**
	 * threshold is the raw drag distance in pixels that maps to tween progress 1.
	 */
	public static final class SwipeAction {
		public final float threshold;
		public final Tween animator;

		public SwipeAction(float dismissThreshold, Tween animator) {
			this.threshold = dismissThreshold;
			this.animator = animator;
		}
	}

	public static final class SwipeState {
		public final SwipeGestureListener gestureListener;
		public final GestureDetectorCompat touchDetector;

		public SwipeState(SwipeGestureListener gestureListener, GestureDetectorCompat touchDetector) {
			this.gestureListener = gestureListener;
			this.touchDetector = touchDetector;
		}
	}

	public static final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
		public static final int DEFAULT_FLAG = 0;
		// scroll state.
		public float scrollX = 0f;
		public float scrollY = 0f;
		// drag state.
		public boolean verticalActive = false;
		public boolean horizontalActive = false;
		// SwipeAction
		public SwipeAction[] swipeActions = new SwipeAction[4];

		/**
		 * Sets primary's progress from the drag distance measured since the gesture began; with
		 * threshold 200 and distance 50 the fraction is 0.25. A negative distance is ignored, so
		 * each action answers only its own direction. If the opposite action is partly open, the
		 * smaller of the two progresses is taken off both before adding the fraction. With primary
		 * 0.3, contrast 0.4 and fraction 0.25, primary becomes 0.25 and contrast 0.1.
		 */
		public static void dragItems(SwipeAction primary,
		                             SwipeAction contrast,
		                             float distance) {
			if (primary == null) return; // early return for null action.
			if (distance < 0) return;
			float fraction = distance / primary.threshold;
			if (contrast != null) {
				// swipe left and right are exclusion.
				float contrastProgress = contrast.animator.getProgress();
				if (contrastProgress != 0) {
					float srcProgress = primary.animator.getProgress();
					float optProgress = Math.min(srcProgress, contrastProgress);
					primary.animator.setProgress(srcProgress - optProgress + fraction);
					contrast.animator.setProgress(contrastProgress - optProgress);
					return;
				}
			}
			primary.animator.setProgress(fraction);
		}

		/**
		 * If the pair was fully open at touch down, the action always rewinds, so touching an open
		 * item closes it. Otherwise, progress below 1/3 closes and progress above 2/3 opens. In
		 * between, the sign of the last step decides: progress 0.5 with distance 3 starts the
		 * tween, and with distance -3 it rewinds.
		 */
		public static void settleItem(SwipeAction swipeAction,
		                              float distance,
		                              boolean active) {
			if (swipeAction == null) return; // early return for null action.
			if (active) {
				swipeAction.animator.rewind();
			} else {
				float progress = swipeAction.animator.getProgress();
				if (progress < 0.33333f || (progress <= 0.66666f && distance <= 0)) {
					swipeAction.animator.rewind();
				} else {
					swipeAction.animator.start();
				}
			}
		}

		/**
		 * Requires exact progress 1f, so a tween stopped just short of the end does not count as
		 * open.
		 */
		public static boolean isFullyOpen(SwipeAction primary, SwipeAction contrast) {
			return (primary != null && primary.animator.getProgress() == 1f) ||
					(contrast != null && contrast.animator.getProgress() == 1f);
		}

		/**
		 * Null slots are skipped by settleItem, so only the actions set by the last bind settle.
		 */
		public void settleAll() {
			final SwipeAction horizontalReveal, horizontalCapture, verticalReveal, verticalCapture;

			horizontalReveal = swipeActions[0];
			verticalReveal = swipeActions[1];
			horizontalCapture = swipeActions[2];
			verticalCapture = swipeActions[3];

			// Reveal gets the raw scroll step and capture the negated one, because the detector's
			// step runs opposite to the drag distances onScroll uses for the two sides.
			settleItem(horizontalReveal, +scrollX, horizontalActive);
			settleItem(verticalReveal, +scrollY, verticalActive);
			settleItem(horizontalCapture, -scrollX, horizontalActive);
			settleItem(verticalCapture, -scrollY, verticalActive);
		}

		@Override
		public boolean onDown(MotionEvent e) {
			// Snapshot taken before any drag, later read by settleAll to decide whether the
			// release closes the pair.
			horizontalActive = isFullyOpen(swipeActions[0], swipeActions[2]);
			verticalActive = isFullyOpen(swipeActions[1], swipeActions[3]);
			return super.onDown(e);
		}

		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2,
		                        float nextScrollX, float nextScrollY) {
			float distanceX = e2.getRawX() - e1.getRawX();
			float distanceY = e2.getRawY() - e1.getRawY();

			// Only the latest step is kept; settleAll uses its sign as the release direction.
			scrollX = nextScrollX;
			scrollY = nextScrollY;

			//noinspection SuspiciousNameCombination
			dragItems(swipeActions[0], swipeActions[2], -distanceX);
			//noinspection SuspiciousNameCombination
			dragItems(swipeActions[1], swipeActions[3], -distanceY);

			// The reveal calls above pass the negated distance and the capture calls here pass it
			// as is. A distanceX of -120 gives slot 0 a distance of 120, while slot 2 gets -120,
			// which is ignored.
			dragItems(swipeActions[2], swipeActions[0], distanceX);
			dragItems(swipeActions[3], swipeActions[1], distanceY);

			// Returning false does not report the scroll as handled to the detector.
			return false;
		}
	}

	/**
	 * The bindings' other name for setSwipeActions.
	 */
	public static void bindSwipe(@NonNull final LinearLayout parentView, final @Nullable ContentBinder binder,
	                             final float swipeToLeft, final float swipeToRight) {
		setSwipeActions(parentView, binder, swipeToLeft, swipeToRight);
	}
}
