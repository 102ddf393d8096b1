/*
 * Alias of ViewPager.OnPageChangeListener that adds no members.
 */
package listeners;

import androidx.viewpager.widget.ViewPager;

public interface PageChangeListener extends ViewPager.OnPageChangeListener {
}
