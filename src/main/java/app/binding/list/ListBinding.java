/*
 * Abstract base for a container of action items: it holds a shared binder, a selected flag and the
 * item array, and declares five observer slots and the abstract setters for all three.
 */
package app.binding.list;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.menu.ActionItem;
import app.model.ContentBinder;

public abstract class ListBinding extends ViewDataBinding {

    public ContentBinder model;
    public boolean selected;
    public ActionItem[] states;

    public ListBinding(View view, Object bindingComponent) {
        super(bindingComponent, view, 5);
    }

    public abstract void setModel(app.model.ContentBinder contentBinder);

    public abstract void setSelected(boolean z);

    public abstract void setStates(ActionItem[] actionItemArr);
}
