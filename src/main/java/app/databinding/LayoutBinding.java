/*
 * Holds references to the child views of a data-bound layout for the androidx data binding base
 * class. Each of the four constructors passes the parent object, the root view and an int to
 * ViewDataBinding, then stores the child views it was given. The two constructors with typed views
 * fix that int at 3 and 6, while the other two take it from the caller. Fields a constructor does
 * not take stay null, and only extraView, layout and additionalView can be reassigned afterwards.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.lifecycle.BindableBase;

public abstract class LayoutBinding extends ViewDataBinding {
  public BindableBase model;
  public final View primaryView;
  public final View secondaryView;
  public final View tertiaryView;
  public Object extraView;
  public Object layout;
  public Object additionalView;

  /**
   * Leaves layout and additionalView null.
   */
  public LayoutBinding(Object obj, View view, int num, View primaryView, View secondaryView,
      View tertiaryView, View extraView) {
    super(obj, view, num);
    this.primaryView = primaryView;
    this.secondaryView = secondaryView;
    this.tertiaryView = tertiaryView;
    this.extraView = extraView;
  }

  /**
   * Leaves additionalView null.
   */
  public LayoutBinding(Object obj, View view, int num, View primaryView, View secondaryView,
      View tertiaryView, View extraView, View layout) {
    super(obj, view, num);
    this.primaryView = primaryView;
    this.secondaryView = secondaryView;
    this.tertiaryView = tertiaryView;
    this.extraView = extraView;
    this.layout = layout;
  }

  /**
   * Stores all six child views, with the ConstraintLayout kept in layout.
   */
  public LayoutBinding(Object obj, View view, TextView primaryView, TextView secondaryView,
      ConstraintLayout layout, TextView tertiaryView, TextView extraView, TextView additionalView) {
    super(obj, view, 3);
    this.primaryView = primaryView;
    this.secondaryView = secondaryView;
    this.layout = layout;
    this.tertiaryView = tertiaryView;
    this.extraView = extraView;
    this.additionalView = additionalView;
  }

  /**
   * Here secondaryView holds a CheckBox, and extraView and additionalView stay null.
   */
  public LayoutBinding(Object obj, View view, ConstraintLayout layout, TextView primaryView,
      CheckBox secondaryView, TextView tertiaryView) {
    super(obj, view, 6);
    this.layout = layout;
    this.primaryView = primaryView;
    this.secondaryView = secondaryView;
    this.tertiaryView = tertiaryView;
  }

}
