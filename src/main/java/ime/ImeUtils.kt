package ime

import android.view.ViewGroup

object ImeUtils {
    /**
     * While the app moves the keyboard itself, the view's layout passes are held back
     * (ViewGroup.suppressLayout, SDK 29+), so the content isn't laid out again on every inset
     * frame; false lets them run again.
     */
    fun setAnimating(view: ViewGroup, animating: Boolean) {
        view.suppressLayout(animating)
    }
}
