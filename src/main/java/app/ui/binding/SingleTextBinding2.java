/*
 * Abstract data-binding base with no views or observable slots of its own and one text variable
 * set through an abstract setter.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding2 extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;
    public String text;

    public abstract void setText(String text);

    public SingleTextBinding2(View root, Object bindingComponent) {
        super(bindingComponent, root, 0);
    }
}
