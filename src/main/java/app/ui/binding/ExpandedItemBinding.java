/*
 * Binds an expanded item row: a root ConstraintLayout, two ShapeableImageViews, and title and info
 * TextViews. It takes three variables (data 285, label 371, extra 162) and also observes the
 * label's defaultFactory, using registration slots 0 to 3 and dirty bits 0x1 to 0x40.
 * executeBindings computes colours in two steps. First the factory's mute tween calls blendInts on
 * each scheme colour and its muted counterpart. Then the expand tween blends that result with a
 * colour resource. Corner radii come from label.dpToPx. A data change resets both images and both
 * texts and hides the views.
 */
package app.ui.binding;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.animation.Interpolation;
import app.animation.Tween;
import app.binding.LayoutBindings;
import app.binding.ShapeableImageBindings;
import app.databinding.LayoutBinding;
import app.model.ContentBinder;
import app.lormevia.DetailSheet;
import app.lormevia.NotificationViewModel;
import app.stats.FactoryCache;
import com.mirotra.nq.R;
import com.google.android.material.imageview.ShapeableImageView;
import palette.ColorScheme2;

public final class ExpandedItemBinding extends LayoutBinding {

    // dirty flag
    public long mDirtyFlags = -1L;
    // views
    public final ConstraintLayout mboundView0;

    public ExpandedItemBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots are reserved: root 0, icon image 1, title 2, info 3 and preview image 4. No
        // views with ids only are listed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    /**
     * These fields hold the same view objects that were passed to the LayoutBinding constructor,
     * so each view is reachable through both.
     */
    public final ShapeableImageView mboundView1;
    public final ShapeableImageView previewImage;
    public final TextView infoText;
    public final TextView titleText;
    public Object mData;
    public Object mLabel;
    public Object mExtra;

    private ExpandedItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
                , (ShapeableImageView) bindings[1]
                , (ShapeableImageView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        this.mboundView1 = (ShapeableImageView) bindings[1];
        this.previewImage = (ShapeableImageView) bindings[4];
        this.infoText = (TextView) bindings[3];
        this.titleText = (TextView) bindings[2];
        ((ShapeableImageView) this.previewImage).setTag(null);
        ((ShapeableImageView) this.mboundView1).setTag(null);

        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);

