package app.actions;

import app.chartdata.MainTabsPage;
import app.chartdata.MuteStatusPage;

import com.mirotra.nq.R;

/**
 * io.reactivex.functions.Consumer chosen by kind; target is the captured page, the value is not
 * read.
 * Kind 13 (MainTabsPage, 600 ms after its scope starts): puts the bottom sheet in the state of the
 * current page, collapsed for the timeline and expanded for the pager pages, as selectPage does.
 * Kind 16 (MuteStatusPage, once the refreshed list has loaded or 3 seconds have passed): ends the
 * pull-to-refresh spinner, whose state the timeline binding reads from unmutedFlag.
 */
public final class ActionConsumers implements io.reactivex.functions.Consumer {
    public final int kind;
    public final Object target;

    public ActionConsumers(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 13: {
                MainTabsPage page = (MainTabsPage) this.target;
                page.bottomSheet.setState(page.currentPage == R.id.menu_timeline ? 4 : 3);
                return;
            }
            default:
                ((MuteStatusPage) this.target).unmutedFlag.set(false);
                return;
        }
    }
}
