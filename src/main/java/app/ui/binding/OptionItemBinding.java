/*
 * Binds one theme option row made of an icon, a label and a radio button. The radio is checked
 * when the row's mode equals the primary ThemeSettingsPage's themeState. Setters and observable
 * changes set bits in pendingFlags under the lock, and executeBindings takes and clears them,
 * updating only the views whose masks match, with 0x100 marking the full bind. The row and its
 * radio both route clicks to onItemClick, which asks the primary model to apply this row's mode. A
 * ThemeSwitchPage supplies the label and tint color.
 */
package app.ui.binding;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.actions.IndexedClickListener;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.model.ContentBinder;
import app.theme.ThemeSettingsPage;
import app.theme.ThemeSwitchPage;

import com.mirotra.nq.R;

public final class OptionItemBinding extends ImageRadioBinding implements IndexedClickListener.OnItemClickCallback {
    /**
     * Bits are 0x2 secondaryModel, 0x4 primaryModel, 0x8 icon, 0x10 text, 0x20 mode, 0x40
     * secondary property 359, 0x80 primary property 351 and 0x100 full bind. The all-ones start
     * keeps bindings pending until the constructor's invalidateAll.
     */
    public long pendingFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;

    // listener
    public final IndexedClickListener clickListener1;
    public final IndexedClickListener clickListener2;

