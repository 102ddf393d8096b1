/*
 * Binds a drawer row (a clickable container, a title view, a subtitle view and a divider) and
 * drives its colours and alphas from animation state. The view model's defaultFactory supplies
 * Tween objects looked up by animation resource ids. Their blends produce the text colours, the
 * background tint and the divider and subtitle alphas. setVariable stores each bound value and
 * sets that value's own dirty bit, and onFieldChange reacts to the view model and its factory.
 * executeBindings then applies only the view updates whose bits are set. Registration slot 0
 * watches the view model and slot 1 watches its current factory.
 */
package app.ui.binding;

import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mirotra.nq.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.animation.Interpolation;
import app.animation.Tween;
import app.binding.LayoutBindings;
import app.model.ContentBinder;
import app.stats.FactoryCache;

public final class DrawerItemBinding extends TitleSubtitleBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        // Views without a binding tag are looked up through this table, which places end_space at
        // index 5 of the mapped array.
        VIEW_IDS.put(R.id.end_space, 5);
    }

    public final ConstraintLayout container;
    public final View divider;
    /**
     * Bits: 1 view model, 2 factory change or view-model change type 17, 4 click listener, 8
     * position, 0x10 subtitle, 0x20 title, 0x40 full refresh.
     */
    public long dirtyFlags = -1L;

    public DrawerItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, VIEW_IDS));
    }

    private DrawerItemBinding(DataBindingComponent bindingComponent, View root, Object[] mapBindings) {
        // The superclass takes array index 4 as the title view and index 3 as the subtitle view.
        // Indices 0 to 2 are the frame, the container and the divider.
        super(bindingComponent, root, (TextView) mapBindings[4], (TextView) mapBindings[3]);
        Space endSpace = (Space) mapBindings[5];
        titleView.setTag(null);
        ((FrameLayout) mapBindings[0]).setTag(null);
        container = (ConstraintLayout) mapBindings[1];
        container.setTag(null);
        divider = (View) mapBindings[2];
        divider.setTag(null);
        subtitleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object obj, int changeType) {
        boolean proxiedStateChange = false;
        // Slot 1 is the factory. A change of type 0 from it marks bit 2, so the colours are
        // recomputed.
        if (fieldId != 0) {
            if (fieldId != 1) {
                return false;
            }
            FactoryCache fieldListener = (FactoryCache) obj;
            if (changeType == 0) {
                synchronized (this) {
                    dirtyFlags |= 2L;
                    proxiedStateChange = true;
                }
            }
            return proxiedStateChange;
        }
        // Slot 0 is the view model. Type 0 marks bit 1 and type 17 marks bit 2; any other type is
        // reported as unhandled.
        ContentBinder fieldListener = (ContentBinder) obj;
        if (changeType == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
        } else {
            if (changeType != 17) {
                return proxiedStateChange;
            }
            synchronized (this) {
                dirtyFlags |= 2L;
            }
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variablePresent = false;
        if (258 == variableId) {
            this.clickListener = (View.OnClickListener) variable;
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(258);
            requestRebind();
        } else if (275 == variableId) {
            this.position = (Integer) variable;
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(275);
            requestRebind();
        } else if (371 == variableId) {
            ContentBinder binder = (ContentBinder) variable;
            // The view model is registered in slot 0 before it is stored, so its field changes
            // arrive through onFieldChange.
            updateRegistration(0, binder);
            this.viewModel = binder;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(371);
            requestRebind();
        } else if (62 == variableId) {
            this.subtitle = (String) variable;
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(62);
            requestRebind();
        } else {
            if (155 != variableId) {
                return variablePresent;
            }
            this.title = (String) variable;
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(155);
            requestRebind();
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        View.OnClickListener clickListener = this.clickListener;
        int i = this.position;
        ContentBinder binder = this.viewModel;
        String str = this.subtitle;
        String hint = this.title;
        boolean empty = false;
        // The click listener needs bit 4 or 0x40. The colours need the view model, factory,
        // position or full-refresh bits (0x4b). The title colours and the subtitle alpha leave out
        // position (0x43).
        long clickDirty = 0x44L & dirtyFlags;
        long colorDirty = 0x4bL & dirtyFlags;
        int subtitleColor;
        float alpha;
        float subtitleAlpha;
        int colorComparison;
        int hintInt;
        if (colorDirty != 0L) {
            FactoryCache factory;
            if (binder != null) {
                factory = binder.defaultFactory;
            } else {
                factory = null;
            }
            // Slot 1 is re-registered on whatever factory the view model holds now, so a replaced
            // factory stops being observed.
            updateRegistration(1, factory);
            Interpolation openTween;
            Tween tabTween;
            if (factory != null) {
                openTween = (Tween) factory.get(R.id.a_drawer_open);
                tabTween = (Tween) factory.get(R.id.a_drawer_search_tab_select);
            } else {
                tabTween = null;
                openTween = null;
            }
            // fraction is the open tween's blend between 0 and 1. Without that tween it is 0.
            float fraction = openTween != null ? openTween.blendIntPair(0, 1) : 0.0F;
            Interpolation p;
            if (tabTween != null) {
                // The tab tween is looked up by this row's position, so each row gets its own
                // interpolation.
                p = tabTween.forKey(i);
            } else {
                p = null;
            }
            int colorPrimary700;
            float tabFraction;
            if (p != null) {
                colorPrimary700 = p.blendInts(ViewDataBinding.getColorFromResource(subtitleView, R.color.typo_secondary_text),
                        ViewDataBinding.getColorFromResource(subtitleView, R.color.black_secondary_text));
                tabFraction = p.blendIntPair(0, 1);
            } else {
                colorPrimary700 = 0;
                tabFraction = 0.0F;
            }
            // The subtitle colour blends from the secondary text colour toward the tab-based
            // colour. When there is no tab interpolation, that second end is 0, and with no open
            // tween the result is 0.
            subtitleColor = openTween != null
                    ? openTween.blendInts(ViewDataBinding.getColorFromResource(subtitleView, R.color.typo_secondary_text), colorPrimary700) : 0;
            // The divider alpha is the product of both fractions. For example, an open fraction of
            // 0.5 and a tab fraction of 1 give 0.5.
            alpha = fraction * tabFraction;
            // These values are computed only when bits in 0x43 are set. When only the position
            // changes they stay 0, and the block that applies them does not run then either.
            if ((dirtyFlags & 0x43L) != 0L && openTween != null) {
                subtitleAlpha = openTween.blendFloats(0.9F, 1.0F);
                colorComparison = openTween.blendInts(ViewDataBinding.getColorFromResource(titleView, R.color.typo_secondary_text),
                        ViewDataBinding.getColorFromResource(titleView, R.color.blue_600));
                hintInt = openTween.blendInts(ViewDataBinding.getColorFromResource(titleView, R.color.typo_primary_text_inverse),
                        ViewDataBinding.getColorFromResource(titleView, R.color.white));
            } else {
                subtitleAlpha = 0.0F;
                colorComparison = 0;
                hintInt = 0;
            }
        } else {
            subtitleColor = 0;
            subtitleAlpha = 0.0F;
            colorComparison = 0;
            hintInt = 0;
            alpha = 0.0F;
        }
        long subtitleDirty = 0x50L & dirtyFlags;
        if (subtitleDirty != 0L) {
            // The flag is true when the subtitle string has text, and it sets the visibility of
            // titleView below.
            empty = !TextUtils.isEmpty(str);
        }
        long titleDirty = 0x60L & dirtyFlags;
        // The subtitle string is written into titleView, and titleView is hidden when that string
        // is null or empty.
        if (subtitleDirty != 0L) {
            TextViewBindingAdapter.setText(titleView, str);
            LayoutBindings.setVisible(titleView, empty);
        }
        if ((dirtyFlags & 0x43L) != 0L) {
            titleView.setTextColor(hintInt);
            // Background tint lists need API 21 and setAlpha needs API 11. On older levels those
            // updates are skipped.
            if (getBuildSdkInt() >= 21) {
                titleView.setBackgroundTintList(ColorStateList.valueOf(colorComparison));
            }
            if (getBuildSdkInt() >= 11) {
                subtitleView.setAlpha(subtitleAlpha);
            }
        }
        if (clickDirty != 0L) {
            container.setOnClickListener(clickListener);
        }
        if (colorDirty != 0L) {
            if (getBuildSdkInt() >= 11) {
                divider.setAlpha(alpha);
            }
            subtitleView.setTextColor(subtitleColor);
        }
        // The title string is written into subtitleView on a title change or a full refresh.
        if (titleDirty != 0L) {
            TextViewBindingAdapter.setText(subtitleView, hint);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x40 is part of every mask in executeBindings, so a full refresh updates every
            // view.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

}
