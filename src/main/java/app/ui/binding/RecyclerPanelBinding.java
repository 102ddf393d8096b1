package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.lormevia.DetailSheet;
import app.model.ContentBinder;

/**
 * Base for a list with an empty-state text. state and config hold the bound variables, with seven
 * observed fields.
 */
public abstract class RecyclerPanelBinding extends ViewDataBinding {

    public final TextView emptyText;
    public final RecyclerView recycler;
    public ContentBinder state;
    public DetailSheet config;

    public RecyclerPanelBinding(Object o, View view, TextView emptyText, RecyclerView recycler) {
        super(o, view, 7);
        this.emptyText = emptyText;
        this.recycler = recycler;
    }
}
