/*
 * Page listener that drives the indicator tween from swipe progress, splitting the progress
 * between the two visible pages.
 */
package app.binding;

import androidx.viewpager.widget.ViewPager;

import app.adapter.pager.ItemPagerAdapter;
import app.animation.Tween;
import listeners.PageChangeListener;

public final class PagerDotsSync implements PageChangeListener {

  public final Tween dots;
  public final ViewPager pager;

  public PagerDotsSync(ViewPager viewpager, Tween tween) {
    this.pager = viewpager;
    this.dots = tween;
  }

  @Override
  public final void onPageSelected(int i) {}

  @Override
  public final void onPageScrolled(int i, float v, int i2) {
    ItemPagerAdapter adapter = (ItemPagerAdapter) this.pager.getAdapter();
    if (adapter == null) {
      return;
    }
    // Example: scrolling from page 1 with offset 0.25 gives dot 1 progress 0.75 and dot 2 progress
    // 0.25, while every other dot is sent to 0.
    this.dots.forKey(i).setProgress(1.0f - v);
    this.dots.forKey(i + 1).setProgress(v);
      for(int j = 0; j < adapter.getCount(); j++) {
          if(j != i && j != i+1) {
              this.dots.forKey(j).applyTarget(0.0f);
          }
      }
  }

  @Override
  public final void onPageScrollStateChanged(int i) {}
}
