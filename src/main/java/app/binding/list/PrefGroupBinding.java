/*
 * Abstract base binding with no observer slots, holding a checked flag, a title and a
 * PrefGroupView; implementations supply setChecked and setTitle, and the static block sets
 * layoutId to 0.
 */
package app.binding.list;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.mirotra.componement.preference.PrefGroupView;

public abstract class PrefGroupBinding extends ViewDataBinding {

    public static final int layoutId;

    public boolean checked;
    public PrefGroupView groupView;
    public CharSequence title;

    static {
        layoutId = 0;
    }

    public PrefGroupBinding(View view, Object bindingComponent) {
        super(bindingComponent, view, 0);
    }

    public abstract void setChecked(boolean z);

    public abstract void setTitle(CharSequence charSequence);
}
