/*
 * A FrameLayout that acts as a nested-scroll parent for vertical touch scrolls and turns them into
 * control of an insets animation through ImeAnimController. A negative pre-scroll dy while inset
 * type 8 is visible starts a control request, and so does positive unconsumed dy while it is
 * hidden; the two public flags gate each case. While the controller is controlling, scroll deltas
 * go to scrollBy and flings go to fling. startControlRequest records the child's window position,
 * and once the controller is ready the distance the child has moved is kept in dropNextY and
 * consumed by the next pre-scroll. Stopping the nested scroll settles any control left without a
 * pending request and clears this state.
 */
package com.mirotra.base.view.insetsAnimation

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.WindowInsetsAnimation
import android.widget.FrameLayout
import app.oblanex.AppLabelUtils
import ime.ImeAnimController
import ime.ImeScrollAction
import ime.ImeUtils
import androidx.core.view.NestedScrollingParent3 as NestedScrollHost
import androidx.core.view.NestedScrollingParentHelper
import androidx.core.view.ViewCompat

class InsetsAnimationFrameLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), NestedScrollHost {

    private val nestedScrollingParentHelper = NestedScrollingParentHelper(this)
    /**
     * Set when a nested scroll is accepted and used as the reference view for position offsets; it
     * is not cleared on stop.
     */
    private var currentNestedScrollingChild: View? = null

    private val imeAnimController = ImeAnimController()

    /**
     * Pixels the child moved between starting a request and the controller becoming ready. For
     * example, a start y of 300 and a ready y of 340 gives 40.
     */
    private var dropNextY = 0

    /**
     * Allows negative scrolls and flings to start control while inset type 8 is visible.
     */
    var scrollImeOffScreenWhenVisible = true
    /**
     * Allows positive overscroll and flings to start control while inset type 8 is hidden.
     */
    var scrollImeOnScreenWhenNotVisible = false

    private val startViewLocation = IntArray(2)
    private fun onControllerReady() {
        currentNestedScrollingChild?.apply {
            imeAnimController.scrollBy(0)
            // AppLabelUtils.tempIntArray is a shared scratch buffer, read right after it is
            // filled.
            getLocationInWindow(AppLabelUtils.tempIntArray)
            dropNextY = AppLabelUtils.tempIntArray[1] - startViewLocation[1]
        }
    }

    private fun reset() {
        dropNextY = 0
        startViewLocation.fill(0)
        ImeUtils.setAnimating(this, false)
    }

    /**
     * The position is recorded before start so that onControllerReady has a baseline to diff
     * against.
     */
    private fun startControlRequest() {
        ImeUtils.setAnimating(this, true)
        currentNestedScrollingChild?.getLocationInWindow(startViewLocation)
        imeAnimController.start(this) {
            onControllerReady()
        }
    }

    /**
     * Clears the animating flag when a window insets animation is being prepared.
     */
    override fun dispatchWindowInsetsAnimationPrepare(animation: WindowInsetsAnimation) {
        super.dispatchWindowInsetsAnimationPrepare(animation)
        ImeUtils.setAnimating(this, false)
    }

    override fun onNestedFling(target: View, velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
        // While controlling, every vertical fling goes to the controller and is reported as
        // consumed.
        if (imeAnimController.isControlling) {
            imeAnimController.fling(velocityY)
            return true
        }
        val isImeShowing = ViewCompat.getRootWindowInsets(this)?.let { it.isVisible(8) } ?: false
        // A positive fling starts control only while hidden, and a negative one only while
        // visible.
        if (velocityY > 0 && scrollImeOnScreenWhenNotVisible && !isImeShowing) {
            imeAnimController.start(
                    this, ImeScrollAction(imeAnimController, velocityY)
            )
            return true
        } else if (velocityY < 0 && scrollImeOffScreenWhenVisible && isImeShowing) {
            imeAnimController.start(
                    this, ImeScrollAction(imeAnimController, velocityY)
            )
            return true
        }
        return false
    }

    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        // A request is still pending, so all of dx and dy is consumed and the child does not
        // scroll meanwhile.
        if (imeAnimController.cancellationSignal != null) {
            consumed[0] = dx
            consumed[1] = dy
            return
        }
        var remainingDy = dy
        // Example: with dropNextY = 40 and dy = -10, 40 is consumed and remainingDy becomes -50.
        if (dropNextY != 0) {
            consumed[1] = dropNextY
            remainingDy -= dropNextY
            dropNextY = 0
        }
        if (remainingDy < 0) {
            if (imeAnimController.isControlling) {
                // The amount scrollBy reports is subtracted from what has been consumed so far.
                consumed[1] -= imeAnimController.scrollBy(-remainingDy)
            } else if (scrollImeOffScreenWhenVisible && imeAnimController.cancellationSignal == null) {
                ViewCompat.getRootWindowInsets(this)
                        ?.takeIf { it.isVisible(8) }
                        ?.also {
                            startControlRequest()
                            // Starting a request consumes the whole remaining dy so the child
                            // stays still.
                            consumed[1] = remainingDy
                        }
            }
        }
    }

    override fun onNestedScroll(
            target: View,
            dxConsumed: Int,
            dyConsumed: Int,
            dxUnconsumed: Int,
            dyUnconsumed: Int,
            type: Int
    ) {
        // The older callback delegates to the newer one with the scratch array, so its consumed
        // values are discarded.
        onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, AppLabelUtils.tempIntArray)
    }

    override fun onNestedScroll(
            target: View,
            dxConsumed: Int,
            dyConsumed: Int,
            dxUnconsumed: Int,
            dyUnconsumed: Int,
            type: Int,
            consumed: IntArray
    ) {
        // Only positive leftover scroll that the child could not use is considered.
        if (dyUnconsumed > 0) {
            if (imeAnimController.isControlling) {
                consumed[1] = -imeAnimController.scrollBy(-dyUnconsumed)
            } else if (scrollImeOnScreenWhenNotVisible) {
                if (imeAnimController.cancellationSignal == null) {
                    ViewCompat.getRootWindowInsets(this)?.takeIf {
                        !it.isVisible(8)
                    }?.also {
                        startControlRequest()
                        consumed[1] = dyUnconsumed
                    }
                }
            }
        }
    }

    override fun onNestedScrollAccepted(child: View, target: View, axes: Int) {
        onNestedScrollAccepted(child, target, axes, 0)
    }

    override fun onNestedScrollAccepted(child: View, target: View, axes: Int, type: Int) {
        nestedScrollingParentHelper.onNestedScrollAccepted(child, target, axes, type)
        currentNestedScrollingChild = child
    }

    override fun onStartNestedScroll(child: View, target: View, axes: Int, type: Int): Boolean {
        // Accepts only vertical scrolls of type 0 (TYPE_TOUCH), so non-touch nested scrolls never
        // reach this parent.
        return axes and View.SCROLL_AXIS_VERTICAL != 0 && type == 0
    }

    override fun onStopNestedScroll(target: View) {
        onStopNestedScroll(target, 0)
    }

    override fun onStopNestedScroll(target: View, type: Int) {
        nestedScrollingParentHelper.run {
            onStopNestedScroll(target, type)
        }
        // If control is active with no pending request, fling(null) is called before the state is
        // cleared.
        if (imeAnimController.isControlling) {
            if (imeAnimController.controlRequest == null) {
                imeAnimController.fling(null)
            }
        }
        reset()
    }
}
