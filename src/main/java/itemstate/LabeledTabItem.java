package itemstate;

import android.graphics.drawable.Drawable;

import popup.PopupMenuHelper;

/**
 * Keeps a label separate from the title passed to the superclass.
 */
public final class LabeledTabItem extends PopupMenuHelper.PopupMenuItem {
    public final CharSequence label;

    public LabeledTabItem(int i, CharSequence charSequence, CharSequence charSequence2, Drawable drawable) {
        // Argument order differs from the superclass: i goes second there.
        super(charSequence, i, drawable);
        this.label = charSequence2;
    }

    // Bits of the mask select the defaults: 4 uses the title as label, 8 drops the icon
    public LabeledTabItem(int i, CharSequence charSequence, String str, Drawable drawable, int i2) {
        this(i, charSequence, (i2 & 4) != 0 ? charSequence : str, (i2 & 8) != 0 ? null : drawable);
    }
}
