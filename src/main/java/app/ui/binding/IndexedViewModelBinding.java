/*
 * Abstract data-binding base for a layout bound to a WeekDaysPage view model and an int index,
 * with one observed local field; subclasses implement both setters.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.rule.WeekDaysPage;

public abstract class IndexedViewModelBinding extends ViewDataBinding {
    public WeekDaysPage viewModel;
    public int index;
    public IndexedViewModelBinding(final View root, final Object bindingComponent) {
        super(bindingComponent, root, 1);
    }
    
    public abstract void setIndex(final int index);
    public abstract void setViewModel(final WeekDaysPage viewModel);
}
