/*
 * Declares an abstract data binding for a layout that holds one LinearLayout. Subclasses must bind
 * a ContentBinder model and a RuleListFragment item through the two abstract setters, and the
 * constructor reserves ten observable slots.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.chartdata.RuleListFragment;
import app.model.ContentBinder;

public abstract class AnalyticsHost extends ViewDataBinding {

    public final LinearLayout container;

    public ContentBinder model;

    public RuleListFragment item;

    public AnalyticsHost(Object object, View view, LinearLayout container) {
        super(object, view, 10);
        this.container = container;
    }

    public abstract void setModel(ContentBinder model);

    public abstract void setItem(RuleListFragment item);
}
