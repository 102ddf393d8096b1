package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.animation.Tween;

/**
 * Binding with no observed fields. Subclasses apply the listener and tween through these setters.
 */
public abstract class ClickableItemBinding extends ViewDataBinding {
    public View.OnClickListener clickListener;
    public Tween cardItem;

    public ClickableItemBinding(View root, Object object) {
        super(0, root, object);
    }

    public abstract void setClickListener(View.OnClickListener clickListener);

    public abstract void setPageItem(Tween pageItem);
}
