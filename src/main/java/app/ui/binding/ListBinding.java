/*
 * Abstract binding for a screen with an add button and a recycler view, holding an item and a list
 * model whose setters subclasses supply.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.model.ContentBinder;
import app.screens.WebhookRulesScreen;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class ListBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAG = 0;

    public ContentBinder item;

    public WebhookRulesScreen listModel;

    @NonNull
    public final FloatingActionButton addButton;

    @NonNull
    public final RecyclerView recyclerView;

    public ListBinding(Object _bindingComponent, View _root, FloatingActionButton addButton, RecyclerView recyclerView) {
        // Reserves three observable local fields; the two views are stored as given and, being
        // final, are never replaced.
        super(_bindingComponent, _root, 3);
        this.addButton = addButton;
        this.recyclerView = recyclerView;
    }

    public abstract void setItem(@Nullable ContentBinder item);

    public abstract void setListModel(@Nullable WebhookRulesScreen listModel);

}