        ((TextView) this.infoText).setTag(null);
        ((TextView) this.titleText).setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (285 == variableId) {
            NotificationViewModel data = (NotificationViewModel) variable;
            // Each variable has its own slot and bit: data uses slot 0 and bit 0x1, label uses
            // slot 1 and bit 0x2, extra uses slot 3 and bit 0x8. Slot 2 is left for the label's
            // factory, which executeBindings registers.
            updateRegistration(0, data);
            this.mData = data;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(285);
            requestRebind();
        } else if (371 == variableId) {
            ContentBinder label = (ContentBinder) variable;
            updateRegistration(1, label);
            this.mLabel = label;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(371);
            requestRebind();
        } else if (162 == variableId) {
            DetailSheet extra = (DetailSheet) variable;
            updateRegistration(3, extra);
            this.mExtra = extra;
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(162);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Both values are read from the Object fields and cast here. A wrong type passed through
        // setVariable would fail at its own cast before reaching this point.
        ContentBinder label = (ContentBinder) this.mLabel;
        DetailSheet extra = (DetailSheet) this.mExtra;
        long dataFlags = dirtyFlags & 0x51L;
        if (dataFlags != 0L) {
            dirtyFlags |= 0x80L;
        }
        // colors depend on the label's animations and the extra's color scheme
        long colorFlags = 0x6eL & dirtyFlags;
        int titleColor;
        int infoColor;
        int backgroundColor;
        float previewRadius;
        float iconRadius;
        // Mask 0x6e combines 0x2 (label replaced), 0x4 (label field 17 or factory changed), 0x8
        // (extra replaced), 0x20 (extra field 57) and 0x40 (full invalidate). A pass with only
        // data bits skips all colour and radius work.
        if (colorFlags != 0L) {
            FactoryCache defaultFactory;
            if (label != null) {
                defaultFactory = label.defaultFactory;
            } else {
                defaultFactory = null;
            }
            // The slot is re-pointed on every colour pass so that it follows the current label's
            // factory. Replacing the label therefore also moves the factory observation.
            updateRegistration(2, defaultFactory);
            ColorScheme2 colorScheme;
            if (extra != null) {
                colorScheme = extra.themeState;
            } else {
                colorScheme = null;
            }
            Interpolation muteAnimation;
            Interpolation expandAnimation;
            if (defaultFactory != null) {
                // The two tweens are looked up by resource id in the factory and cast to Tween.
                // With no label or factory both stay null, and every computed colour falls back to
                // 0.
                muteAnimation = (Tween) defaultFactory.get(R.id.a_mute);
                expandAnimation = (Tween) defaultFactory.get(R.id.a_n_detail_expand_slow);
            } else {
                expandAnimation = null;
                muteAnimation = null;
            }
            int background;
            int primaryText;
            int secondaryText;
            int mutedPrimaryText;
            int mutedSecondaryText;
            int mutedBackground;
            // A missing colour scheme makes all six source colours 0. They still go through
            // blendInts whenever the mute tween exists.
            if (colorScheme != null) {
                background = colorScheme.background;
                primaryText = colorScheme.primaryText;
                secondaryText = colorScheme.secondaryText;
                mutedPrimaryText = colorScheme.mutedPrimaryText;
                mutedSecondaryText = colorScheme.mutedSecondaryText;
                mutedBackground = colorScheme.mutedBackground;
            } else {
                mutedBackground = 0;
                mutedPrimaryText = 0;
                mutedSecondaryText = 0;
                background = 0;
                primaryText = 0;
                secondaryText = 0;
            }
            int mutedTitleColor;
            int mutedInfoColor;
            int mutedBackgroundColor;
            // Stage one: for each of title, info and background, the mute tween blends the normal
            // colour with its muted counterpart. Without the mute tween the three intermediate
            // colours are 0.
            if (muteAnimation != null) {
                mutedTitleColor = muteAnimation.blendInts(primaryText, mutedPrimaryText);
                mutedInfoColor = muteAnimation.blendInts(secondaryText, mutedSecondaryText);
                mutedBackgroundColor = muteAnimation.blendInts(background, mutedBackground);
            } else {
                mutedBackgroundColor = 0;
                mutedTitleColor = 0;
                mutedInfoColor = 0;
            }
            // Stage two blends each intermediate colour with a colour resource read from the
            // target view's context. If the mute tween exists but the expand tween does not, all
            // three final colours are 0, which means fully transparent ARGB.
            if (expandAnimation != null) {
                titleColor = expandAnimation.blendInts(mutedTitleColor, ViewDataBinding.getColorFromResource((TextView) titleText, R.color.typo_primary_text));
                infoColor = expandAnimation.blendInts(mutedInfoColor, ViewDataBinding.getColorFromResource((TextView) infoText, R.color.typo_secondary_text));
                backgroundColor = expandAnimation.blendInts(mutedBackgroundColor, ViewDataBinding.getColorFromResource(mboundView0, R.color.backgroundMuted));
            } else {
                backgroundColor = 0;
                titleColor = 0;
                infoColor = 0;
            }
            // Radii are recomputed only for a replaced label or a full invalidate (0x42), and only
            // when a label is present. Mask 0x42 is a subset of 0x6e, so this test can only run
            // inside the colour block.
            if ((dirtyFlags & 0x42L) != 0L && label != null) {
                previewRadius = label.dpToPx(8.0F);
                iconRadius = label.dpToPx(4.0F);
            } else {
                iconRadius = 0.0F;
                previewRadius = 0.0F;
            }
        } else {
            // These zeros are never applied. Each later write is guarded by a mask that is either
            // 0x51 or lies inside colorFlags.
            backgroundColor = 0;
            titleColor = 0;
            infoColor = 0;
            iconRadius = 0.0F;
            previewRadius = 0.0F;
        }

        // Mask 0x51 means data replaced (0x1), data field 33 (0x10) or full invalidate (0x40). For
        // any of these, both images lose their drawable and long-click listener and are hidden,
        // the root is hidden, and both texts are set to null.
        if ((dirtyFlags & 0x51L) != 0L) {
            LayoutBindings.setVisibleOrGone((ShapeableImageView) this.previewImage, false);
            ((ShapeableImageView) this.previewImage).setOnLongClickListener(null);
            ((ShapeableImageView) this.previewImage).setImageDrawable(null);
            ((ShapeableImageView) this.mboundView1).setImageDrawable(null);
            LayoutBindings.setVisibleOrGone((ShapeableImageView) this.mboundView1, false);
            ((ShapeableImageView) this.mboundView1).setOnLongClickListener(null);
            LayoutBindings.setVisibleOrGone(this.mboundView0, false);
            TextViewBindingAdapter.setText((TextView) this.infoText, null);
            TextViewBindingAdapter.setText((TextView) this.titleText, null);
        }
        // The preview image takes the 8dp radius and the icon image takes the 4dp radius.
        if ((dirtyFlags & 0x42L) != 0L) {
            ShapeableImageBindings.setCornerRadius((ShapeableImageView) this.previewImage, previewRadius);
            ShapeableImageBindings.setCornerRadius((ShapeableImageView) this.mboundView1, iconRadius);
        }
        if (colorFlags != 0L) {
            // A new ColorDrawable is created on every colour pass. Colour 0 here gives a
            // transparent background.
            this.mboundView0.setBackground(new ColorDrawable(backgroundColor));
            ((TextView) this.infoText).setTextColor(infoColor);
            ((TextView) this.titleText).setTextColor(titleColor);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x40 falls in all three masks (0x51, 0x42 and 0x6e), so the first pass resets
            // the views and also applies radii and colours.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 3 match the registrations: data, label, label's factory and extra.
        switch (localFieldId) {
            case 0: {
                return onChangeData((NotificationViewModel) object, fieldId);
            }
            case 1: {
                return onChangeLabel((ContentBinder) object, fieldId);
            }
            case 2: {
                return onChangeLabeldefaultFactory((FactoryCache) object, fieldId);
            }
            case 3: {
                return onChangeExtra((DetailSheet) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeData(NotificationViewModel data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 33) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLabel(ContentBinder label, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 17) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLabeldefaultFactory(FactoryCache defaultFactory, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeExtra(DetailSheet extra, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 57) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
}
