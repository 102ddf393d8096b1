/*
 * Binds that layout by looking up its views only: with no variables or expressions,
 * executeBindings just clears the dirty flag.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mirotra.nq.R;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.textfield.TextInputLayout;

public final class FlexInputBindingImpl extends FlexInputBinding
{
	/**
	 * Maps view ids to slots in the array that mapBindings returns; slot 0 is the root
	 * ConstraintLayout, so three ids need an array size of 4.
	 */
	public static final SparseIntArray VIEW_IDS;
	
	static
	{
		VIEW_IDS = new SparseIntArray();
		VIEW_IDS.put(R.id.chip_group, 1);
		VIEW_IDS.put(R.id.text_input_layout, 2);
		VIEW_IDS.put(R.id.edit, 3);
	}
	
	public long dirtyFlags;

    public FlexInputBindingImpl(DataBindingComponent component, View view)
    {
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, null, VIEW_IDS));
    }

    // Views are mapped once and handed to the real constructor
    private FlexInputBindingImpl(DataBindingComponent component, View view, Object[] bindings)
    {
        // The argument order follows the slots: chip group 1, edit text 3, text input layout 2.
        super(component, view, (FlexboxLayout) bindings[1], (AutoCompleteTextView) bindings[3], (TextInputLayout) bindings[2]);
        dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int j)
    {
    	return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj)
    {
    	return true;
    }

    @Override
    public final void executeBindings()
    {
    	synchronized(this)
    	{
    		dirtyFlags = 0L;
    	}
    }


    @Override
    public final boolean hasPendingBindings()
    {
        boolean flag;
        synchronized(this)
        {
            flag = dirtyFlags != 0;
        }
        return flag;
    }

    @Override
    public final void invalidateAll()
    {
        synchronized(this)
        {
            // Setting 1 makes hasPendingBindings true until the next executeBindings resets it to
            // 0.
            dirtyFlags = 1L;
        }
        requestRebind();
    }
}
