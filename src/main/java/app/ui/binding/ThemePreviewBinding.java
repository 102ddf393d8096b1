/*
 * Binds a theme preview screen. A ScrollView holds a ConstraintLayout with three text views, an
 * anchor view and four included view_theme_clip layouts, each with its own ImageRadioBinding.
 * Three variables drive it: a ContentBinder whose headerState insets set the scroll view padding,
 * a ThemeSettingsPage whose auto-switch state picks the summary text, and a ThemeSwitchPage whose
 * dark and light colors paint the background and text. executeBindings hands all three variables
 * to the four child bindings, sets each child's fixed mode, label and icon on a full rebind, then
 * runs every child's bindings.
 */
package app.ui.binding;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
import app.model.ContentBinder;
import app.notify2.SpanUtils;
import app.stats.InsetsState;
import app.theme.ThemeSettingsPage;
import app.theme.ThemeSwitchPage;

import com.mirotra.nq.R;

public final class ThemePreviewBinding extends BaseBinding {

    /**
     * Include table for a layout with 10 binding slots, filled in the static block.
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(10);

    public static final SparseIntArray VIEW_IDS;

    /**
     * Dirty bits: 1 tertiary, 2 secondary, 32 primary, 64 quaternary child; 4 model, 16 model
     * insets, 512 endInset, 1024 startInset, 2048 left, 4096 right; 8 settings page, 256
     * autoSwitchState; 128 switch page, 8192 darkColor, 16384 lightColor; 32768 full rebind.
     */
    public long mDirtyFlags = -1L;

    public final ScrollView scrollView;

    static {
        // The four includes sit inside the view in slot 1 and occupy slots 5 to 8, all inflated
        // from the same layout.
        includes.setIncludes(1, new String[]{"view_theme_clip", "view_theme_clip", "view_theme_clip", "view_theme_clip"},
                new int[]{5, 6, 7, 8},
                new int[]{R.layout.view_theme_clip, R.layout.view_theme_clip,
                        R.layout.view_theme_clip, R.layout.view_theme_clip});
        VIEW_IDS = new SparseIntArray();
        // Views with an id but no binding expression; switch_anchor takes slot 9.
        VIEW_IDS.put(R.id.switch_anchor, 9);
    }

    public ThemePreviewBinding(DataBindingComponent bindingComponent, View root) {
        // Maps all 10 slots, resolving includes to child bindings and switch_anchor by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, VIEW_IDS));
    }

