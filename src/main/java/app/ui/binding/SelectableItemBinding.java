/*
 * Binds an icon, a progress scale, a title, a subtitle, click and long-click listeners and a
 * selected flag onto one row. Each setter or setVariable branch stores its value, sets one dirty
 * bit, notifies and requests a rebind. executeBindings takes the bits under the lock and touches
 * only the views whose mask contains a set bit, or 0x100 after invalidateAll.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.LayoutBindings;
import app.model.ContentBinder;
import com.mirotra.componement.component.view.FixImageView;
import com.mirotra.nq.R;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class SelectableItemBinding extends ImageTextBinding {
    /**
     * Bits: 0x1 item model, 0x2 icon drawable, 0x4 progress, 0x8 title, 0x10 subtitle, 0x20 long
     * click, 0x40 click, 0x80 selected, 0x100 full invalidation.
     */
    public long dirtyFlags;
    public final ConstraintLayout rootLayout;

    public SelectableItemBinding(DataBindingComponent component, View root) {
        // No id map is passed, so all four views are found through binding tags: the root row at
        // slot 0 and the icon at slot 3.
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, (SparseIntArray) null));
    }

    private SelectableItemBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (FixImageView) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
        this.dirtyFlags = -1;
        this.icon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return this.onFieldChangeItemModel((ContentBinder)object, fieldId);
    }

    @Override
    public final boolean setVariable(int variableId, Object object) {
        // Icon drawable and progress are assigned here directly rather than through a setter, but
        // still set their bit, notify and rebind the same way.
        if (120 == variableId) {
            this.iconDrawable = (Drawable)object;
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            super.notifyPropertyChanged(120);
            super.requestRebind();
        } else if (121 == variableId) {
            this.progress = (Float)object;
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            super.notifyPropertyChanged(121);
            super.requestRebind();
        } else if (371 == variableId) {
            this.setItem((ContentBinder)object);
        } else if (170 == variableId) {
            this.setTitle((CharSequence)object);
        } else if (359 == variableId) {
            this.setSubtitle((CharSequence)object);
        } else if (228 == variableId) {
            this.setOnLongClick((View.OnLongClickListener)object);
        } else if (198 == variableId) {
            this.setOnClick((View.OnClickListener)object);
        } else {
            if (79 != variableId) return false;
            this.setSelected((Boolean)object);
        }
        return true;
    }

    @Override
    public final void setSelected(boolean selected) {
        this.selected = selected;
        synchronized (this) {
            this.dirtyFlags |= 0x80;
        }
        super.notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    public final void setTitle(CharSequence charSequence) {
        this.title = charSequence;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        super.notifyPropertyChanged(170);
        super.requestRebind();
    }

    @Override
    public final void setOnClick(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
        synchronized (this) {
            this.dirtyFlags |= 0x40;
        }
        super.notifyPropertyChanged(198);
        super.requestRebind();
    }

    @Override
    public final void setOnLongClick(View.OnLongClickListener onLongClickListener) {
        this.longClickListener = onLongClickListener;
        synchronized (this) {
            this.dirtyFlags |= 0x20;
        }
        super.notifyPropertyChanged(228);
        super.requestRebind();
    }

    @Override
    public final void setSubtitle(CharSequence charSequence) {
        this.subtitle = charSequence;
        synchronized (this) {
            this.dirtyFlags |= 0x10;
        }
        super.notifyPropertyChanged(359);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Drawable drawable = this.iconDrawable;
        float scale = this.progress;
        CharSequence titleText = this.title;
        CharSequence subtitleText = this.subtitle;
        View.OnLongClickListener onLongClickListener = this.longClickListener;
        View.OnClickListener onClickListener = this.clickListener;
        boolean isSelected = this.selected;
        // Each derived flag is computed only when its input is dirty and used only under the same
        // mask, so its false default on a clean pass is never applied.
        boolean iconVisible = (0x102 & dirty) != 0 && drawable != null;
        // A progress of exactly 0 is treated as unset and drawn at full size: progress 0 gives
        // scale 1.0, while 0.5 shrinks the icon to half in both axes.
        boolean noProgress = (0x104 & dirty) != 0 && scale == 0.0f;
        boolean clickable = (0x140 & dirty) != 0 && onClickListener != null;
        // A selected row is hidden (gone) and an unselected one is shown.
        boolean rootVisible = (0x180 & dirty) != 0 && !isSelected;
        if ((0x104 & dirty) != 0) {
            if (noProgress) {
                dirty |= 0x1000;
                scale = 1.0f;
            } else {
                dirty |= 0x800;
            }
        }
        if ((0x140 & dirty) != 0) {
            if (clickable) {
                dirty |= 0x400;
            } else {
                dirty |= 0x200;
            }
        }
        // Only clickable rows get the selectable background.
        Drawable background = (0x140 & dirty) != 0 && clickable ? AppCompatResources.getDrawable(this.rootLayout.getContext(), R.drawable.bg_selectable) : null;
        if ((0x102 & dirty) != 0) {
            // A null drawable is set as well, and it also hides the icon through iconVisible.
            this.icon.setImageDrawable(drawable);
            LayoutBindings.setVisibleOrGone(this.icon, iconVisible);
        }
        if ((0x104 & dirty) != 0) {
            // setScaleX and setScaleY need API 11.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.icon.setScaleX(scale);
                this.icon.setScaleY(scale);
            }
        }
        if ((0x180 & dirty) != 0) {
            LayoutBindings.setVisibleOrGone(this.rootLayout, rootVisible);
        }
        if ((0x140 & dirty) != 0) {
            this.rootLayout.setOnClickListener(onClickListener);
            // Clearing the click listener also applies a null background, which removes an earlier
            // selectable background.
            this.rootLayout.setBackground(background);
        }
        if ((0x120 & dirty) != 0) {
            this.rootLayout.setOnLongClickListener(onLongClickListener);
        }
        if ((0x108 & dirty) != 0) {
            TextViewBindingAdapter.setText(this.titleView, titleText);
        }
        if ((dirty & 0x110) == 0) return;
        TextViewBindingAdapter.setText(this.subtitleView, subtitleText);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) return false;
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x100 is in every mask executeBindings checks, so the next pass rewrites every view.
            this.dirtyFlags = 256;
        }
        this.requestRebind();
    }

    private boolean onFieldChangeItemModel(ContentBinder contentBinder, int fieldId) {
        // Only a whole-object change (field id 0) marks the item model dirty.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
            return true;
        }
    }

    @Override
    public final void setItem(ContentBinder contentBinder) {
    }
}
