/*
 * Abstract base for a binding whose icon, title and subtitle view references are held as Object,
 * plus a view model; subclasses cast them back to concrete view types.
 */
package app.binding.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.lifecycle.BindableBase;

public abstract class ContentBinding extends ViewDataBinding {

    public Object iconView;
    public BindableBase viewModel;
    public Object subtitleView;
    public Object titleView;

    public ContentBinding(int localFieldCount, View view, View icon, TextView title, TextView subtitle, Object bindingComponent) {
        super(bindingComponent, view, localFieldCount);
        this.iconView = icon;
        this.titleView = title;
        this.subtitleView = subtitle;
    }

    /**
     * Stores the ViewGroup in iconView and leaves the title and subtitle null.
     */
    public ContentBinding(Object bindingComponent, View view, int localFieldCount, ViewGroup viewGroup) {
        super(bindingComponent, view, localFieldCount);
        this.iconView = viewGroup;
    }

    /**
     * Fixes the slot count at 4 and sets only titleView.
     */
    public ContentBinding(Object bindingComponent, View view, TextView textView) {
        super(bindingComponent, view, 4);
        this.titleView = textView;
    }
}
