/*
 * Abstract data-binding base carrying a ContentBinder model; the caller chooses how many observed
 * local fields the base tracks.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.model.ContentBinder;

/**
 * BindingClass: 数据绑定
 */
public abstract class ViewModelBinding extends ViewDataBinding {
    public ContentBinder model;
    public ViewModelBinding(final Object bindingComponent, final View root, final int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
