/*
 * Page listener that keeps the pager's current position in a view tag and tells data binding about
 * each change, for two-way binding of the page.
 */
package app.binding;

import androidx.viewpager.widget.ViewPager;

import com.mirotra.nq.R;

import listeners.PageChangeListener;

public final class PagerTagBinder implements PageChangeListener {

  public final androidx.databinding.InverseBindingListener callback;
  public final ViewPager pager;

  public PagerTagBinder(ViewPager viewpager, androidx.databinding.InverseBindingListener bindingcallback) {
    this.pager = viewpager;
    this.callback = bindingcallback;
  }

  @Override
  public final void onPageSelected(int i) {
    this.pager.setTag(R.id.binding_adapter_viewpager_target_page, Integer.valueOf(i));
    this.callback.onChange();
  }

  @Override
  public final void onPageScrolled(int i, float v, int i2) {
    // During a drag the tag follows the page at the left edge on every scroll frame, not only on
    // selection.
    this.pager.setTag(R.id.binding_adapter_viewpager_target_page, Integer.valueOf(i));
    this.callback.onChange();
  }

  @Override
  public final void onPageScrollStateChanged(int i) {}
}
