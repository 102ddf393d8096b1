/*
 * Scrolls a RecyclerView to a position, using a plain smooth scroll when the target is near and,
 * when it is far, fading a snapshot of the current list over a jump to near the target and then
 * smooth-scrolling the rest of the way. Calls made while a scroller is still running only record
 * the target in pendingPosition. The scroll listener added at construction jumps straight there
 * once scrolling goes idle. The list must use a LinearLayoutManager.
 */
package app.items

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class FadeScroller(
    val recyclerView: RecyclerView,
    val fadeView: ImageView,
    val threshold: Int,
    val scrollerFactory: () -> RecyclerView.SmoothScroller
) {
    /**
     * Holds the scroller from the latest started scroll. animateScrollTo makes a new one from
     * scrollerFactory for each start, and its isRunning decides whether a new call queues instead.
     */
    var scroller: RecyclerView.SmoothScroller? = null
    /**
     * Holds only the newest request made during a running scroll, since each one overwrites the
     * last.
     */
    var pendingPosition: Int? = null

    init {
        recyclerView.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // The queued target is reached with an instant jump, not an animation.
                        // Clearing it afterwards makes the jump happen once.
                        this@FadeScroller.pendingPosition?.let {
                            this@FadeScroller.recyclerView.layoutManager!!.scrollToPosition(it)
                        }
                        this@FadeScroller.pendingPosition = null
                    }
                }
            }
        )
    }

    fun animateScrollTo(position: Int) {
        // This cast throws ClassCastException for any other layout manager.
        val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
        val firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition()

        if (scroller?.isRunning == true) {
            this.pendingPosition = position
        } else {
            this.scroller = scrollerFactory()
            // For example, with the first visible item at 3 and a threshold of 20, position 15
            // gives a diff of 12 and a smooth scroll. Position 50 gives 47 and takes the fade
            // path, and abs treats backward distances the same way.
            val diff = position - firstVisibleItem
            if (abs(diff) < threshold) {
                this.scroller!!.targetPosition = position
                recyclerView.layoutManager!!.startSmoothScroll(this.scroller!!)
            } else {
                // take a screenshot and show it on top of other views
                val view: View = recyclerView
                view.clearFocus()
                view.isPressed = false
                // The caching flag and background colour are saved here so they can be put back
                // after the snapshot.
                val willNotCacheDrawing = view.willNotCacheDrawing()
                view.setWillNotCacheDrawing(false)
                val drawingCacheBackgroundColor = view.drawingCacheBackgroundColor
                view.drawingCacheBackgroundColor = 0
                // A cache built with a non-zero background is dropped so the rebuild uses the
                // colour 0 set above.
                if (drawingCacheBackgroundColor != 0) {
                    view.destroyDrawingCache()
                }
                view.buildDrawingCache()
                val drawingCache = view.drawingCache
                val screenshot: Bitmap? = if (drawingCache == null) {
                    null
                } else {
                    // The cache bitmap is copied before the cache is destroyed, so the snapshot
                    // outlives it.
                    Bitmap.createBitmap(drawingCache).also {
                        view.destroyDrawingCache()
                        view.setWillNotCacheDrawing(willNotCacheDrawing)
                        view.drawingCacheBackgroundColor = drawingCacheBackgroundColor
                    }
                }
                fadeView.setImageBitmap(screenshot)

                // fade out the screenshot and show actual item
                fadeView.visibility = View.VISIBLE
                // in case of alpha does not change
                fadeView.alpha = 0.9999f
                fadeView.animate().setDuration(600).alpha(0f)
                    .setListener(HideOnAnimationEnd(this))
                    .start()

                // The list is hidden, then jumps 10 items short of the target on the side it is
                // coming from. For example, position 50 with a positive diff jumps to 40, and the
                // smooth scroll covers the last 10 items while both fades run.
                recyclerView.alpha = 0f
                recyclerView.layoutManager!!.scrollToPosition(if (diff > 0) position - 10 else position + 10)
                recyclerView.animate().setDuration(600).alpha(1f).start()

                this.scroller!!.targetPosition = position
                recyclerView.layoutManager!!.startSmoothScroll(this.scroller!!)
            }
        }
    }
}
