/*
 * Declares the abstract binding for a card holding a divider view, a recycler view and an image;
 * setters for five models are left to subclasses.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.chartdata.MuteStatusPage;
import app.chartdata.RecyclerScreen;
import app.chartdata.ScrollBarFragment;
import app.chartdata.SearchPresenter;
import app.model.ContentBinder;

/**
 * The three view fields are final and set once in the constructor; the model fields start null.
 */
public abstract class RecyclerCardBinding extends ViewDataBinding {
    public final View dividerView;
    public final RecyclerView recyclerView;
    public final ImageView imageView;
    public ContentBinder viewModel;
    public ScrollBarFragment itemModel;
    public SearchPresenter headerModel;

    public RecyclerCardBinding(Object bindingComponent, View root, View dividerView, RecyclerView recyclerView, ImageView imageView) {
        // The 10 tells the base class how many local field ids subclasses may register observers
        // under.
        super(bindingComponent, root, 10);
        this.dividerView = dividerView;
        this.recyclerView = recyclerView;
        this.imageView = imageView;
    }

    public abstract void setViewModel(ContentBinder viewModel);

    public abstract void setItemModel(ScrollBarFragment itemModel);

    public abstract void setHeaderModel(SearchPresenter headerModel);

    public abstract void setFooterModel(MuteStatusPage footerModel);

    public abstract void setStatusModel(RecyclerScreen statusModel);
}
