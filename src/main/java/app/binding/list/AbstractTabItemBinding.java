/*
 * Abstract data-binding type for a tab item: it holds the clickable root layout plus the item,
 * position and dimensions variables, and concrete subclasses implement the setters that store them
 * and schedule a rebind.
 */
package app.binding.list;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import app.model.ContentBinder;
import app.tabs.TabModel;
import app.layout.Alignment;

/**
* This class provides a public API for getting and setting DataBinding
* properties and their associated view.
*/
public abstract class AbstractTabItemBinding extends ViewDataBinding {
  public final FrameLayout rootLayout;

  public TabModel item;

  public abstract void setItem(TabModel item);

  public Alignment tabPosition;

  public abstract void setPosition(Alignment tabPosition);

  public ContentBinder dimensions;

  public abstract void setDimensions(ContentBinder dimensions);

  public AbstractTabItemBinding(Object _bindingComponent, View _root,
                                FrameLayout rootLayout) {
    // The count 3 reserves three observable-field slots, which the subclass uses for the item, the
    // tween factory and the dimensions.
    super(_bindingComponent, _root, 3);
    this.rootLayout = rootLayout;
  }
}
