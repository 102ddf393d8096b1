/*
 * Binds a selectable detail row to an ItemStateHolder and a ContentBinder view model: the item's
 * observable title, subtitle, enabled, expanded, selected and clickListener fields drive text,
 * visibility, clickability and colors. Each observable sits in its own observer slot 0 to 7 with a
 * matching dirty bit 0x1 to 0x80; setItem adds 0x100 and invalidateAll writes 0x200.
 * executeBindings re-reads a field only when its bit, 0x100 or 0x200 is set, and sets 0x800 or
 * 0x400 itself to record whether the item is expanded, which decides whether the click listener is
 * read.
 */
package app.ui.binding;

import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.animation.Interpolation;
import app.animation.Tween;
import app.binding.LayoutBindings;
import app.model.ContentBinder;
import app.stats.FactoryCache;
import itemstate.ItemStateHolder;

import com.mirotra.nq.R;

public final class TintedItemBinding extends BaseDetailBinding  {

    /**
     * All bits start set; the constructor's invalidateAll then replaces them with 0x200.
     */
    public long mDirtyFlags = -1L;
    public final FrameLayout entryState;
    public final LinearLayout outterLayout;
    public final ImageView prefIcon;
    public final Space prefIconSpacer;
    public final TextView prefTitle;
    public final TextView prefTootip;

    public TintedItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        super(root, bindingComponent);

