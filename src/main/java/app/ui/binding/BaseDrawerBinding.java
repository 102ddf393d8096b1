package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.chartdata.HomeScreen;
import app.chartdata.StatusPollScreen;
import app.chartdata.ThemeFragment;
import app.model.ContentBinder;

/**
 * Shared base for the drawer bindings. The drawer list (DrawerListBinding) keeps its list view and
 * its content and model variables here; the drawer page (MainDrawerBinding2) keeps the three
 * models it forwards to its included bar.
 */
public abstract class BaseDrawerBinding extends ViewDataBinding {
    public final RecyclerView list;
    public ContentBinder content;
    public ThemeFragment model;
    public StatusPollScreen statusPollScreen;
    public HomeScreen homeScreen;
    public ContentBinder contentBinder;

    public BaseDrawerBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView list) {
        super(bindingComponent, root, localFieldCount);
        this.list = list;
    }

    public BaseDrawerBinding(Object bindingComponent, View root, int localFieldCount) {
        this(bindingComponent, root, localFieldCount, null);
    }
}
