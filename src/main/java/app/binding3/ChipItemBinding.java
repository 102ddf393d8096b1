/*
 * Abstract base for chip bindings, holding the Chip view and the ListItem that subclasses set
 * through setItem; the 1 passed to super reserves one observed field slot, the item.
 */
package app.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.chips.ListItem;

import com.google.android.material.chip.Chip;

public abstract class ChipItemBinding extends ViewDataBinding
{
	public static final int ID;
	
	static
	{
		ID = 0;
	}
	
	public final Chip chipView;
	public ListItem item;
	
	public ChipItemBinding(Object obj, View view, Chip chip)
	{
		super(obj, view, 1);
		chipView = chip;
	}
	
	public abstract void setItem(ListItem listitem);
}