        // Six indexed views, from the root FrameLayout at 0 to the tooltip text at 5; clearing
        // their tags removes the layout's binding markers.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null);
        entryState = (android.widget.FrameLayout) bindings[0];
        entryState.setTag(null);
        outterLayout = (android.widget.LinearLayout) bindings[1];
        outterLayout.setTag(null);
        this.prefIcon = (android.widget.ImageView) bindings[2];
        prefIcon.setTag(null);
        prefIconSpacer = (android.widget.Space) bindings[3];
        prefIconSpacer.setTag(null);
        this.prefTitle = (android.widget.TextView) bindings[4];
        prefTitle.setTag(null);
        this.prefTootip = (android.widget.TextView) bindings[5];
        prefTootip.setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Ids 371 and 370 go to the matching setter; any other id returns false.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (371 == variableId) {
            setViewModel((app.model.ContentBinder) variable);
        }
        else if (370 == variableId) {
            setItem((itemstate.ItemStateHolder) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override public final void setItem(itemstate.ItemStateHolder item) {
        // The holder itself is not observed; only its fields are, once executeBindings registers
        // them.
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(370);
        requestRebind();
    }
    @Override public final void setViewModel(app.model.ContentBinder viewModel) {
        // Slot 1 observes the view model: a whole change sets 0x2, field id 17 sets 0x20.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(371);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Takes and clears the bits under the lock; bits set during the pass start another one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ContentBinder viewModel = this.viewModel;
        ItemStateHolder item = this.item;
        FactoryCache viewModelDefaultFactory = null;
        CharSequence itemSubtitle = null;
        boolean itemSubtitleVisible = false;
        boolean itemEnabled = false;
        boolean iconSpacerVisible = false;
        boolean itemExpanded = false;
        CharSequence itemTitle = null;
        int entryStateColor = 0;
        int tooltipTextColor = 0;
        int itemIconColor = 0;
        int titleTextColor = 0;
        int tooltipBackgroundColor = 0;

        // 0x362 covers the view model, its factory, selection, the item and full invalidation, all
        // of which affect the colors.
        if ((dirtyFlags & 0x362L) != 0) {
            if (viewModel != null) {
                // read viewModel.defaultFactory
                viewModelDefaultFactory = viewModel.defaultFactory;
            }
            updateRegistration(5, viewModelDefaultFactory);
        }
        // With a null item every field reads as null or false: no title or subtitle, icon hidden,
        // row collapsed.
        if ((dirtyFlags & 0x3ffL) != 0) {
            if ((dirtyFlags & 0x301L) != 0) {
                androidx.databinding.ObservableField itemSubtitleField = null;
                if (item != null) {
                    // read item.subtitle
                    itemSubtitleField = item.subtitle;
                }
                // Registering on every read moves slot 0 to the current item's subtitle field, so
                // changes on a replaced item no longer reach this binding.
                updateRegistration(0, itemSubtitleField);
                if (itemSubtitleField != null) {
                    itemSubtitle = (CharSequence) itemSubtitleField.get();
                }
                // isEmpty treats null and empty text alike, so a missing subtitle hides the
                // tooltip.
                itemSubtitleVisible = !TextUtils.isEmpty(itemSubtitle);
            }
            if ((dirtyFlags & 0x304L) != 0) {
                androidx.databinding.ObservableBoolean itemEnabledField = null;
                if (item != null) {
                    // read item.enabled
                    itemEnabledField = item.enabled;
                }
                updateRegistration(2, itemEnabledField);
                if (itemEnabledField != null) {
                    itemEnabled = itemEnabledField.get();
                }
                // the spacer takes the icon's place while it is hidden
                iconSpacerVisible = !itemEnabled;
            }
            // 0x388 covers expanded, the click listener, the item and full invalidation.
            if ((dirtyFlags & 0x388L) != 0) {
                androidx.databinding.ObservableBoolean itemExpandedField = null;
                if (item != null) {
                    // read item.expanded
                    itemExpandedField = item.expanded;
                }
                updateRegistration(3, itemExpandedField);
                if (itemExpandedField != null) {
                    itemExpanded = itemExpandedField.get();
                }
                // These two local bits are not stored in mDirtyFlags; 0x800 alone gates reading
                // the click listener below.
                if (itemExpanded) {
                    dirtyFlags |= 0x800L;
                }
                else {
                    dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x310L) != 0) {
                androidx.databinding.ObservableField itemTitleField = null;
                if (item != null) {
                    // read item.title
                    itemTitleField = item.title;
                }
                updateRegistration(4, itemTitleField);
                if (itemTitleField != null) {
                    itemTitle = (CharSequence) itemTitleField.get();
                }
            }
            if ((dirtyFlags & 0x362L) != 0) {
                androidx.databinding.ObservableBoolean itemSelected = null;
                if (item != null) {
                    // read item.selected
                    itemSelected = item.selected;
                }
                updateRegistration(6, itemSelected);
                // The index from registerObserver picks the interpolation in the factory; without
                // a view model it is 0.
                int itemSelectedIndex = viewModel != null ? viewModel.registerObserver(itemSelected) : 0;
                Interpolation itemSelectedInterpolation = null;
                if (viewModelDefaultFactory != null) {
                    itemSelectedInterpolation = (Tween) viewModelDefaultFactory.get(itemSelectedIndex);
                }
                // Without an interpolation every color stays 0 and is still applied below.
                if (itemSelectedInterpolation != null) {
                    entryStateColor = itemSelectedInterpolation.applyAlpha(getColorFromResource(entryState, R.color.typo_text_accent));
                    // The tooltip text blends white with the accent color, while the icon, title
                    // and tooltip background take the same two colors in reverse order.
                    tooltipTextColor = itemSelectedInterpolation.blendInts(getColorFromResource(this.prefTootip, R.color.white),
                            getColorFromResource(this.prefTootip, R.color.typo_text_accent));
                    itemIconColor = itemSelectedInterpolation.blendInts(getColorFromResource(prefIcon, R.color.typo_text_accent),
                            getColorFromResource(prefIcon, R.color.white));
                    titleTextColor = itemSelectedInterpolation.blendInts(getColorFromResource(prefTitle, R.color.typo_text_accent),
                            getColorFromResource(prefTitle, R.color.white));
                    tooltipBackgroundColor = itemSelectedInterpolation.blendInts(getColorFromResource(this.prefTootip, R.color.typo_text_accent),
                            getColorFromResource(this.prefTootip, R.color.white));
                }
            }
        }
        // Stays null unless this pass saw the item expanded.
        View.OnClickListener itemClickListener = null;
        // Example: the listener field changes on an expanded item, setting 0x80; that bit is in
        // 0x388, so expanded is re-read as true, 0x800 is set and the new listener is read here.
        if ((dirtyFlags & 0x800L) != 0) {
            androidx.databinding.ObservableField itemClickListenerField = null;
            if (item != null) {
                // read item.clickListener
                itemClickListenerField = item.clickListener;
            }
            updateRegistration(7, itemClickListenerField);
            if (itemClickListenerField != null) {
                itemClickListener = (View.OnClickListener) itemClickListenerField.get();
            }
        }
        long clickableFlags = dirtyFlags & 0x388L;
        // A collapsed item gets a null listener; when clickableFlags is 0 nothing is applied
        // anyway.
        if (clickableFlags == 0 || !itemExpanded) {
            itemClickListener = null;
        }
        if ((dirtyFlags & 0x362L) != 0) {

            // Tint lists need API 21; text colors apply on every version.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {

                this.entryState.setBackgroundTintList(ColorStateList.valueOf(entryStateColor));
                this.prefIcon.setImageTintList(ColorStateList.valueOf(itemIconColor));
                this.prefTootip.setBackgroundTintList(ColorStateList.valueOf(tooltipBackgroundColor));
            }
            this.prefTitle.setTextColor(titleTextColor);
            this.prefTootip.setTextColor(tooltipTextColor);
        }
        if (clickableFlags != 0) {

            // setOnClickListener makes a view clickable, so setClickable must follow it to leave a
            // collapsed row unclickable.
            this.outterLayout.setOnClickListener(itemClickListener);
            this.outterLayout.setClickable(itemExpanded);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            // Icon and spacer are always in opposite states, one visible and one gone.
            app.binding.LayoutBindings.setVisibleOrGone(this.prefIcon, itemEnabled);
            app.binding.LayoutBindings.setVisibleOrGone(this.prefIconSpacer, iconSpacerVisible);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            TextViewBindingAdapter.setText(this.prefTitle, itemTitle);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            app.binding.LayoutBindings.setVisibleOrGone(this.prefTootip, itemSubtitleVisible);
            TextViewBindingAdapter.setText(this.prefTootip, itemSubtitle);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x200 lies in every mask used in executeBindings, so the next pass re-reads and
            // re-applies everything.
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by observer slot to the handler that sets that slot's dirty bit; unknown
        // slots are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeItemSubtitle((androidx.databinding.ObservableField) object, fieldId);
            case 1 :
                return onChangeViewModel((app.model.ContentBinder) object, fieldId);
            case 2 :
                return onChangeItemEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeItemExpanded((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeItemTitle((androidx.databinding.ObservableField) object, fieldId);
            case 5 :
                return onChangeViewModelDefaultFactory((app.stats.FactoryCache) object, fieldId);
            case 6 :
                return onChangeItemSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeItemClickListener((androidx.databinding.ObservableField) object, fieldId);
            default:
                return false;
        }
    }
    /**
     * Subtitle changes set 0x1, which redraws only the tooltip text and its visibility.
     */
    private boolean onChangeItemSubtitle(androidx.databinding.ObservableField ItemSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
            return false;
    }
    /**
     * Field id 17 shares bit 0x20 with a factory change, so it only reruns the color work.
     */
    private boolean onChangeViewModel(app.model.ContentBinder ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 17) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
            return false;
    }
    private boolean onChangeItemEnabled(androidx.databinding.ObservableBoolean ItemEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
            return false;
    }
    /**
     * Bit 0x8 re-reads expanded and re-applies clickability, and the click listener too while the
     * row is expanded.
     */
    private boolean onChangeItemExpanded(androidx.databinding.ObservableBoolean ItemExpanded, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
            return false;
    }
    private boolean onChangeItemTitle(androidx.databinding.ObservableField ItemTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
            return false;
    }
    /**
     * A factory change re-reads viewModel.defaultFactory and redoes the color blend.
     */
    private boolean onChangeViewModelDefaultFactory(app.stats.FactoryCache ViewModelDefaultFactory, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
            return false;
    }
    /**
     * Bit 0x40 only affects the colors computed under 0x362.
     */
    private boolean onChangeItemSelected(androidx.databinding.ObservableBoolean ItemSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
            return false;
    }
    /**
     * Bit 0x80 falls in the 0x388 mask, so a listener change also re-reads expanded before the
     * listener is applied.
     */
    private boolean onChangeItemClickListener(androidx.databinding.ObservableField ItemClickListener, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
            return false;
    }
}
