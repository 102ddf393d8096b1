package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Gives item bindings three untyped slots that subclasses cast to their own types. The constructor
 * chosen decides which slot starts filled.
 */
public abstract class BaseItemBinding extends ViewDataBinding {
    public Object contentView;
    public Object dataObject;
    public Object titleView;

    public BaseItemBinding(Object object, View root, int localFieldCount, View v) {
        super(localFieldCount, root, object);
        this.contentView = v;
    }

    public BaseItemBinding(Object object, View root, TextView textView) {
        super(0, root, object);
        this.titleView = textView;
    }

    public BaseItemBinding(int localFieldCount, View root, Object object) {
        super(localFieldCount, root, object);
    }
}
