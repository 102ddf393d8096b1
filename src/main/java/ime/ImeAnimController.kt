package ime

import android.graphics.Insets
import android.os.CancellationSignal
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsAnimationControlListener
import android.view.WindowInsetsAnimationController
import android.view.animation.LinearInterpolator
import androidx.dynamicanimation.animation.FloatValueHolder
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import kotlin.math.roundToInt

/**
 * Moves the keyboard (the IME's bottom inset) with the user's scrolls: it asks the window for
 * control of the IME inset animation (WindowInsetsController.controlWindowInsetsAnimation, SDK
 * 30+), sets the inset by scroll deltas while it holds that control, and on release carries the
 * keyboard to fully shown or fully hidden.
 */
class ImeAnimController {
    /** Handed over by the window in onReady; null when the IME inset is not controlled. */
    private var insetsAnimationController: WindowInsetsAnimationController? = null

    /** Set from the control request until the window answers; cancels that request. */
    var cancellationSignal: CancellationSignal? = null
        private set

    /** The spring that carries a released keyboard to its end position; null while none runs. */
    var controlRequest: SpringAnimation? = null
        private set

    /** Whether the keyboard showed when control was taken. */
    private var imeShownAtStart = false

    private var onRequestReady: (() -> Unit)? = null

    val isControlling: Boolean
        get() = insetsAnimationController != null

    private val controlListener = object : WindowInsetsAnimationControlListener {
        override fun onReady(controller: WindowInsetsAnimationController, types: Int) {
            cancellationSignal = null
            insetsAnimationController = controller
            val ready = onRequestReady
            onRequestReady = null
            ready?.invoke()
        }

        override fun onFinished(controller: WindowInsetsAnimationController) {
            clear()
        }

        override fun onCancelled(controller: WindowInsetsAnimationController?) {
            clear()
        }
    }

    /**
     * Asks the view's window for control of the IME inset; onRequestReady runs once the window
     * hands it over. Does nothing while a request is pending or control is held, or when the view
     * has no window.
     */
    fun start(view: View, onRequestReady: (() -> Unit)? = null) {
        if (cancellationSignal != null || isControlling) return
        val windowController = view.windowInsetsController ?: return
        imeShownAtStart = view.rootWindowInsets?.isVisible(WindowInsets.Type.ime()) == true
        this.onRequestReady = onRequestReady
        val signal = CancellationSignal()
        cancellationSignal = signal
        windowController.controlWindowInsetsAnimation(
                WindowInsets.Type.ime(), -1, LinearInterpolator(), signal, controlListener
        )
    }

    /**
     * Lowers the keyboard by dy pixels (raises it for a negative dy), kept between its hidden and
     * shown positions. Returns the pixels it moved, 0 when not in control.
     */
    fun scrollBy(dy: Int): Int {
        val controller = insetsAnimationController ?: return 0
        return insetTo(controller, controller.currentInsets.bottom - dy)
    }

    /**
     * Carries the keyboard to its end: shown for a positive velocity, hidden for a negative one;
     * without a velocity, to whichever end is nearer. Without control it cancels a pending
     * request.
     */
    fun fling(velocityY: Float?) {
        val controller = insetsAnimationController
        if (controller == null) {
            cancel()
            return
        }
        val hidden = controller.hiddenStateInsets.bottom
        val shown = controller.shownStateInsets.bottom
        val current = controller.currentInsets.bottom
        val show = if (velocityY != null) velocityY > 0 else (current - hidden) * 2 >= shown - hidden
        val target = if (show) shown else hidden
        if (current == target) {
            controller.finish(show)
            return
        }
        controlRequest?.cancel()
        controlRequest = SpringAnimation(FloatValueHolder(current.toFloat())).apply {
            spring = SpringForce(target.toFloat())
                    .setDampingRatio(SpringForce.DAMPING_RATIO_NO_BOUNCY)
                    .setStiffness(SpringForce.STIFFNESS_MEDIUM)
            if (velocityY != null) setStartVelocity(velocityY)
            addUpdateListener { _, value, _ -> insetTo(controller, value.roundToInt()) }
            addEndListener { _, canceled, _, _ ->
                controlRequest = null
                if (!canceled && insetsAnimationController === controller) {
                    controller.finish(show)
                }
            }
            start()
        }
    }

    private fun cancel() {
        cancellationSignal?.cancel()
        clear()
    }

    private fun insetTo(controller: WindowInsetsAnimationController, inset: Int): Int {
        val hidden = controller.hiddenStateInsets.bottom
        val shown = controller.shownStateInsets.bottom
        val current = controller.currentInsets.bottom
        val bottom = inset.coerceIn(minOf(hidden, shown), maxOf(hidden, shown))
        val start = if (imeShownAtStart) shown else hidden
        val end = if (imeShownAtStart) hidden else shown
        val fraction = if (end == start) 1f else (bottom - start) / (end - start).toFloat()
        controller.setInsetsAndAlpha(Insets.of(0, 0, 0, bottom), 1f, fraction)
        return current - bottom
    }

    private fun clear() {
        controlRequest?.cancel()
        insetsAnimationController = null
        cancellationSignal = null
        onRequestReady = null
        controlRequest = null
    }
}
