/*
 * Drives a bottom sheet, made of a RecyclerView and an action TextView, from a DetailSheet config
 * and a ContentBinder state using a 64-bit dirty mask. Setters and observable-change callbacks
 * only OR bits into mDirtyFlags and ask for a rebind. executeBindings later snapshots and clears
 * the mask, recomputes only the values whose bit groups are dirty, and writes them to the views.
 * Nested observables reached through the state (insets, a tween factory, a tracked height) are
 * registered again on each pass, so their later changes come back through onFieldChange. Bit
 * 32768, which invalidateAll sets, is in every mask, so a full invalidate rewrites every view
 * property.
 */
package app.ui.binding;

import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.animation.EasingType;
import app.animation.Interpolation;
import app.animation.Tween;
import app.binding.LayoutBindings;
import app.binding.RecyclerViewBindings;
import app.model.ContentBinder;
import app.lormevia.DetailSheet;
import app.lormevia.MessageListViewModel;
import app.lormevia.NotificationDetailPresenter;
import app.stats.FactoryCache;
import app.stats.InsetsState;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.click.ClickActionHandler;
import palette.ColorScheme2;

import com.mirotra.nq.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetBinding extends RecyclerPanelBinding {

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 32768. Bits
     * 1 to 64 mark a whole observable in slots 0 to 6, in order, as changed. Most higher bits mark
     * single properties. Every read-modify-write of this field happens under the instance lock.
     */
    public long mDirtyFlags = -1L;

    /**
     * mapBindings returns three views: index 0 is the CoordinatorLayout root, 1 the RecyclerView
     * and 2 the action TextView.
     */
    public BottomSheetBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private BottomSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[2], (RecyclerView) bindings[1]);
        // Clearing the tags drops the layout markers that mapBindings used to find these views.
        this.emptyText.setTag(null);

        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.recycler.setTag(null);

        // Storing the binding under R.id.dataBinding lets it be looked up from the root view;
        // invalidateAll then schedules the first full pass.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object o, int i) {
        // localFieldId is the slot given to updateRegistration: 0 insets, 1 factory, 2 config, 3
        // presenter, 4 callback, 5 status, 6 tracked height. A true return requests a rebind, and
        // unknown slots return false.
        switch (localFieldId) {
            case 0: {
                return onChangeInsets((InsetsState) o, i);
            }
            case 1: {
                return onChangeFactory((FactoryCache) o, i);
            }
            case 2: {
                return onChangeConfig((DetailSheet) o, i);
            }
            case 3: {
                return onChangePresenter((NotificationDetailPresenter) o, i);
            }
            case 4: {
                return onChangeCallback((ContentBinder) o, i);
            }
            case 5: {
                return onChangeStatus((MessageListViewModel) o, i);
            }
            case 6: {
                return onChangeTheme((androidx.databinding.ObservableInt) o, i);
            }
        }
        return false;
    }

    /**
     * Property id 0 means the whole InsetsState changed (bit 1). Ids 327, 96, 364 and 35 map to
     * bits 128, 256, 512 and 1024, which executeBindings reads for start padding, end padding,
     * left padding and the right inset. Any other id is ignored.
     */
    private boolean onChangeInsets(InsetsState insetsState, int i) {
        if (i == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        if (i == 327) {
            synchronized (this) {
                mDirtyFlags |= 128L;
            }
            return true;
        }
        if (i == 96) {
            synchronized (this) {
                mDirtyFlags |= 256L;
            }
            return true;
        }
        if (i == 364) {
            synchronized (this) {
                mDirtyFlags |= 512L;
            }
            return true;
        }
        if (i == 35) {
            synchronized (this) {
                mDirtyFlags |= 1024L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFactory(FactoryCache factoryCache, int i) {
        if (i == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 0 marks the whole config with bit 4, which every config-driven mask also holds. Ids 201,
     * 153 and 57 map to bits 2048 (click action), 4096 (expanded text) and 8192 (theme colors).
     */
    private boolean onChangeConfig(DetailSheet detailSheet, int i) {
        if (i == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        if (i == 201) {
            synchronized (this) {
                mDirtyFlags |= 2048L;
            }
            return true;
        }
        if (i == 153) {
            synchronized (this) {
                mDirtyFlags |= 4096L;
            }
            return true;
        }
        if (i == 57) {
            synchronized (this) {
                mDirtyFlags |= 8192L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePresenter(NotificationDetailPresenter notificationDetailPresenter, int i) {
        if (i == 0) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Besides bit 16 for the whole state, id 320 sets 16384, which reaches the recycler's
     * translation and the sheet's peek height. Ids 17 and 137 reuse bits 2 and 1, so they
     * recompute everything that reads the factory or the insets.
     */
    private boolean onChangeCallback(ContentBinder contentBinder, int i) {
        if (i == 0) {
            synchronized (this) {
                mDirtyFlags |= 16L;
            }
            return true;
        }
        if (i == 320) {
            synchronized (this) {
                mDirtyFlags |= 16384L;
            }
            return true;
        }
        if (i == 17) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        if (i == 137) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStatus(MessageListViewModel messageListViewModel, int i) {
        if (i == 0) {
            synchronized (this) {
                mDirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    /**
     * Fired by the height observable registered in slot 6; bit 64 feeds the action view's
     * translation through the 0x8453 group.
     */
    private boolean onChangeTheme(androidx.databinding.ObservableInt themeHeight, int i) {
        if (i == 0) {
            synchronized (this) {
                mDirtyFlags |= 64L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (162 == variableId) {
            DetailSheet config = (DetailSheet) variable;
            // Registering before assigning makes later property changes of this config reach
            // onFieldChange with slot 2.
            this.updateRegistration(2, config);
            this.config = config;
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            this.notifyPropertyChanged(162);
            this.requestRebind();
        } else if (134 == variableId) {
            NotificationDetailPresenter presenter = (NotificationDetailPresenter) variable;
        } else if (371 == variableId) {
            ContentBinder callback = (ContentBinder) variable;
            this.updateRegistration(4, callback);
            this.state = callback;
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }
            this.notifyPropertyChanged(371);
            this.requestRebind();
        } else {
            if (183 != variableId) {
                return false;
            }
            MessageListViewModel status = (MessageListViewModel) variable;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long valueToWrite;
        // Snapshot and clear under the lock, so flags raised by another thread during this pass
        // survive for the next pass instead of being lost.
        synchronized (this) {
            valueToWrite = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        DetailSheet config = this.config;
        ContentBinder listState = this.state;
        int actionTextColor;
        int themeColor;
        ClickActionHandler actionTextOnClickListener;
        String actionText;

        // 0xb816 is every bit that a config-derived value reads: 2, 4, 16, 2048, 4096, 8192 and
        // 32768.
        if ((valueToWrite & 0xb816L) != 0L) {
            if ((valueToWrite & 0xa016L) != 0L) {
                ColorScheme2 themeState = config != null ? config.themeState : null;
                // Text color needs bit 4, bit 8192 or a full invalidate; a null config or
                // themeState leaves both colors at 0.
                actionTextColor = (valueToWrite & 0xa004L) != 0L && themeState != null ? themeState.mutedPrimaryTextColor : 0;
                if (themeState != null) {
                    themeColor = themeState.mutedBackgroundColor;
                } else {
                    themeColor = 0;
                }
            } else {
                themeColor = 0;
                actionTextColor = 0;
            }

            // Example: a change of config property 201 sets 2048, which matches 0x8804, so the
            // click listener is fetched and rewritten while the text and colors are left alone.
            actionTextOnClickListener = (valueToWrite & 0x8804L) != 0L && config != null ? config.slideAction : null;

            if ((valueToWrite & 0x9004L) != 0L) {
                boolean state = config != null ? config.isExpanded : false;
                if ((valueToWrite & 0x9004L) != 0L) {
                    valueToWrite |= state ? 131072L : 65536L;
                }
                // Expanded shows R.string.btn_close, otherwise R.string.btn_collapse; a null
                // config counts as not expanded.
                actionText = state ? this.emptyText.getResources().getString(R.string.btn_close) : this.emptyText.getResources().getString(R.string.btn_collapse);
            } else {
                actionText = null;
            }
        } else {
            actionText = null;
            themeColor = 0;
            actionTextColor = 0;
            actionTextOnClickListener = null;
        }

        float actionMarginBottom = 0.0F;
        float recyclerPaddingEnd;
        float recyclerPaddingRight;
        float recyclerPaddingStart;
        int actionBgColorTransition;
        float topTranslateTransition;
        float actionTranslateTransition;
        float peekHeight;
        float recyclerPaddingLeft;
        int recyclerBgColorTransition;
        // 0xe7d7 covers everything the state object feeds: the inset bits, the factory, the
        // tracked height, the theme bit, bit 16384 and the full-invalidate bit.
        if ((valueToWrite & 0xe7d7L) != 0L) {
            if ((valueToWrite & 0x87d3L) != 0L) {
                InsetsState headerState = listState != null ? listState.headerState : null;
                // Registering again on each pass tracks whichever InsetsState the state holds now;
                // with a null state, slot 0 gets null.
                this.updateRegistration(0, headerState);

                // Each inset is read only when its own bit, bit 1, bit 16 or the full bit is
                // dirty. Otherwise it stays 0 and is not written below, because the write uses the
                // same mask.
                recyclerPaddingEnd = (valueToWrite & 0x8111L) != 0L && headerState != null ? headerState.endInset : 0.0F;
                if ((valueToWrite & 0x8453L) != 0L && headerState != null) {
                    recyclerPaddingRight = headerState.right;
                } else {
                    recyclerPaddingRight = 0.0F;
                }
                recyclerPaddingStart = (valueToWrite & 0x8091L) != 0L && headerState != null ? headerState.startInset : 0.0F;
                if ((valueToWrite & 0x8211L) != 0L && headerState != null) {
                    recyclerPaddingLeft = headerState.left;
                } else {
                    recyclerPaddingLeft = 0.0F;
                }
            } else {
                recyclerPaddingLeft = 0.0F;
                recyclerPaddingEnd = 0.0F;
                recyclerPaddingRight = 0.0F;
                recyclerPaddingStart = 0.0F;
            }

            Interpolation firstEnterTween;
            Interpolation actionBgColorTween;
            if ((valueToWrite & 0xe457L) != 0L) {
                FactoryCache factory = listState != null ? listState.defaultFactory : null;
                // Registered in slot 1 so that a new factory (bit 2) replays the tweens.
                this.updateRegistration(1, factory);

                if ((valueToWrite & 0x8012L) != 0L) {
                    // The recycler background passes transparent and backgroundMuted to the
                    // slow-expand tween's blendInts; with no factory or tween the color is 0.
                    Interpolation recyclerBgColorTween = factory != null ? (Tween) factory.get(R.id.a_n_detail_expand_slow) : null;
                    if (recyclerBgColorTween != null) {
                        recyclerBgColorTransition = recyclerBgColorTween.blendInts(ViewDataBinding.getColorFromResource(this.recycler, R.color.transparent),
                                ViewDataBinding.getColorFromResource(this.recycler, R.color.backgroundMuted));
                    } else {
                        recyclerBgColorTransition = 0;
                    }
                } else {
                    recyclerBgColorTransition = 0;
                }

                if ((valueToWrite & 0xc012L) != 0L) {
                    Interpolation enterTween = factory != null ? (Tween) factory.get(R.id.a_nv_detail_first_enter) : null;
                    // The first-enter tween gets decelerate easing before it positions the
                    // recycler.
                    firstEnterTween = enterTween != null ? enterTween.withEasing(EasingType.Decelerate) : null;
                } else {
                    firstEnterTween = null;
                }

                if ((valueToWrite & 0xa457L) != 0L) {
                    // Fetched for the whole 0xa457 group because this tween feeds both the
                    // action's background color and the action's translation further down.
                    actionBgColorTween = factory != null ? (Tween) factory.get(R.id.a_n_detail_expand) : null;
                    if ((valueToWrite & 0xa016L) != 0L && actionBgColorTween != null) {
                        // Blends backgroundVibrant with the config's muted background color;
                        // themeColor is 0 here when no theme is set.
                        actionBgColorTransition = actionBgColorTween.blendInts(ViewDataBinding.getColorFromResource(this.emptyText, R.color.backgroundVibrant), themeColor);
                    } else {
                        actionBgColorTransition = 0;
                    }
                } else {
                    actionBgColorTween = null;
                    actionBgColorTransition = 0;
                }
            } else {
                recyclerBgColorTransition = 0;
                firstEnterTween = null;
                actionBgColorTween = null;
                actionBgColorTransition = 0;
            }

            if ((valueToWrite & 0xc012L) != 0L) {
                float[] positionState = listState != null ? listState.anchorPosition : null;
                // Index 1 of anchorPosition is the peek height; getFromArray gives 0 for a null or
                // too-short array.
                peekHeight = positionState != null ? ViewDataBinding.getFromArray(positionState, 1) : 0.0F;
                // With no first-enter tween, the recycler's translation is 0.
                topTranslateTransition = firstEnterTween != null ? firstEnterTween.blendWithInt(peekHeight, 0) : 0.0F;
            } else {
                topTranslateTransition = 0.0F;
                peekHeight = 0.0F;
            }

            if ((valueToWrite & 0x8453L) != 0L) {
                float oneDp;
                androidx.databinding.ObservableInt themeHeight;
                if (listState != null) {
                    // dpToPx(8) gives a gap that is added both to the bottom margin and to the
                    // action's starting offset; a null state makes it 0.
                    oneDp = listState.dpToPx(8.0F);
                    themeHeight = ContentBinder.trackHeight(this.emptyText);
                } else {
                    oneDp = 0.0F;
                    themeHeight = null;
                }
                // Slot 6 tracks the height observable so that a height change (bit 64) repositions
                // the action.
                this.updateRegistration(6, themeHeight);
                if ((valueToWrite & 0x8411L) != 0L) {
                    actionMarginBottom = oneDp + recyclerPaddingRight;
                } else {
                    actionMarginBottom = 0.0F;
                }
                // Example: a tracked height of 120, a right inset of 24 and a gap of 16 give an
                // offset of 160, passed with 0 to the expand tween. The bottom margin above comes
                // to 40.
                float actionLocation = (themeHeight != null ? themeHeight.get() : 0) + recyclerPaddingRight + oneDp;
                actionTranslateTransition = actionBgColorTween != null ? actionBgColorTween.blendWithInt(actionLocation, 0) : 0.0F;
            } else {
                actionMarginBottom = 0.0F;
                actionTranslateTransition = 0.0F;
            }
        } else {
            recyclerBgColorTransition = 0;
            actionTranslateTransition = 0.0F;
            topTranslateTransition = 0.0F;
            actionBgColorTransition = 0;
            recyclerPaddingEnd = 0.0F;
            recyclerPaddingRight = 0.0F;
            recyclerPaddingStart = 0.0F;
            recyclerPaddingLeft = 0.0F;
            peekHeight = 0.0F;
        }

        // Each write below is guarded by the same mask that computed its value, so a value skipped
        // above and left at its default is never written.
        if ((valueToWrite & 0x8804L) != 0L) {
            this.emptyText.setOnClickListener(actionTextOnClickListener);
        }
        if ((valueToWrite & 0x9004L) != 0L) {
            TextViewBindingAdapter.setText(this.emptyText, actionText);
        }
        if ((valueToWrite & 0xa004L) != 0L) {
            this.emptyText.setTextColor(actionTextColor);
            LayoutBindings.setImportantForAccessibility(themeColor, this.emptyText);
        }
        // Tint lists need API 21 and translation needs API 11; on older releases these writes are
        // skipped.
        if ((valueToWrite & 0xa016L) != 0L && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.emptyText.setBackgroundTintList(ColorStateList.valueOf(actionBgColorTransition));
        }
        if ((valueToWrite & 0x8453L) != 0L && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            this.emptyText.setTranslationY(actionTranslateTransition);
        }
        if ((valueToWrite & 0x8411L) != 0L) {
            // The right inset moves both the action's bottom margin and the recycler's right
            // padding, so the two stay in step.
            LayoutBindings.setMarginsAndSize(this.emptyText, null, actionMarginBottom, null, null, null, null);
            ViewBindingAdapter.setPaddingRight(this.recycler, recyclerPaddingRight);
        }
        if ((valueToWrite & 0x8000L) != 0L) {
            // Only invalidateAll sets bit 32768, so the dimming hook is attached on full passes
            // and not on single property changes.
            RecyclerViewBindings.attachStatusBarDimming(this.recycler);
        }
        if ((valueToWrite & 0xc012L) != 0L && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            this.recycler.setTranslationY(topTranslateTransition);
        }
        if ((valueToWrite & 0x8091L) != 0L) {
            ViewBindingAdapter.setPaddingStart(this.recycler, recyclerPaddingStart);
        }
        if ((valueToWrite & 0x8111L) != 0L) {
            ViewBindingAdapter.setPaddingEnd(this.recycler, recyclerPaddingEnd);
        }
        if ((valueToWrite & 0x8211L) != 0L) {
            ViewBindingAdapter.setPaddingLeft(this.recycler, recyclerPaddingLeft);
        }
        if ((valueToWrite & 0x8012L) != 0L) {
            this.recycler.setBackground(new ColorDrawable(recyclerBgColorTransition));
        }

        // BottomSheetBehavior.from throws IllegalArgumentException unless the recycler's layout
        // params hold a BottomSheetBehavior. The 0xc010 mask leaves out bit 2, so a factory change
        // does not touch the behavior.
        if ((valueToWrite & 0xc010L) != 0L) {
            RecyclerView recyclerView = this.recycler;
            Float heightPosition = peekHeight;
            Boolean trueBtn = Boolean.TRUE;
            BottomSheetBehavior b = BottomSheetBehavior.from(recyclerView);
            if (heightPosition != null) {
                // intValue truncates, so a peek height of 120.7 becomes 120.
                b.setPeekHeight(heightPosition.intValue());
            }
            // Hideable is set only when it is not already; skip-collapsed is set every time this
            // group runs.
            if (trueBtn != null && !b.isHideable()) {
                b.setHideable(true);
            }
            if (trueBtn != null) {
                b.setSkipCollapsed(true);
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the mask instead of ORing into it; 32768 alone selects every group in
            // executeBindings.
            mDirtyFlags = 32768L;
        }
        requestRebind();
    }
}
