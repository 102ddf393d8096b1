package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.animation.Tween;

/**
 * Binding with no observed fields. Subclasses apply the listener and tween through these setters.
 */
public abstract class BaseCardBinding extends ViewDataBinding {
    public View.OnClickListener clickListener;
    public Tween pageItem;

    public BaseCardBinding(View root, Object object) {
        super(object, root, 0);
    }

    public abstract void setClickListener(View.OnClickListener clickListener);

    public abstract void setPageItem(Tween pageItem);
    /** AnalyticsHeaderBinding passes the pager item's children as item.PageItem (a Tween). */
    public void setPageItem(item.PageItem pageItem) {
        setPageItem((Tween) pageItem);
    }
}
