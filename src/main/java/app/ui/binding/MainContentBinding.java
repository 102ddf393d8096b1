/*
 * Holds a LinearLayout, a FrameLayout and a RecyclerView as final fields for concrete layouts. It
 * also declares three assignable variable fields that have no setters here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.model.ContentBinder;
import app.rule.RuleEditPage;
import app.rule.TransitionPage;

public abstract class MainContentBinding extends ViewDataBinding {

    public final LinearLayout fourthView;
    public final FrameLayout fifthView;
    public final RecyclerView recyclerView;
    public ContentBinder viewModel;
    public RuleEditPage sectionHandler;
    public TransitionPage sectionModel;

    public MainContentBinding(Object _bindingComponent, View _root, LinearLayout container, FrameLayout frame, RecyclerView recyclerView) {
        // The third argument sizes the local-field registrations that subclasses can use through
        // updateRegistration.
        super(_bindingComponent, _root, 13);
        this.fourthView = container;
        this.fifthView = frame;
        this.recyclerView = recyclerView;
    }
}
