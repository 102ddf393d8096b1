package androidx.appcompat.widget;

import app.chartdata.MainTabsPage;
import app.chartdata.ScrollBarFragment;

import com.mirotra.nq.R;

/**
 * R8 merged-lambda holder: Runnables of the app, one per kind, moved out of their callers. Not
 * AppCompat code despite the package.
 */
public final class b1_2 implements Runnable {
    public final int kind;
    public final Object target;

    public b1_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 7: {
                // Posted from onStop: puts the bottom sheet back in the state of the current page
                // (collapsed for the timeline, expanded for the pager pages), as selectPage does.
                MainTabsPage page = (MainTabsPage) this.target;
                page.bottomSheet.setState(page.currentPage == R.id.menu_timeline ? 4 : 3);
                return;
            }
            case 8: {
                // Mirrors the bar's open state (property 146) into observedFlags.
                ScrollBarFragment fragment = (ScrollBarFragment) this.target;
                fragment.observedFlags.set(fragment.sortByPost);
                return;
            }
            default:
                // Kind 6: runs the wrapped Runnable later, where the caller posted it.
                ((Runnable) this.target).run();
                return;
        }
    }
}
