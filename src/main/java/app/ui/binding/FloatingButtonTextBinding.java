/*
 * Declares an abstract data binding that exposes a FloatingActionButton and a TextView as final
 * fields, plus a ContentBinder model field that has no setter here; the constructor reserves three
 * observable slots.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model.ContentBinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class FloatingButtonTextBinding extends ViewDataBinding {

    public final FloatingActionButton fab;

    public final TextView textView;

    public ContentBinder model;

    public FloatingButtonTextBinding(Object object, View view, FloatingActionButton fab, TextView textView) {
        super(object, view, 3);
        this.fab = fab;
        this.textView = textView;
    }
}
