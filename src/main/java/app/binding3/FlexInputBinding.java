/*
 * Abstract holder for a layout with a FlexboxLayout of chips, an AutoCompleteTextView and its
 * TextInputLayout; the 0 passed to super means no observed fields, so no property changes reach
 * this binding.
 */
package app.binding3;

import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FlexInputBinding extends ViewDataBinding
{
	public static final int ID;
	
	static
	{
		ID = 0;
	}
	
	public final FlexboxLayout chipGroup;
	public final AutoCompleteTextView editText;
	public final TextInputLayout textInputLayout;
	
	public FlexInputBinding(Object obj, View view, FlexboxLayout flexboxlayout, AutoCompleteTextView autocompletetextview, TextInputLayout textinputlayout)
	{
		super(obj, view, 0);
		chipGroup = flexboxlayout;
		editText = autocompletetextview;
		textInputLayout = textinputlayout;
	}
}
