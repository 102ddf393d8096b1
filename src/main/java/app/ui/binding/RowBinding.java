/*
 * Abstract row binding holding an item, extra data, a content model and six view slots typed as
 * Object. Each constructor fills a different subset of the slots from its arguments. The first two
 * take the observable local-field count from the caller, and the others fix it at 3 and 6.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.lifecycle.ManagedComponent;
import app.model.ContentBinder;

public abstract class RowBinding extends ViewDataBinding {

    public ContentBinder item;

    public Object extraData;

    public ManagedComponent contentModel;

    /**
     * Typed as Object, so callers must cast to whatever view type the chosen constructor stored.
     */
    public Object titleView;
    public Object subtitleView;
    public Object iconView;
    public Object rowLayout;
    public Object captionView;
    public Object barrier;

    public RowBinding(int localFieldCount, View root, Object bindingComponent) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * Stores its four views, in argument order, into titleView, subtitleView, iconView and
     * rowLayout; captionView and barrier stay null.
     */
    public RowBinding(Object bindingComponent, View root, int localFieldCount, View barrier, View forwardIconView, TextView captionView,ConstraintLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = barrier;
        this.subtitleView = forwardIconView;
        this.iconView = captionView;
        this.rowLayout = rootLayout;
    }

    /**
     * Fills all six slots in argument order: titleView, subtitleView, iconView, rowLayout,
     * barrier, captionView.
     */
    public RowBinding(Object bindingComponent, View root, TextView captionView, ImageView dividerTop, ImageView forwardIconView, ImageView iconView, Barrier rootLayout, TextView barrier) {
        super(bindingComponent, root, 3);
        this.titleView = captionView;
        this.subtitleView = dividerTop;
        this.iconView = forwardIconView;
        this.rowLayout = iconView;
        this.barrier = rootLayout;
        this.captionView = barrier;
    }

    /**
     * Unlike the constructor above, the first view argument goes to rowLayout, and the rest fill
     * titleView, subtitleView, iconView, barrier and captionView.
     */
    public RowBinding(Object bindingComponent, View root, ConstraintLayout dividerBottom, TextView switchLabelView, TextView subtitleLayout, View titleView, SwitchCompat iconView, TextView captionView) {
        super(bindingComponent, root, 6);
        this.rowLayout= dividerBottom;
        this.titleView = switchLabelView;
        this.subtitleView = subtitleLayout;
        this.iconView = titleView;
        this.barrier= iconView;
        this.captionView = captionView;
    }

}
