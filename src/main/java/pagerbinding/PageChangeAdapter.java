package pagerbinding;

import androidx.databinding.InverseBindingListener;

import app.binding.PageStateBinder;

/**
 * The pager's page-change listener of a two-way bound page index (AnalyticsHeaderBinding): a page
 * selection tells the binding's InverseBindingListener. The same listener as
 * app.binding.PageStateBinder, to which it forwards.
 */
public final class PageChangeAdapter implements listeners.PageChangeListener {
    public final PageStateBinder binder;

    public PageChangeAdapter(InverseBindingListener listener) {
        this.binder = new PageStateBinder(listener);
    }

    @Override
    public final void onPageSelected(int position) {
        binder.onPageSelected(position);
    }

    @Override
    public final void onPageScrolled(int position, float offset, int offsetPixels) {
        binder.onPageScrolled(position, offset, offsetPixels);
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        binder.onPageScrollStateChanged(state);
    }
}
