/*
 * Declares an abstract data binding that holds a ContentBinder model, a RecyclerScreen item and
 * its SwipeInfo listener, each set through an abstract setter, and reserves four observable slots.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.chartdata.RecyclerScreen;
import app.model.ContentBinder;

public abstract class NotificationBaseBinding extends ViewDataBinding {

    public ContentBinder model;

    public RecyclerScreen item;

    public RecyclerScreen.SwipeInfo listener;

    public NotificationBaseBinding(View view, Object object) {
        super(object, view, 4);
    }

    public abstract void setModel(ContentBinder model);

    public abstract void setItem(RecyclerScreen item);

    public abstract void setListener(RecyclerScreen.SwipeInfo listener);

}
