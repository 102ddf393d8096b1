package app.binding;

import listeners.PageChangeListener;

/**
 * Only page selection is forwarded to the callback. Scroll and state events are ignored.
 */
public final class PageStateBinder implements PageChangeListener {

  public final androidx.databinding.h_2 callback;

  public PageStateBinder(androidx.databinding.h_2 listener) {
    this.callback = listener;
  }

  @Override
  public final void onPageSelected(int i) {
    this.callback.b();
  }

  @Override
  public final void onPageScrolled(int i, float v) {}

  @Override
  public final void onPageScrollStateChanged(int i) {}
}
