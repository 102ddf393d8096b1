/*
 * Abstract base for list-row bindings: it holds the bound item and up to four views, typed as
 * Object or View so that each subclass casts them to its own widget types. Each constructor
 * forwards the binding component and root to ViewDataBinding with a count of observable slots,
 * either fixed at 2, 4, 5 or 7 or passed in by the caller. Each constructor stores only the views
 * it receives, and the other view fields stay null.
 */
package app.binding.list;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import app.lifecycle.BindableBase;

import com.github.mikephil.charting.charts.BarChart;
import com.google.android.flexbox.FlexboxLayout;

public abstract class BaseItemBinding extends ViewDataBinding {
  /**
   * Set by subclasses in setVariable; executeBindings casts it back to the concrete item type.
   */
  public BindableBase viewState;
  public Object nameView;
  public Object valueView;
  public Object iconView;
  public Object extraView;

  /**
   * The same argument position lands in different fields depending on the constructor, so a
   * subclass must read the field that its chosen constructor filled. For example, the six-argument
   * form puts its last argument in extraView.
   */
  public  BaseItemBinding(View root_view, View iconView, TextView nameView, TextView valueView, Object _bindingComponent) {
    super( _bindingComponent, root_view,2);
    this.nameView = nameView;
    this.valueView = valueView;
    this.iconView = iconView;
  }

  public  BaseItemBinding(View _root, Object _bindingComponent) {
    super( _bindingComponent, _root,7);
  }

  public  BaseItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView nameView, View valueView) {
    super( _bindingComponent, _root,_localFieldCount);
    this.nameView = nameView;
    this.valueView = valueView;
  }

  public  BaseItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView nameView, TextView valueView, View extraView) {
    super( _bindingComponent, _root,_localFieldCount);
    this.nameView = nameView;
    this.valueView = valueView;
    this.extraView = extraView;
  }

  public  BaseItemBinding(Object _bindingComponent, View _root, ImageButton extraView, TextView nameView, TextView valueView) {
    super( _bindingComponent, _root,2);
    this.extraView = extraView;
    this.nameView = nameView;
    this.valueView = valueView;
  }

  public  BaseItemBinding(Object _bindingComponent, View _root, TextView nameView, View iconView, TextView valueView, TextView extraView) {
    super( _bindingComponent, _root,4);
    this.nameView = nameView;
    this.iconView = iconView;
    this.valueView = valueView;
    this.extraView = extraView;
  }

  public  BaseItemBinding(Object _bindingComponent, View _root, SwitchCompat valueView, FlexboxLayout extraView, TextView nameView) {
    super( _bindingComponent, _root,5);
    this.valueView = valueView;
    this.extraView = extraView;
    this.nameView = nameView;
  }

  public  BaseItemBinding(Object _bindingComponent, View _root, BarChart valueView, TextView nameView) {
    super( _bindingComponent, _root,4);
    this.valueView = valueView;
    this.nameView = nameView;
  }

}
