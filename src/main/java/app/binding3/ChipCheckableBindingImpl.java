/*
 * Binds one ListItem to a Material Chip. setItem stores the item and marks it dirty, onFieldChange
 * turns each observed item property change into its own dirty bit, and executeBindings, run by the
 * data binding framework after requestRebind, copies only the chip properties whose bits are set.
 * Bit 0x80 from invalidateAll means a full rebind and is part of every mask, so the first pass
 * after construction sets every chip property. Every read and write of dirtyFlags goes through
 * synchronized(this).
 */
package app.binding3;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.chips.ListItem;

import com.mirotra.nq.R;
import com.google.android.material.chip.Chip;

public final class ChipCheckableBindingImpl extends ChipItemBinding
{
	/**
	 * Bits are 0x1 item, 0x2 label, 0x4 icon, 0x8 icon tint, 0x10 enabled, 0x20 click listener,
	 * 0x40 long-click listener and 0x80 full rebind; executeBindings adds 0x100 and 0x200 only to
	 * its local copy.
	 */
	public long dirtyFlags;
	
	public ChipCheckableBindingImpl(DataBindingComponent component, View root)
	{
		this(component, root, ViewDataBinding.mapBindings(component, root, 2, null, null));
	}

	// Views are mapped once and handed to the real constructor
	private ChipCheckableBindingImpl(DataBindingComponent component, View root, Object[] bindings)
	{
		super(component, root, (Chip) bindings[1]);
		dirtyFlags = -1;
		chipView.setTag(null);
		((FrameLayout) bindings[0]).setTag(null);
		root.setTag(R.id.dataBinding, this);
		invalidateAll();
	}
	
	@Override
	public final boolean onFieldChange(int i, Object obj, int j)
	{
		// Only local field 0, the item registered in setItem, is observed; a property id that maps
		// to no chip property returns false, so no rebind is requested.
		if(i != 0)
			return false;
		obj = (ListItem)obj;
		if(j == 0)
		{
			synchronized(this)
			{
				dirtyFlags = dirtyFlags | 1;
			}
		} else if(j == 155)
		{
			synchronized(this)
			{
				dirtyFlags = dirtyFlags | 2;
			}
		} else if(j == 120)
		{
			synchronized(this)
			{
				dirtyFlags = dirtyFlags | 4;
			}
		} else if(j == 122)
		{
			synchronized(this)
			{
				dirtyFlags = dirtyFlags | 8;
			}
		} else if(j == 43)
		{
			synchronized(this)
			{
				dirtyFlags = dirtyFlags | 0x10;
			}
		} else if(j == 199)
		{
			synchronized(this)
			{
				dirtyFlags = dirtyFlags | 0x20;
			}
		} else if(j == 229)
		{
			synchronized(this)
			{
				dirtyFlags = dirtyFlags | 0x40;
			}
		} else
		{
			return false;
		}
		return true;
	}
	
	@Override
	public final boolean setVariable(int i, Object obj)
	{
		if(51 == i)
		{
			setItem((ListItem)obj);
			return true;
		} else
		{
			return false;
		}
	}
	
	@Override
	public final void setItem(ListItem listitem)
	{
		// updateRegistration(0, ...) moves the property-change listener from the old item to the
		// new one, which is how later onFieldChange calls arrive with i == 0.
		updateRegistration(0, listitem);
		item = listitem;
		synchronized(this)
		{
			dirtyFlags = dirtyFlags | 1;
		}
		notifyPropertyChanged(51);
		requestRebind();
	}
	
	@Override
	public final void executeBindings() {
        long l;
        Drawable drawable;
        boolean flag1;
        boolean flag2;
        View.OnClickListener onclicklistener;
        android.view.View.OnLongClickListener onlongclicklistener;
        String s = null;
        synchronized (this) {
            l = dirtyFlags;
            dirtyFlags = 0L;
        }
        ListItem listitem = item;
        onlongclicklistener = null;
        drawable = null;
        onclicklistener = null;
        flag1 = false;
        flag2 = false;
        boolean flag4 = true;
        boolean flag = false;
        // The item is read only when some bit below 0x100 is set; a null item leaves label, icon
        // and listeners null and enabled false, so the chip is cleared rather than skipped.
        if ((0xffL & l) != 0L) {
            if ((l & 0xc1L) != 0L && listitem != null) {
                onlongclicklistener = listitem.longClickListener;
            }
            if ((l & 0x91L) != 0L && listitem != null) {
                flag2 = listitem.enabled;
            }
            if ((l & 0x83L) != 0L && listitem != null) {
                s = listitem.label;
            }
            // Focusable depends on both listeners: a non-null click listener sets 0x200 and a null
            // one sets 0x100, and only 0x100 makes the block below read the long-click listener.
            // Example after invalidateAll, l = 0x80: with no click listener and a long-click
            // listener, l becomes 0x180, flag3 is true and the chip is focusable; with neither
            // listener it stays false.
            if ((l & 0xe1L) != 0L) {
                if (listitem != null) {
                    onclicklistener = listitem.clickListener;
                }
                flag = onclicklistener != null;
                if ((l & 0xe1L) != 0L) {
                    if (flag) {
                        l |= 512L;
                    } else {
                        l |= 256L;
                    }
                }
            } else {
                flag = false;
            }
            if ((l & 0x85L) != 0L && listitem != null) {
                drawable = listitem.icon;
            }
        }
        boolean flag3;
        if ((l & 0x100L) != 0L) {
            if (listitem != null) {
                onlongclicklistener = listitem.longClickListener;
            }
            flag3 = onlongclicklistener != null;
        } else {
            flag3 = false;
        }
        if ((l & 0xe1L) != 0L) {
            if (flag)
                flag3 = flag4;
            flag1 = flag3;
        }
        if ((l & 0x83L) != 0L)
            chipView.setText(s);
        if ((l & 0x85L) != 0L)
            chipView.setChipIcon(drawable);
        // The tint is reset to null when the item is replaced, field 122 changes or everything is
        // rebound; the item itself is never read for it.
        if ((l & 0x89L) != 0L)
			chipView.setChipIconTint(null);
        if ((l & 0x91L) != 0L)
			chipView.setCloseIconVisible(flag2);
        if ((l & 0xa1L) != 0L)
			chipView.setOnClickListener(onclicklistener);
        if ((l & 0xc1L) != 0L)
			chipView.setOnLongClickListener(onlongclicklistener);
        if ((l & 0xe1L) != 0L)
			chipView.setFocusable(flag1);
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
			dirtyFlags = 128;
		}
		requestRebind();
	}
}