    public OptionItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, none found by id: root layout 0, image 1, radio button 2, label 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private OptionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[1], (TextView) bindings[3], (RadioButton) bindings[2]);
        this.imageView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelView.setTag(null);
        this.radioButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The full bind gives index 1 to the row layout and index 2 to the radio button;
        // onItemClick treats them the same.
        clickListener1 = new IndexedClickListener(this, 1);
        clickListener2 = new IndexedClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because every update block in executeBindings also tests
            // 0x100.
            pendingFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return pendingFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Known ids go to the typed setters. A wrong type throws ClassCastException, and a null
        // for id 328 throws NullPointerException when unboxed to int. Unknown ids return false.
        boolean variableSet = true;
        if (125 == variableId) {
            setIcon((Drawable) variable);
        } else if (179 == variableId) {
            setText((CharSequence) variable);
        } else if (371 == variableId) {
            setPresenter((ContentBinder) variable);
        } else if (328 == variableId) {
            setMode((int) variable);
        } else if (350 == variableId) {
            setSecondaryModel((ThemeSwitchPage) variable);
        } else if (351 == variableId) {
            setPrimaryModel((ThemeSettingsPage) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setIcon(@Nullable Drawable icon) {
        this.icon = icon;
        synchronized (this) {
            pendingFlags |= 0x8L;
        }
        notifyPropertyChanged(125);
        requestRebind();
    }

    @Override
    public final void setText(@Nullable CharSequence text) {
        this.text = text;
        synchronized (this) {
            pendingFlags |= 0x10L;
        }
        notifyPropertyChanged(179);
        requestRebind();
    }

    @Override
    public final void setPresenter(@Nullable ContentBinder itemModel) {}

    @Override
    public final void setMode(int mode) {
        this.mode = mode;
        synchronized (this) {
            pendingFlags |= 0x20L;
        }
        notifyPropertyChanged(328);
        requestRebind();
    }

    @Override
    public final void setSecondaryModel(@Nullable ThemeSwitchPage secondaryModel) {
        // Slot 1 makes the ThemeSwitchPage's whole-object change set 0x2 and its property 359 set
        // 0x40; both are in the color mask 0x142.
        updateRegistration(1, secondaryModel);
        this.secondaryModel = secondaryModel;
        synchronized (this) {
            pendingFlags |= 0x2L;
        }
        notifyPropertyChanged(350);
        requestRebind();
    }

    @Override
    public final void setPrimaryModel(@Nullable ThemeSettingsPage primaryModel) {
        // Slot 2 makes a whole-object change set 0x4 and property 351 set 0x80; both are in the
        // selection mask 0x1a4.
        updateRegistration(2, primaryModel);
        this.primaryModel = primaryModel;
        synchronized (this) {
            pendingFlags |= 0x4L;
        }
        notifyPropertyChanged(351);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A true return makes ViewDataBinding request a rebind; unmatched slots and property ids
        // return false.
        switch (localFieldId) {
            case 0 :
                return onChangeItemModel((ContentBinder) object, fieldId);
            case 1 :
                return onChangeSecondaryModel((ThemeSwitchPage) object, fieldId);
            case 2 :
                return onChangePrimaryModel((ThemeSettingsPage) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemModel(ContentBinder ItemModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                pendingFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondaryModel(ThemeSwitchPage SecondaryModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                pendingFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 359) {
            synchronized (this) {
                pendingFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePrimaryModel(ThemeSettingsPage PrimaryModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                pendingFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 351) {
            synchronized (this) {
                pendingFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    // callback implements. this class has 2 callbacks.

    @Override
    public final void onItemClick(int index, @Nullable View view) {
        ThemeSettingsPage primaryModel;
        int mode;
        boolean modelNotNull;
        // Both indices apply this row's mode when a primary model is bound. The radio's checked
        // state is redrawn only when the primary model then notifies through slot 2.
        switch (index) {
            case 1 :
                primaryModel = this.primaryModel;
                mode = this.mode;
                modelNotNull = (primaryModel) != (null);
                if (modelNotNull) {
                    primaryModel.applyThemeMode(mode);
                }
                break;
            case 2 :
                primaryModel = this.primaryModel;
                mode = this.mode;
                modelNotNull = (primaryModel) != (null);
                if (modelNotNull) {
                    primaryModel.applyThemeMode(mode);
                }
                break;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
        Drawable icon = this.icon;
        CharSequence text = this.text;
        int mode = this.mode;
        ThemeSwitchPage secondaryModel = this.secondaryModel;
        ThemeSettingsPage primaryModel = this.primaryModel;

        // boolean1 becomes the radio's checked state, and labelAlpha dims the label of options
        // that are not selected.
        boolean boolean1 = false;
        float labelAlpha = 0;
        int titleColor = 0;

        if ((dirtyFlags & 0x1a4L) != 0L) {
            // With no primary model the state reads as 0, so a row whose mode is 0 still shows as
            // selected.
            int primaryModelThemeState = 0;
            boolean primaryModelNotNull = (primaryModel) != (null);
            if (primaryModelNotNull) {
                primaryModelThemeState = primaryModel.themeState;
            }

            // the option is selected when its mode equals the current theme state
            boolean1 = (mode) == (primaryModelThemeState);

            if ((dirtyFlags & 0x1a4L) != 0L) {
                if (boolean1) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }

            if (boolean1) {
                labelAlpha = 1.0F;
            } else {
                labelAlpha = 0.8F;
            }
        }

        // titleColor stays 0 without a ThemeSwitchPage, and a color int of 0 is fully transparent,
        // so the label text and radio tint become invisible.
        if ((dirtyFlags & 0x142L) != 0L && secondaryModel != null) {
            titleColor = secondaryModel.lightColor;
        }

        if ((0x108L & dirtyFlags) != 0) {
            this.imageView.setImageDrawable(icon);
        }
        if ((0x100L & dirtyFlags) != 0) {
            // Click listeners are attached only on the full bind.
            this.rootLayout.setOnClickListener(clickListener1);
            this.radioButton.setOnClickListener(clickListener2);
        }
        if ((0x110L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.labelView, text);
        }
        if ((0x142L & dirtyFlags) != 0) {
            this.labelView.setTextColor(titleColor);
            // setButtonTintList exists from API 21, so older devices keep the default radio tint
            // while the label color still applies.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.radioButton.setButtonTintList(ColorStateList.valueOf(titleColor));
            }
        }
        if ((0x1a4L & dirtyFlags) != 0) {
            // View.setAlpha needs API 11, hence the guard.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.labelView.setAlpha(labelAlpha);
            }
            // CompoundButtonBindingAdapter.setChecked does nothing when the state already matches,
            // so a rebind does not re-fire the radio's checked-change listener.
            CompoundButtonBindingAdapter.setChecked(this.radioButton, boolean1);
        }
    }
}
