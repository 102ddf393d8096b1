/*
 * Shows an app.model2.ListItem as an icon with a title and subtitle, and scales the icon by the
 * item's iconScale. setItem observes the item in slot 0 and marks bit 1, and onFieldChange maps
 * the item's property changes to bits 2 to 16. executeBindings reads only the properties whose
 * bits are set and writes them to the views. When there is no icon, the subtitle is padded on both
 * sides by the horizontal activity margin instead of zero, and bit 32 forces a full rewrite.
 */
package app.binding3;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.model2.ListItem;
import com.mirotra.nq.R;

public final class ImageTextBindingImpl extends ImageTextBinding {

    public long dirtyFlags = -1L;

    public ImageTextBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four views are mapped: 0 is the ConstraintLayout root, 1 the icon, 2 the subtitle and 3
        // the title.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    // Receives the views mapped once from the layout
    private ImageTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (TextView) bindings[3],
                (ImageView) bindings[1],
                (TextView) bindings[2]
        );
        this.titleView.setTag(null);
        this.iconView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.subtitleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ListItem item = this.item;
        CharSequence subtitle = null;
        Drawable icon = null;
        // These defaults apply when the item is null: no text, no icon, zero margin and a scale of
        // 0.
        int iconGone = 0;
        float iconLeftMargin = 0.0f;
        CharSequence title = null;
        float iconScale = 0.0f;
        if ((flags & 0x3fL) != 0) {

            // Each mask adds bit 1 and refresh bit 32 to one property bit: 8 for the subtitle, 2
            // for the icon, 16 for the title and 4 for the scale.
            if ((flags & 0x29L) != 0) {
                if (item != null) {
                    subtitle = item.subtitle;
                }
            }
            if ((flags & 0x23L) != 0) {
                if (item != null) {
                    icon = item.icon;
                }

                // The margin follows the icon: a null item or a null icon gives iconGone 1 and the
                // dimension value, while an item with an icon gives zero padding.
                iconGone = (icon) == null ? 1 : 0;
                if ((flags & 0x23L) != 0) {
                    if (iconGone != 0) {
                        flags |= 128;
                    } else {
                        flags |= 64;
                    }
                }
                if (iconGone != 0) {
                    // Read from the subtitle view's resources, so the value is in pixels for the
                    // current display.
                    iconLeftMargin = this.subtitleView.getResources().getDimension(R.dimen.activity_horizontal_margin);
                }
            }
            if ((flags & 0x31L) != 0) {
                if (item != null) {
                    // The title view shows the item's summary field.
                    title = item.summary;
                }
            }
            if ((flags & 0x25L) != 0) {
                if (item != null) {
                    iconScale = item.iconScale;
                }
            }
        }
        if ((flags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
        if ((flags & 0x23L) != 0) {
            this.iconView.setImageDrawable(icon);
            // Start and end padding always get the same value.
            ViewBindingAdapter.setPaddingStart(this.subtitleView, iconLeftMargin);
            ViewBindingAdapter.setPaddingEnd(this.subtitleView, iconLeftMargin);
        }
        if ((flags & 0x25L) != 0) {
            // Scaling runs only when the reported build SDK level is at least 11; with a null item
            // the scale is 0 on both axes, which shrinks the icon to nothing.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                iconView.setScaleX(iconScale);
                iconView.setScaleY(iconScale);
            }
        }
        if ((flags & 0x29L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (150 == variableId) {
            setItem((ListItem) value);
            return true;
        } else {
            return false;
        }
    }


    @Override
    public void setItem(ListItem item) {
        updateRegistration(0, item);
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(150);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return localFieldId((ListItem) object, fieldId);
            default:
                return false;
        }
    }

    private boolean localFieldId(ListItem item, int fieldId) {
        switch (fieldId) {
            // Id 0 redoes every step; 120 marks the icon, 121 the scale, 179 the subtitle and 74
            // the title, following the masks in executeBindings.
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            case 120:
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            case 121:
                synchronized (this) {
                    this.dirtyFlags |= 4;
                }
                return true;
            case 179:
                synchronized (this) {
                    this.dirtyFlags |= 8;
                }
                return true;
            case 74:
                synchronized (this) {
                    this.dirtyFlags |= 16;
                }
                return true;
            default:
                return false;
        }
    }
}
