/*
 * Abstract binding base for layouts that have no observable inputs, so it reserves zero slots.
 */
package app.binding.list;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseViewBinding extends ViewDataBinding {

  public  BaseViewBinding(View _root, Object _bindingComponent) {
    super( _bindingComponent, _root,0);
  }

}
