/*
 * Abstract data binding base holding a nullable text and an enabled flag for subclasses to set. It
 * passes DEFAULT_INDEX, zero, as its observable slot count, so it registers no observables.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract class text binding
 */
public abstract class TextBinding2 extends ViewDataBinding {
    public static final int DEFAULT_INDEX = 0;

    @Nullable
    public String text;

    public boolean enabled;

    public TextBinding2(View root, Object component) {
        super(component, root, DEFAULT_INDEX);
    }

    public abstract void setText(@Nullable String state);

    public abstract void setEnabled(boolean state);
}
