/*
 * Feeds every touch event on the view to the SwipeState's gesture detector. On ACTION_UP or
 * ACTION_CANCEL that the detector does not report as handled, it calls settleAll so partly dragged
 * tweens snap open or closed.
 */
package app.binding;

import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * 用于监听 LinearLayout 的滑动手势。
 * <p><br/>
 */
public final class SwipeTouchListener implements View.OnTouchListener {
	public final SwipeBindings.SwipeState gestureHandler;

	public SwipeTouchListener(@NonNull SwipeBindings.SwipeState gestureHandler) {
		this.gestureHandler = gestureHandler;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (!gestureHandler.touchDetector.onTouchEvent(event)) {
			switch (event.getAction()) {
				case MotionEvent.ACTION_UP:
				case MotionEvent.ACTION_CANCEL:
					gestureHandler.gestureListener.settleAll();
					break;
				default:
					break;
			}
		}
		// Returning true consumes every event, so the view's own onTouchEvent and click handling
		// never see them.
		return true;
	}
}
