/*
 * Declares the shared shape of a binding for an icon with a title and a subtitle: subclasses
 * implement the setters, and the public fields below hold the values they bind.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.mirotra.componement.component.view.FixImageView;

import app.model.ContentBinder;

public abstract class ImageTextBinding extends ViewDataBinding {

    public final FixImageView icon;
    public final TextView titleView;
    public final TextView subtitleView;

    public ImageTextBinding(Object bindingComponent, View root, FixImageView icon, TextView titleView, TextView subtitleView) {
        // Passes 1 as the observable-slot count to ViewDataBinding, giving subclasses one slot in
        // which to register a watched model.
        super(bindingComponent, root, 1);
        this.icon = icon;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public abstract void setSelected(boolean selected);

    public abstract void setOnClick(View.OnClickListener onClick);

    public abstract void setOnLongClick(View.OnLongClickListener onLongClick);

    public abstract void setTitle(CharSequence title);

    public abstract void setSubtitle(CharSequence subtitle);

    public abstract void setItem(ContentBinder item);

    public Drawable iconDrawable;
    public CharSequence title;
    public float progress;
    public CharSequence subtitle;
    public boolean selected;
    public View.OnClickListener clickListener;
    public View.OnLongClickListener longClickListener;
}
