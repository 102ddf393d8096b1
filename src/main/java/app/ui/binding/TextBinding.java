/*
 * Abstract binding with one String variable and no observed fields; the constructor takes the root
 * view first.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TextBinding extends ViewDataBinding {

    public static final int DEFAULT_INDEX = 0;
    public String text;

    public TextBinding(View root, Object bindingComponent) {
        super(bindingComponent, root, 0);
    }

    public abstract void setText(String text);
}
