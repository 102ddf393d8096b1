/*
 * Abstract data-binding base for a layout built around one FixImageView, holding a history item, a
 * content binder and an enabled flag that subclasses bind through the abstract setters.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.model.ContentBinder;
import notification.history.NotificationHistoryItem;

import com.mirotra.componement.component.view.FixImageView;

public abstract class ImageBinding
        extends ViewDataBinding {
    public final FixImageView image;

    public ContentBinder viewModel;
    public NotificationHistoryItem data;
    public boolean enabled;

    public ImageBinding(Object bindingComponent, View rootView, FixImageView image) {
        // The superclass is told to track four observable local fields for this layout.
        super(bindingComponent, rootView, 4);
        this.image = image;
    }

    public abstract void setData(NotificationHistoryItem data);

    public abstract void setViewModel(ContentBinder viewModel);

    public abstract void setEnabled(boolean enabled);
}
