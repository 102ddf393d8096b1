/*
 * Attaches one PagerDotsSync to a ViewPager so the page-dots tween follows swipes, and remembers
 * in a view tag which listener was added.
 */
package app.binding;

import androidx.viewpager.widget.ViewPager;

import com.mirotra.nq.R;

import app.animation.Tween;
import listeners.PageChangeListener;

import java.util.Objects;

public final class PageAnimatorBinding {

  public static void attachPageAnimator(ViewPager viewpager, Tween tween) {
    Integer integer = R.id.binding_adapter_page_animator;
    Objects.requireNonNull(viewpager);
    int tagKey = integer.hashCode();
    int v = Counted.sumCounts(new Object[] {tween});
    if (viewpager.getTag(tagKey) != null) {
      Counted previous = (Counted)viewpager.getTag(tagKey);
      // The same count as last time keeps the listener already attached; otherwise the old one is
      // removed first, so listeners don't pile up.
      if (v == previous.count) {
        return;
      }
      viewpager.removeOnPageChangeListener((PageChangeListener)previous.value);
    }
    PagerDotsSync dotsSync = new PagerDotsSync(viewpager, tween);
    Counted counted = new Counted<>();
    counted.count = v;
    counted.value = dotsSync;
    viewpager.setTag(tagKey, counted);
    viewpager.addOnPageChangeListener(dotsSync);
  }
}
