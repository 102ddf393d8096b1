/*
 * Resolves the three data-binding layouts of this module to their binding classes. A layout
 * resource id goes through INTERNAL_LAYOUT_ID_LOOKUP to a local number from 1 to 3, and the root
 * view's tag must then equal that layout's "layout/<name>_0" string before a binding is built;
 * getLayoutId maps a tag back to the layout id. collectDependencies returns the base-adapter,
 * base, component and design mappers, which cover layouts this one returns null for.
 */
package com.mirotra.app_picker;

import android.support.v4.media.c_2;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mirotra.nq.R;

import app.databinding.AppFilterBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * SparseIntArray.get yields 0 for a missing key, so the local numbers start at 1 and 0 means the
   * layout isn't handled here.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout._activity_app_picker, 1);

    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout._rv_app, 2);

    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout._rv_app_expand, 3);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.mirotra.base.DataBinderMapperImpl());
    result.add(new com.mirotra.componement.DataBinderMapperImpl());
    result.add(new com.mirotra.design.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // An unknown layout id falls through to null, leaving it to the other mappers.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A layout handled here with no root tag is an error, not a null result.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // Example: R.layout._rv_app maps to 2, so the tag must be "layout/_rv_app_0" or an
          // IllegalArgumentException is thrown.
          if("layout/_activity_app_picker_0".equals(tag)) {
            return new AppFilterBinding(component, view);
          }
          throw new IllegalArgumentException(c_2.d("The tag for _activity_app_picker is invalid. Received: ", tag));
        }
        case  2: {
          if("layout/_rv_app_0".equals(tag)) {
            return new app.databinding.AppItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(c_2.d("The tag for _rv_app is invalid. Received: ", tag));
        }
        case  3: {
          if("layout/_rv_app_expand_0".equals(tag)) {
            return new app.databinding.AppItemBinding2(component, view);
          }
          throw new IllegalArgumentException(c_2.d("The tag for _rv_app_expand is invalid. Received: ", tag));
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // This overload never builds a binding: it returns null, or throws when the first view of a
    // handled layout has no tag. Only views[0] is checked.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // The reverse of the tag check in getDataBinder: the root tag names the layout.
    if (tag == null) {
      // A null tag returns 0, the same as an unknown tag.
      return 0;
    }
    switch (tag) {
      case "layout/_activity_app_picker_0":
        return R.layout._activity_app_picker;
      case "layout/_rv_app_0":
        return R.layout._rv_app;
      case "layout/_rv_app_expand_0":
        return R.layout._rv_app_expand;
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
