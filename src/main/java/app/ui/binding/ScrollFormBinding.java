/*
 * Holds the views of a scrolling form layout and the model objects it can show, leaving the
 * binding work to subclasses. The constructor only stores the views passed to it, and the six
 * model fields start as null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.splash.ItemState;
import app.splash.NotificationAccessFragment;
import app.splash.NotificationPermissionFragment;
import app.splash.ToggleState;
import app.splash.ToggleFragment;
import app.model.ContentBinder;

public abstract class ScrollFormBinding extends ViewDataBinding {
    public final ImageView iconImage;
    public final TextView actionText;
    public final LinearLayout contentLayout;
    public final FrameLayout frameLayout;
    public final ImageView leftImage;
    public final ImageView rightImage;
    public final ConstraintLayout rootLayout;
    public final ScrollView scrollView;
    public final SwitchCompat enableSwitch;
    public final TextView subtitleText;
    public final TextView summaryText;
    public final TextView timeText;
    public final TextView titleText;
    /**
     * None of these inputs is assigned in this class, so each stays null until a caller or
     * subclass sets it.
     */
    public NotificationAccessFragment inputState;
    public ToggleState runningState;
    public ToggleFragment settingsState;
    public NotificationPermissionFragment extractState;
    public ItemState permissionState;
    public ContentBinder sessionModel;

    /**
     * Views arrive already looked up, in a parameter order that differs from the field order, so
     * callers must match the declared positions.
     */
    public ScrollFormBinding(Object bindingComponent, View root, ScrollView scrollView, TextView titleText, TextView subtitleText, TextView summaryText, TextView timeText, SwitchCompat enableSwitch, TextView actionText, LinearLayout contentLayout, ConstraintLayout rootLayout, FrameLayout frameLayout, ImageView iconImage, ImageView leftImage, ImageView rightImage) {
        // The third argument tells ViewDataBinding how many registration slots to allocate for
        // observed objects, here 13.
        super(bindingComponent, root, 13);
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.summaryText = summaryText;
        this.timeText = timeText;
        this.enableSwitch = enableSwitch;
        this.actionText = actionText;
        this.contentLayout = contentLayout;
        this.rootLayout = rootLayout;
        this.frameLayout = frameLayout;
        this.iconImage = iconImage;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
    }
}
