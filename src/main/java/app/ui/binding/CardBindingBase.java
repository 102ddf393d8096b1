/*
 * Abstract ViewDataBinding base exposing two public slots, a ContentBinder item and an
 * AppListModel header; its constructor only forwards to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.applist.AppListModel;
import app.model.ContentBinder;

public abstract class CardBindingBase extends ViewDataBinding {
    public ContentBinder item;
    public AppListModel header;

    public CardBindingBase(Object bindingComponent, View root, int fieldCount) {
        super(bindingComponent, root, fieldCount);
    }
}
