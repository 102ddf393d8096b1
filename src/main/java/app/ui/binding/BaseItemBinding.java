/*
 * Abstract base for data-binding classes. It passes the binding component, root view and count of
 * observed local fields to ViewDataBinding, and it holds untyped slots that subclasses cast to
 * their own types. RateStarItemBinding, for example, keeps its FrameLayout in contentView, its
 * ContentBinder in titleView and its rate item in dataObject.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model.ContentBinder;

public abstract class BaseItemBinding extends ViewDataBinding {
    public Object contentView;
    public Object dataObject;
    public Object titleView;
    public Object data;
    public ContentBinder contentBinder;
    public Object view;

    /**
     * Stores the given view as contentView, the view slot that RateStarItemBinding casts back to
     * FrameLayout.
     */
    public BaseItemBinding(Object object, View root, int localFieldCount, View v) {
        super(object, root, localFieldCount);
        this.contentView = v;
    }

    /**
     * Reserves zero observed local fields, so a subclass built this way cannot register
     * observables through updateRegistration.
     */
    public BaseItemBinding(Object object, View root, TextView textView) {
        super(object, root, 0);
        this.titleView = textView;
    }

    public BaseItemBinding(int localFieldCount, View root, Object object) {
        super(object, root, localFieldCount);
    }

    /**
     * For EditInputBinding, which keeps its three variables in data, contentBinder and view.
     */
    public BaseItemBinding(Object object, View root, int localFieldCount) {
        super(object, root, localFieldCount);
    }
}
