/*
 * Shows or hides animated content when the scroll direction changes. A vertical step (dy) toggles
 * the primary pair, and a horizontal step (dx) toggles the secondary pair. Becoming visible starts
 * the Tween and sets the ScaledItem to progress 1; becoming hidden rewinds the Tween and sets
 * progress 0. The only constructor leaves both secondary fields null, so the horizontal branch
 * never acts on these instances.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.animation.Tween;
import app.stats.ScaledItem;

public final class ScrollAnimationListener extends RecyclerView.OnScrollListener {
    public final ScaledItem primaryAlpha, secondaryAlpha;
    public final Tween primaryAnimator, secondaryAnimator;
    public boolean primaryVisible = false, secondaryVisible = false;

    public ScrollAnimationListener(Tween primaryAnimator, ScaledItem primaryAlpha) {
        this.primaryAnimator = primaryAnimator;
        this.primaryAlpha = primaryAlpha;
        this.secondaryAnimator = null;
        this.secondaryAlpha = null;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        boolean prevDown = primaryVisible;
        // Only dy greater than 0 counts as down, so a callback with dy of 0 after a downward
        // scroll flips the state back.
        boolean nextDown = dy > 0;
        // Steps that keep the same direction as the stored flag do nothing, so an animation starts
        // once per direction change, not on every frame.
        if (prevDown != nextDown) {
            // When both primary targets are null the flag is not toggled, and control falls
            // through to the horizontal check.
            if (primaryAnimator != null || primaryAlpha != null) {
                primaryVisible = !primaryVisible;
                if (primaryVisible) {
                    // animation start from this frame.
                    if (primaryAnimator != null) {
                        primaryAnimator.start();
                    }
                    if (primaryAlpha != null) {
                        primaryAlpha.applyProgress(1);
                    }
                } else {
                    // animation rewind to begin.
                    if (primaryAnimator != null) {
                        primaryAnimator.rewind();
                    }
                    if (primaryAlpha != null) {
                        primaryAlpha.applyProgress(0);
                    }
                }
                // Returning here means a vertical toggle skips the horizontal check in the same
                // callback.
                return;
            }
        }

        prevDown = secondaryVisible;
        // Same rule as the vertical check: only dx greater than 0 counts as visible.
        nextDown = dx > 0;
        if (prevDown != nextDown) {
            if (secondaryAnimator != null || secondaryAlpha != null) {
                secondaryVisible = !secondaryVisible;
                if (secondaryVisible) {
                    // animation start from this frame.
                    if (secondaryAnimator != null) {
                        secondaryAnimator.start();
                    }
                    if (secondaryAlpha != null) {
                        secondaryAlpha.applyProgress(1);
                    }
                } else {
                    // animation rewind to begin.
                    if (secondaryAnimator != null) {
                        secondaryAnimator.rewind();
                    }
                    if (secondaryAlpha != null) {
                        secondaryAlpha.applyProgress(0);
                    }
                }
                return;
            }
        }
    }
}
