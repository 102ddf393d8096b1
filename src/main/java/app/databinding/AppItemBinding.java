/*
 * Declares the row binding for an app entry: eight non-null view references fixed at construction
 * and three model fields, with abstract setters through which a concrete binding receives its
 * models. The constructor hands the root and a count of 9 to ViewDataBinding, then stores each
 * view argument in the field at the matching position.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mirotra.componement.component.view.FixImageView;

import app.listeners.AppItemViewModel;
import app.listeners.AppPickerViewModel;
import app.model.ContentBinder;

public abstract class AppItemBinding extends ViewDataBinding {

    @NonNull
    public final View cardView;
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final ConstraintLayout iconHolder;
    @NonNull
    public final TextView labelView;
    @NonNull
    public final LinearLayout overlayView;
    @NonNull
    public final FixImageView iconImage;
    @NonNull
    public final TextView summaryView;
    @NonNull
    public final TextView detailView;

    // viewModel
    public AppItemViewModel appModel;
    /**
     * Like appModel above, these fields start null and nothing in this class assigns them.
     */
    public AppPickerViewModel labelModel;
    public ContentBinder iconModel;
    /**
     * Views are stored by position, not by name: titleView goes into labelView, container into
     * overlayView, iconView into iconImage and badgeView into detailView. Callers must keep this
     * argument order.
     */
    public AppItemBinding(Object component, View view, @NonNull View rootView, @NonNull CheckBox checkBox, @NonNull ConstraintLayout rootLayout, @NonNull TextView titleView, @NonNull LinearLayout container, @NonNull FixImageView iconView, @NonNull TextView summaryView, @NonNull TextView badgeView) {
        super(component, view, 9);
        this.cardView = rootView;
        this.checkBox = checkBox;
        this.iconHolder = rootLayout;
        this.labelView = titleView;
        this.overlayView = container;
        this.iconImage = iconView;
        this.summaryView = summaryView;
        this.detailView = badgeView;
    }

    /**
     * The concrete binding decides how each new model is stored and when views are rebound; the
     * annotation allows null as an argument.
     */
    public abstract void setIconModel(@Nullable ContentBinder contentBinder);

    public abstract void setAppModel(@Nullable AppItemViewModel appItemViewModel);

    public abstract void setLabelModel(@Nullable AppPickerViewModel appPickerViewModel);
}
