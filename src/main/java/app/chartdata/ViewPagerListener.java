/*
 * Pager listener that copies each newly selected page index into MainPresenter.selectedCount;
 * scroll callbacks do nothing.
 */
package app.chartdata;

import androidx.viewpager.widget.ViewPager;

public final class ViewPagerListener implements ViewPager.OnPageChangeListener
{
    public final MainPresenter owner;

    public ViewPagerListener(final MainPresenter owner) {
        this.owner = owner;
    }

    @Override
    public final void onPageScrollStateChanged(final int n) {
    }

    @Override
    public final void onPageSelected(final int selectedCount) {
        // pageIndex is the same object, and this value also reaches the selection stream in
        // MainPresenter.initScope.
        this.owner.selectedCount.set(selectedCount);
    }

    @Override
    public final void onPageScrolled(final int n, final float n2, final int n3) {
    }
}
