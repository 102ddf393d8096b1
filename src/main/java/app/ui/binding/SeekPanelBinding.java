/*
 * Declares the abstract base for a data-bound panel with a seek bar. It keeps references to eight
 * views from the inflated layout plus three variable fields, and leaves setting the variables to a
 * subclass through four abstract setters. The constructor passes 7 to ViewDataBinding as the
 * number of local observable fields the subclass may register.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.model.ContentBinder;
import app.lormevia.DetailSheet;
import app.lormevia.NotificationDetailPresenter;
import app.lormevia.NotificationViewModel;

public abstract class SeekPanelBinding extends ViewDataBinding {
    public ContentBinder viewModel;
    public NotificationDetailPresenter panelState;
    public NotificationViewModel panelHelper;
  public final LinearLayout container;
  public final TextView titleView;
  public final ConstraintLayout layoutView;
  public final TextView subtitleView;
  public final ImageView iconView;
  public final SeekBar seekBar;
  public final TextView labelView;
  public final TextView valueView;

    /**
     * The views arrive already resolved by the subclass's binding map and are stored as given; the
     * fields are final, so they cannot be reassigned later.
     */
    public SeekPanelBinding(Object obj, View view, LinearLayout container, TextView titleView, ConstraintLayout layoutView, TextView subtitleView, ImageView iconView, SeekBar seekBar, TextView labelView, TextView valueView) {
        super(obj, view, 7);
        this.container = container;
        this.titleView = titleView;
        this.layoutView = layoutView;
        this.subtitleView = subtitleView;
        this.iconView = iconView;
        this.seekBar = seekBar;
        this.labelView = labelView;
        this.valueView = valueView;
    }

    public abstract void setViewModel(ContentBinder contentBinder);

    public abstract void setConfig(DetailSheet detailSheet);

    public abstract void setStatus(NotificationDetailPresenter notificationDetailPresenter);

    public abstract void setHelper(NotificationViewModel notificationViewModel);
}
