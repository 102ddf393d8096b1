package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Declares no observable local fields, so the count passed up is 0. Subclasses implement the three
 * setters.
 */
public abstract class IconTextBinding extends ViewDataBinding {
    public final ImageView iconView;
    public final TextView labelView;
    public boolean checked;
    public CharSequence description;
    public View.OnClickListener clickListener;

    public IconTextBinding(Object bindingComponent, View root, ImageView iconView, TextView labelView) {
        super(0, root, bindingComponent);
        this.iconView = iconView;
        this.labelView = labelView;
    }

    public abstract void setClickListener(View.OnClickListener clickListener);

    public abstract void setDescription(CharSequence description);

    public abstract void setChecked(boolean checked);
}
