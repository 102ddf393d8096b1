package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.chartdata.RulesFragment;
import app.model.ContentBinder;

/**
 * Abstract binding of include_rules_header: three tabs and the two indicators between them, with
 * six observed slots. The subclass supplies the views and binds the pager and view model through
 * the setters.
 */
public abstract class RulesHeaderBinding extends ViewDataBinding {
    public final View indicatorOne;
    public final View indicatorTwo;
    public final TextView tabOne;
    public final TextView tabTwo;
    public final TextView tabThree;
    public RulesFragment pager;
    public ContentBinder viewModel;

    public RulesHeaderBinding(Object bindingComponent, View root, View indicatorOne, View indicatorTwo, TextView tabOne, TextView tabTwo, TextView tabThree) {
        super(bindingComponent, root, 6);
        this.indicatorOne = indicatorOne;
        this.indicatorTwo = indicatorTwo;
        this.tabOne = tabOne;
        this.tabTwo = tabTwo;
        this.tabThree = tabThree;
    }

    public abstract void setPager(RulesFragment pager);

    public abstract void setViewModel(ContentBinder viewModel);
}
