/*
 * Abstract binding that keeps the ImageView and TextView passed to its constructor and observes
 * nothing, since it reserves zero local fields. The checked state, description and click listener
 * are held in fields and applied through abstract setters that subclasses implement.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class IconTextBinding extends ViewDataBinding {
    public final ImageView arrowImage;
    public final TextView descriptionText;
    public boolean mChecked;
    public CharSequence mDescription;
    public View.OnClickListener mClickListener;

    public IconTextBinding(Object bindingComponent, View root, ImageView iconView, TextView labelView) {
        super(bindingComponent, root, 0);
        this.arrowImage = iconView;
        this.descriptionText = labelView;
    }

    public abstract void setClickListener(View.OnClickListener clickListener);

    public abstract void setDescription(CharSequence description);

    public abstract void setChecked(boolean checked);
}
