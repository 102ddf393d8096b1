/*
 * Abstract base for a data binding over a content row. It holds nine non-null view references
 * supplied by a subclass and six nullable variables that the abstract setters fill. The
 * constructor passes 8 as the number of observable slots that updateRegistration may use, and it
 * only copies views, performing no binding itself.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.lormevia.DetailSheet;
import app.lormevia.MessageListViewModel;
import app.lormevia.NotificationDetailPresenter;
import app.lormevia.NotificationViewModel;
import app.model.ContentBinder;
import app.notification.item.ActionItem;

import com.mirotra.componement.component.view.FixImageView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Abstract class content binding
 */
public abstract class ContentBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleView;
    @NonNull
    public final ImageButton actionButton;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final FixImageView iconView;
    @NonNull
    public final ShapeableImageView avatarView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final ShapeableImageView thumbView;
    @NonNull
    public final TextView valueView;
    @NonNull
    public final TextView footerView;
    /**
     * These nullable variables start unset and are assigned through the matching abstract setters;
     * nothing in this class reads them.
     */
    @Nullable
    public ActionItem settings;
    @Nullable
    public MessageListViewModel details;
    @Nullable
    public DetailSheet header;
    @Nullable
    public NotificationViewModel footer;
    @Nullable
    public ContentBinder item;
    @Nullable
    public NotificationDetailPresenter status;

    /**
     * Several parameters feed differently named fields: menuButton becomes actionButton, container
     * becomes rootLayout, imageChip becomes avatarView, statusText becomes valueView and footer
     * becomes footerView.
     */
    public ContentBinding(Object component, View root, TextView titleView, ImageButton menuButton, ConstraintLayout container, FixImageView icon, ShapeableImageView imageChip, TextView subtitle, ShapeableImageView thumbImage, TextView statusText, TextView footer) {
        super(component, root, 8);
        this.titleView = titleView;
        this.actionButton = menuButton;
        this.rootLayout = container;
        this.iconView = icon;
        this.avatarView = imageChip;
        this.subtitleView = subtitle;
        this.thumbView = thumbImage;
        this.valueView = statusText;
        this.footerView = footer;
    }

    /**
     * The setters are abstract, so the concrete subclass decides which field each one writes and
     * whether it triggers a rebind.
     */
    public abstract void setStatus(@Nullable NotificationDetailPresenter status);

    public abstract void setHeader(@Nullable DetailSheet state);

    public abstract void setDetails(@Nullable MessageListViewModel details);

    public abstract void setFooter(@Nullable NotificationViewModel state);

    public abstract void setSettings(@Nullable ActionItem state);

    public abstract void setItem(@Nullable ContentBinder state);
}
