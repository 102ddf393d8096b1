/*
 * Base pager adapter whose item creation and two-argument removal throw
 * UnsupportedOperationException unless a subclass overrides them. The framework's three-argument
 * destroyItem is routed to the two-argument form, and a DataSetObservable is exposed as a public
 * field.
 */
package app.adapter.pager;

import android.database.DataSetObservable;
import android.view.View;
import android.view.ViewGroup;

public abstract class ItemPagerAdapter extends androidx.viewpager.widget.PagerAdapter {
   public abstract boolean isViewFromObject(View view, Object object);

   public Object instantiateItem(ViewGroup container, int position) {
      throw new UnsupportedOperationException("Required method instantiateItem was not overridden");
   }

   public abstract int getCount();

   public final DataSetObservable observable = new DataSetObservable();

   public void destroyItem(ViewGroup container, Object object) {
      throw new UnsupportedOperationException("Required method destroyItem was not overridden");
   }

   @Override
   public void destroyItem(ViewGroup container, int position, Object object) {
      destroyItem(container, object);
   }
}
