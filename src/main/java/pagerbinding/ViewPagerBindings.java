package pagerbinding;

import androidx.viewpager.widget.ViewPager;

import pagelist.PageList;

/**
 * Binding adapter of a ViewPager's pages (AnalyticsHeaderBinding: MainPresenter.pages).
 */
public final class ViewPagerBindings {

    /** The pages become the pager's adapter; a pager that already shows them is left alone. */
    public static void setPages(ViewPager pager, PageList pages) {
        if (pager.getAdapter() == pages) {
            return;
        }
        pager.setAdapter(pages);
        if (pages != null) {
            pages.onAttach(pager);
        }
    }
}
