/*
 * Abstract data-binding base that keeps a card's views and related objects in public fields for
 * subclasses to fill and read. Its three constructors differ in how many observable slots they
 * reserve in ViewDataBinding: one takes the count from the caller, one fixes it at 9 and one at 8.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.lifecycle.BindableBase;
import app.lifecycle.ManagedComponent;

public abstract class CardBinding extends ViewDataBinding {
    public BindableBase state;
    public ManagedComponent primaryAction;
    public ManagedComponent secondaryAction;
    public final View anchorView;
    public Object title;
    public Object image;
    public Object button;
    public Object subtitle;

    public CardBinding(Object bindingComponent, View root, int localFieldCount, View anchorView) {
        super(bindingComponent, root, localFieldCount);
        this.anchorView = anchorView;
    }

    public CardBinding(Object bindingComponent, View root, Button button, TextView barrier, TextView title) {
        super(bindingComponent, root, 9);
        this.button = button;
        this.anchorView = barrier;
        this.title = title;
    }

    /**
     * Fields typed Object take these views as given: the contentView TextView goes into button and
     * actionList into subtitle.
     */
    public CardBinding(Object bindingComponent, View root, TextView barrier, TextView title, ImageView progress, TextView contentView, TextView actionList) {
        super(bindingComponent, root, 8);
        this.anchorView = barrier;
        this.title = title;
        this.image = progress;
        this.button = contentView;
        this.subtitle = actionList;
    }

}
