/*
 * Turns scroll callbacks into three hooks that subclasses can override: a direction change, a
 * change of header tracking state, and the fraction of the top padding still showing, which is 1
 * at the top and 0 once past it. onScrollUpdate replays the logic with zero deltas, so only the
 * header state and the fraction are recomputed.
 */
package app.items;

import androidx.recyclerview.widget.RecyclerView;

public class ScrollStateTracker extends RecyclerView.OnScrollListener implements ScrollUpdateListener {
    public boolean pastHeader = false;
    /**
     * scrollDirection and scrollState start at 0, which no branch here assigns, so the first
     * non-zero dy reports a direction and the first onScrolled call reports a tracking state.
     */
    public int scrollDirection;
    public int scrollState;

    @Override
    public final void onScrollUpdate(RecyclerView rv) {
        this.onScrolled(rv, 0, 0);
    }

    @Override
    public void onScrollStateChanged(RecyclerView rv, int newState) {
    }

    @Override
    public void onScrolled(RecyclerView rv, int dx, int dy) {
        if (dy != 0) {
            int newDirection = dy > 0 ? 8193 : 8194;
            if (newDirection != this.scrollDirection) {
                this.scrollDirection = newDirection;
                this.onDirectionChanged(newDirection);
            }
        }

        // Header states: 4097 at the top, 4098 within the top padding, 4099 past it.
        int headerHeight = rv.getPaddingTop();
        int scrollY = rv.computeVerticalScrollOffset();
        float scrollFraction;
        int newScrollState;

        if (scrollY <= 0) {
            this.pastHeader = false;
            newScrollState = 4097;
            scrollFraction = 1f;
            this.onScrollFraction(scrollFraction);
        } else if (scrollY <= headerHeight) {
            this.pastHeader = false;
            // This line is reached only when 0 < scrollY <= headerHeight, so the divisor is at
            // least 1; a header of 200 with scrollY 50 gives 150/200 = 0.75.
            scrollFraction = (float) (headerHeight - scrollY) / headerHeight;
            this.onScrollFraction(scrollFraction);
            newScrollState = 4098;
        } else {
            newScrollState = 4099;
            // pastHeader makes the 0 fraction fire once on each crossing, not on every later
            // scroll.
            if (!this.pastHeader) {
                this.pastHeader = true;
                scrollFraction = 0.0F;
                this.onScrollFraction(scrollFraction);
            }
        }

        if (newScrollState != this.scrollState) {
            this.scrollState = newScrollState;
            this.onTrackingStateChanged(newScrollState);
        }

    }

    public void onDirectionChanged(int direction) {
    }

    public void onTrackingStateChanged(int state) {
    }

    public void onScrollFraction(float scrollFraction) {
    }
}
