package app.binding;

import listeners.PageChangeListener;

/**
 * Only page selection is forwarded to the callback. Scroll and state events are ignored.
 */
public final class PageStateBinder implements PageChangeListener {

  public final androidx.databinding.InverseBindingListener callback;

  public PageStateBinder(androidx.databinding.InverseBindingListener listener) {
    this.callback = listener;
  }

  @Override
  public final void onPageSelected(int i) {
    this.callback.onChange();
  }

  @Override
  public final void onPageScrolled(int i, float v, int i2) {}

  @Override
  public final void onPageScrollStateChanged(int i) {}
  /** AnalyticsHeaderBinding's adapter of the pager's page item (the indicator tween): the page dots follow the swipe, as PageAnimatorBinding.attachPageAnimator does. */
  public static void bind(androidx.viewpager.widget.ViewPager pager, item.PageItem pageItem) {
    PageAnimatorBinding.attachPageAnimator(pager, (app.animation.Tween) pageItem);
  }
}