    private ThemePreviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2, 3 and 4 are text views and slot 9 the anchor view; slots 5 to 8 arrive as the
        // four child bindings.
        super(bindingComponent, root, (TextView) bindings[4], (TextView) bindings[3], (View) bindings[9],
                (ImageRadioBinding) bindings[5], (ImageRadioBinding) bindings[6],
                (ImageRadioBinding) bindings[7], (ImageRadioBinding) bindings[8], (TextView) bindings[2]);
        summaryText.setTag(null);
        titleText.setTag(null);
        // Slot 0 is the root ScrollView, kept because executeBindings sets its padding and
        // background.
        scrollView = (ScrollView) bindings[0];
        scrollView.setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        // Each non-null child is attached with setContainedBinding, which makes this binding its
        // parent so a rebind the child requests is routed through this one.
        ViewDataBinding lightColor = this.primaryStyle;
        if (lightColor != null) {
            setContainedBinding(lightColor);
        }
        ViewDataBinding lightMuted = this.secondaryStyle;
        if (lightMuted != null) {
            setContainedBinding(lightMuted);
        }
        ViewDataBinding darkColor = this.tertiaryStyle;
        if (darkColor != null) {
            setContainedBinding(darkColor);
        }
        ViewDataBinding darkMuted = this.quaternaryStyle;
        if (darkMuted != null) {
            setContainedBinding(darkMuted);
        }
        actionText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 32768 is part of every mask executeBindings tests; the children are invalidated
            // too so their own views are also fully reapplied.
            mDirtyFlags = 32768L;
        }
        primaryStyle.invalidateAll();
        secondaryStyle.invalidateAll();
        tertiaryStyle.invalidateAll();
        quaternaryStyle.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in any child counts as pending here, since executeBindings runs the
        // children's bindings.
        if (primaryStyle.hasPendingBindings()) {
            return true;
        }
        if (secondaryStyle.hasPendingBindings()) {
            return true;
        }
        if (tertiaryStyle.hasPendingBindings()) {
            return true;
        }
        if (quaternaryStyle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Variables 371, 351 and 350 are observed under local ids 2, 3 and 7 and set bits 4, 8 and
        // 128; any other id returns false.
        if (371 == variableId) {
            ContentBinder model = (ContentBinder) variable;
            updateRegistration(2, model);
            configModel = model;
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            notifyPropertyChanged(371);
            requestRebind();
        } else if (351 == variableId) {
            ThemeSettingsPage page = (ThemeSettingsPage) variable;
            updateRegistration(3, page);
            notificationViewModel = page;
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            notifyPropertyChanged(351);
            requestRebind();
        } else {
            if (350 != variableId) {
                return false;
            }
            ThemeSwitchPage page = (ThemeSwitchPage) variable;
            updateRegistration(7, page);
            actionViewModel = page;
            synchronized (this) {
                mDirtyFlags |= 128L;
            }
            notifyPropertyChanged(350);
            requestRebind();
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0, 1, 5 and 6 report the child bindings, 2, 3 and 7 the variables, and 4 the
        // model's insets object.
        switch (localFieldId) {
            case 0:
                return onChangeTertiaryStyle((ImageRadioBinding) object, fieldId);
            case 1:
                return onChangeSecondaryStyle((ImageRadioBinding) object, fieldId);
            case 2:
                return onChangeModel((ContentBinder) object, fieldId);
            case 3:
                return onChangeNotificationViewModel((ThemeSettingsPage) object, fieldId);
            case 4:
                return onChangeModelInsets((InsetsState) object, fieldId);
            case 5:
                return onChangePrimaryStyle((ImageRadioBinding) object, fieldId);
            case 6:
                return onChangeQuaternaryStyle((ImageRadioBinding) object, fieldId);
            case 7:
                return onChangeActionViewModel((ThemeSwitchPage) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTertiaryStyle(ImageRadioBinding style, int fieldId) {
        // The child bits 1, 2, 32 and 64 are tested by no mask in executeBindings; setting one
        // only leaves this binding pending, and the pass that follows reaches the child through
        // executeBindingsOn.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSecondaryStyle(ImageRadioBinding style, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModel(ContentBinder model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        } else if (fieldId == 137) {
            // insets
            synchronized (this) {
                mDirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeNotificationViewModel(ThemeSettingsPage page, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        } else if (fieldId == 349) {
            // autoSwitchState
            synchronized (this) {
                mDirtyFlags |= 256L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelInsets(InsetsState insets, int fieldId) {
        // Each inset property has its own bit so only the matching padding is reapplied; for
        // example, a startInset change (1024) satisfies only mask 0x8414 among the padding masks.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 16L;
            }
            return true;
        } else if (fieldId == 327) {
            // endInset
            synchronized (this) {
                mDirtyFlags |= 512L;
            }
            return true;
        } else if (fieldId == 96) {
            // startInset
            synchronized (this) {
                mDirtyFlags |= 1024L;
            }
            return true;
        } else if (fieldId == 364) {
            // left
            synchronized (this) {
                mDirtyFlags |= 2048L;
            }
            return true;
        } else if (fieldId == 35) {
            // right
            synchronized (this) {
                mDirtyFlags |= 4096L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePrimaryStyle(ImageRadioBinding style, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeQuaternaryStyle(ImageRadioBinding style, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 64L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeActionViewModel(ThemeSwitchPage page, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 128L;
            }
            return true;
        } else if (fieldId == 31) {
            // darkColor
            synchronized (this) {
                mDirtyFlags |= 8192L;
            }
            return true;
        } else if (fieldId == 359) {
            // lightColor
            synchronized (this) {
                mDirtyFlags |= 16384L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ContentBinder model = configModel;
        ThemeSettingsPage notificationViewModel = this.notificationViewModel;
        ThemeSwitchPage actionViewModel = this.actionViewModel;
        float startPadding;
        float rightPadding;
        float endPadding;
        float leftPadding;
        // Mask 0x9e14 is any inset-related bit; the insets are then read and re-registered under
        // local id 4, or unregistered when the model is null.
        if ((0x9e14L & dirtyFlags) != 0L) {
            InsetsState insets;
            if (model != null) {
                insets = model.headerState;
            } else {
                insets = null;
            }
            updateRegistration(4, insets);
            if ((dirtyFlags & 0x8414L) != 0L) {
                float startInset = insets != null ? insets.startInset : 0.0F;
                // Start and end padding add the activity horizontal margin to the inset, while
                // left and right use the raw inset. For example, a 48 px margin with startInset 24
                // gives padding start 72; with no insets the margin alone is used and left and
                // right are 0.
                startPadding = scrollView.getResources().getDimension(R.dimen.activity_horizontal_margin) + startInset;
            } else {
                startPadding = 0.0F;
            }
            rightPadding = (dirtyFlags & 0x9014L) != 0L && insets != null ? insets.right : 0.0F;
            if ((dirtyFlags & 0x8214L) != 0L) {
                float endInset = insets != null ? insets.endInset : 0.0F;
                endPadding = scrollView.getResources().getDimension(R.dimen.activity_horizontal_margin) + endInset;
            } else {
                endPadding = 0.0F;
            }
            leftPadding = (dirtyFlags & 0x8814L) != 0L && insets != null ? insets.left : 0.0F;
        } else {
            leftPadding = 0.0F;
            endPadding = 0.0F;
            startPadding = 0.0F;
            rightPadding = 0.0F;
        }
        long modeFlags = 0x8108L & dirtyFlags;
        CharSequence modeTitle;
        if (modeFlags != 0L) {
            // With no settings page, autoSwitchState is 0 and the title is null; the title passes
            // through SpanUtils.underlined before becoming the summary text.
            int autoSwitchState = notificationViewModel != null ? notificationViewModel.autoSwitchState : 0;
            CharSequence title = notificationViewModel != null ? notificationViewModel.getModeTitle(autoSwitchState) : null;
            getRoot().getContext();
            modeTitle = SpanUtils.underlined(title);
        } else {
            modeTitle = null;
        }
        int darkColor;
        int lightColor;
        if ((dirtyFlags & 0xe080L) != 0L) {
            // Each color is read only when its own bit, the switch page bit or the full bit is
            // set, and is 0 without a page; a background color of 0 yields a fully transparent
            // ColorDrawable.
            darkColor = (dirtyFlags & 0xa080L) != 0L && actionViewModel != null ? actionViewModel.darkColor : 0;
            if ((dirtyFlags & 0xc080L) != 0L && actionViewModel != null) {
                lightColor = actionViewModel.lightColor;
            } else {
                lightColor = 0;
            }
        } else {
            lightColor = 0;
            darkColor = 0;
        }
        if (modeFlags != 0L) {
            TextViewBindingAdapter.setText(summaryText, modeTitle);
        }
        // One light color is applied to all three text views.
        if ((dirtyFlags & 0xc080L) != 0L) {
            summaryText.setTextColor(lightColor);
            titleText.setTextColor(lightColor);
            actionText.setTextColor(lightColor);
        }
        if ((dirtyFlags & 0xa080L) != 0L) {
            scrollView.setBackground(new ColorDrawable(darkColor));
        }
        // Padding start and end are applied alongside left and right, each only when its own mask
        // matches.
        if ((dirtyFlags & 0x8214L) != 0L) {
            ViewBindingAdapter.setPaddingEnd(scrollView, endPadding);
        }
        if ((0x8414L & dirtyFlags) != 0L) {
            ViewBindingAdapter.setPaddingStart(scrollView, startPadding);
        }
        if ((0x8814L & dirtyFlags) != 0L) {
            ViewBindingAdapter.setPaddingLeft(scrollView, leftPadding);
        }
        if ((0x9014L & dirtyFlags) != 0L) {
            ViewBindingAdapter.setPaddingRight(scrollView, rightPadding);
        }
        // Each variable is passed to all four children when it changes or on a full rebind; the
        // children apply it to their views only when executeBindingsOn runs them below.
        if ((0x8008L & dirtyFlags) != 0L) {
            primaryStyle.setPrimaryModel(notificationViewModel);
            secondaryStyle.setPrimaryModel(notificationViewModel);
            tertiaryStyle.setPrimaryModel(notificationViewModel);
            quaternaryStyle.setPrimaryModel(notificationViewModel);
        }
        if ((0x8080L & dirtyFlags) != 0L) {
            primaryStyle.setSecondaryModel(actionViewModel);
            secondaryStyle.setSecondaryModel(actionViewModel);
            tertiaryStyle.setSecondaryModel(actionViewModel);
            quaternaryStyle.setSecondaryModel(actionViewModel);
        }
        if ((0x8004L & dirtyFlags) != 0L) {
            primaryStyle.setPresenter(model);
            secondaryStyle.setPresenter(model);
            tertiaryStyle.setPresenter(model);
            quaternaryStyle.setPresenter(model);
        }
        // Fixed per-child setup applied only on a full rebind: modes 0 to 3 with their string and
        // drawable resources, the drawables resolved through AppCompatResources.
        if ((dirtyFlags & 0x8000L) != 0L) {
            primaryStyle.setMode(0);
            primaryStyle.setText(getRoot().getResources().getString(R.string.theme_light_color));
            primaryStyle.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_preview_light_color));
            secondaryStyle.setMode(1);
            secondaryStyle.setText(getRoot().getResources().getString(R.string.theme_light_muted));
            secondaryStyle.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_preview_light_muted));
            tertiaryStyle.setMode(2);
            tertiaryStyle.setText(getRoot().getResources().getString(R.string.theme_dark_color));
            tertiaryStyle.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_preview_dark_color));
            quaternaryStyle.setMode(3);
            quaternaryStyle.setText(getRoot().getResources().getString(R.string.theme_dark_muted));
            quaternaryStyle.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_preview_dark_muted));
        }
        // Children are executed on every pass, even when none of this binding's bits was set, so
        // values handed to them above reach their views in the same pass.
        executeBindingsOn(primaryStyle);
        executeBindingsOn(secondaryStyle);
        executeBindingsOn(tertiaryStyle);
        executeBindingsOn(quaternaryStyle);
    }
}
