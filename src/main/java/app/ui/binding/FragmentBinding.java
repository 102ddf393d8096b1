package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.model.ContentBinder;
import app.rule.WebhookActionPresenter;

/**
 * Holds a webhook presenter and an item. Each subclass passes its own observed slot count.
 */
public abstract class FragmentBinding extends ViewDataBinding {

    public WebhookActionPresenter viewModel;

    public ContentBinder item;

    public FragmentBinding(int _localFieldCount, View _root, Object _bindingComponent) {
        super(_localFieldCount, _root, _bindingComponent);
    }

}
