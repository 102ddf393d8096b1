package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.model.ContentBinder;
import app.rule.RuleEditPage;
import app.rule.TransitionPage;

/**
 * Exposes the container, frame and recycler view of the layout, along with the view model, section
 * handler and section model bound to it.
 */
public abstract class MainContentBinding extends ViewDataBinding {

    public final LinearLayout container;
    public final FrameLayout frame;
    public final RecyclerView recyclerView;
    public ContentBinder mViewModel;
    public RuleEditPage mSectionHandler;
    public TransitionPage mSectionModel;

    public MainContentBinding(Object _bindingComponent, View _root, LinearLayout container, FrameLayout frame, RecyclerView recyclerView) {
        super(13, _root, _bindingComponent);
        this.container = container;
        this.frame = frame;
        this.recyclerView = recyclerView;
    }
}
