/*
 * Abstract binding carrying a webhook action presenter and an item; the subclass decides how many
 * observable local fields the superclass tracks.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.model.ContentBinder;
import app.rule.WebhookActionPresenter;

public abstract class FragmentBinding extends ViewDataBinding {

    public WebhookActionPresenter viewModel;

    public ContentBinder item;

    public FragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
