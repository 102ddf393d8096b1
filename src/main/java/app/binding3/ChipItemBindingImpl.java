/*
 * Uses the same chip binding scheme as ChipCheckableBindingImpl, but it does not observe the
 * item's enabled field: the close icon is always shown and is set only on a full rebind. Dirty
 * bits here are 0x1 item, 0x2 label, 0x4 icon, 0x8 icon tint, 0x10 click listener, 0x20 long-click
 * listener and 0x40 full rebind, with 0x80 and 0x100 added locally by executeBindings.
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

public final class ChipItemBindingImpl extends ChipSelectBinding
{
	public long dirtyFlags;
	
	public ChipItemBindingImpl(DataBindingComponent component, View root)
	{
		this(component, root, ViewDataBinding.mapBindings(component, root, 2, null, null));
	}

	// Views are mapped once and handed to the real constructor
	private ChipItemBindingImpl(DataBindingComponent component, View root, Object[] bindings)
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
		// Property 43 is not listed here, so changes to it return false and leave the chip alone.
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
		} else if(j == 199)
		{
			synchronized(this)
			{
				dirtyFlags = dirtyFlags | 0x10;
			}
		} else if(j == 229)
		{
			synchronized(this)
			{
				dirtyFlags = dirtyFlags | 0x20;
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
		updateRegistration(0, listitem);
		item = listitem;
		synchronized(this)
		{
			dirtyFlags = dirtyFlags | 1;
		}
		// The change is reported under id 51, the same id that setVariable accepts for the item.
		notifyPropertyChanged(51);
		requestRebind();
	}
	
	@Override
	public final void executeBindings() {
        long l;
        View.OnClickListener onclicklistener;
        android.view.View.OnLongClickListener onlongclicklistener;
        Drawable drawable;
        String s = null;
        synchronized (this) {
            l = dirtyFlags;
            dirtyFlags = 0L;
        }
        ListItem listitem = item;
        onlongclicklistener = null;
        drawable = null;
        onclicklistener = null;
        boolean flag = false;
        // Example for a label-only change, l = 0x2: 0x43 matches, so the label is read and setText
        // runs, while 0x71, 0x45 and 0x61 do not, so listeners, icon and focus stay as they were.
        if ((0x7fL & l) != 0L) {
            if ((l & 0x61L) != 0L && listitem != null) {
                onlongclicklistener = listitem.longClickListener;
            }
            if ((l & 0x43L) != 0L && listitem != null) {
                s = listitem.label;
            }
            // 0x100 marks a non-null click listener and 0x80 a null one; only 0x80 leads to
            // reading the long-click listener, so the chip is focusable when either listener is
            // present.
            if ((l & 0x71L) != 0L) {
                if (listitem != null) {
                    onclicklistener = listitem.clickListener;
                }
                flag = onclicklistener != null;
                if ((l & 0x71L) != 0L) {
                    if (flag) {
                        l |= 256L;
                    } else {
                        l |= 128L;
                    }
                }
            } else {
                flag = false;
            }
            if ((l & 0x45L) != 0L && listitem != null) {
                drawable = listitem.icon;
            }
        }
        boolean flag1;
        if ((l & 0x80L) != 0L) {
			if (listitem != null)
				onlongclicklistener = listitem.longClickListener;
			flag1 = onlongclicklistener != null;
        } else {
            flag1 = false;
        }
        boolean flag2;
        if ((l & 0x71L) != 0L) {
            flag2 = flag ? true : flag1;
        } else {
            flag2 = false;
        }
        if ((l & 0x43L) != 0L)
            chipView.setText(s);
        if ((l & 0x45L) != 0L)
            chipView.setChipIcon(drawable);
        if ((l & 0x49L) != 0L)
			chipView.setChipIconTint(null);
        // 0x40 is set only by invalidateAll, so an item change alone never touches the close icon.
        if ((l & 0x40L) != 0L)
            chipView.setCloseIconVisible(true);
        if ((l & 0x51L) != 0L)
			chipView.setOnClickListener(onclicklistener);
        if ((l & 0x61L) != 0L)
			chipView.setOnLongClickListener(onlongclicklistener);
        if ((l & 0x71L) != 0L)
			chipView.setFocusable(flag2);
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
			// The full-rebind bit alone is enough, because every setter mask above includes 0x40.
			dirtyFlags = 64;
		}
		requestRebind();
	}
}
