/*
 * Abstract base for text-only bindings that holds an observable item and one label view. The
 * constructor taking labelView reserves three observable slots, while the other takes the count
 * from its caller.
 */
package app.binding.list;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.lifecycle.BindableBase;

public abstract class BaseTextBinding extends ViewDataBinding {
  public androidx.databinding.BaseObservable viewState;
  public Object labelView;

  public  BaseTextBinding(int _localFieldCount, View _root, Object _bindingComponent) {
    super( _bindingComponent, _root,_localFieldCount);
  }

  public  BaseTextBinding(Object _bindingComponent, View _root,  TextView labelView) {
    super( _bindingComponent, _root,3);
    this.labelView = labelView;
  }
}
