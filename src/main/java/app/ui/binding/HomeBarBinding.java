/*
 * Binds one header-style row: a ConstraintLayout holding an image button, an icon text view and a
 * status label, driven by up to seven observable models. Setters and property-change callbacks
 * only OR bits into dirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits under the instance lock and recomputes only the view properties whose masks they touch. Two
 * observables, the header insets state and the animation factory cache, are reached through the
 * bound item and are re-registered during each pass that reads them. Label clicks return through
 * onItemClick to dismiss the search hint.
 */
package app.ui.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mirotra.nq.R;

import app.actions.IndexedClickListener;
import app.animation.EasingType;
import app.animation.Interpolation;
import app.animation.Tween;
import app.binding.LayoutBindings;
import app.chartdata.MuteStatusPage;
import app.chartdata.NotificationFilterViewModel;
import app.chartdata.ScrollBarFragment;
import app.chartdata.SearchPresenter;
import app.listeners.SettingsClickListener;
import app.model.ContentBinder;
import app.notification2.LongClickHandler;
import app.stats.FactoryCache;
import app.stats.InsetsState;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class HomeBarBinding extends RowBinding implements IndexedClickListener.OnItemClickCallback {

    // views
    public final TextView label;

    /**
     * Starts at all ones, but the constructor's invalidateAll replaces it with 0x1000 before any
     * binding runs. Bit 0x1000 is the full-rebind bit and is part of every mask tested in
     * executeBindings, so it refreshes every view property.
     */
    public long dirtyFlags = -1;

    public HomeBarBinding(DataBindingComponent c, View v) {
        // Five view slots are collected from the inflated tree; slot 4 is filled through the id
        // table below rather than a binding tag.
        this(c, v, mapBindings(c, v, 5, null, sViewsWithIds));
    }

    private HomeBarBinding(DataBindingComponent c, View v, Object[] bindings) {
        // Seven is the number of observable slots, matching indices 0 to 6 in onFieldChange.
        // Bindings 4, 2, 1 and 0 become the anchor, button, icon view and row layout.
        super(c, v, 7, (View) bindings[4], (ImageButton) bindings[2], (TextView) bindings[1], (ConstraintLayout) bindings[0]);

        ((ImageButton) subtitleView).setTag(null);

        label = (TextView) bindings[3];
        label.setTag(null);

        ((TextView) iconView).setTag(null);

        ((ConstraintLayout) rowLayout).setTag(null);

        // Stores this binding on the root view under R.id.dataBinding so it can be fetched from
        // the view later.
        v.setTag(R.id.dataBinding, this);

        // Built with this binding as its callback, so a click on the label, which receives this
        // listener in executeBindings, ends in onItemClick.
        this.clickHandler = new IndexedClickListener(this, 1);
        // Sets the full-rebind bit so the first executeBindings writes every view property,
        // including the label listener that is only attached on that bit.
        invalidateAll();
    }

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Maps the anchor view's id to slot 4 so mapBindings places that view at bindings[4].
        sViewsWithIds.put(R.id.anchor, 4);
    }

    // listeners
    public final IndexedClickListener clickHandler;

    @Override
    public final boolean hasPendingBindings() {
        // Every read and write of dirtyFlags holds this lock, so setters, change callbacks and
        // executeBindings all see one consistent value.
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the bits; any narrower pending bits are redundant because
            // 0x1000 covers every block.
            dirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, Object obj, int level) {
        // The index is the registration slot given to updateRegistration: 0, 3, 4 and 6 come from
        // setVariable, and 1 and 2 from executeBindings. An unknown slot returns false, so no
        // rebind is requested.
        switch (index) {
            case 0:
                return onChangeContentModel((ScrollBarFragment) obj, level);
            case 1:
                return onChangeContentBinderL1((InsetsState) obj, level);
            case 2:
                return onChangeInternalCached((FactoryCache) obj, level);
            case 3:
                return onChangeContentBinder((ContentBinder) obj, level);
            case 4:
                return onChangeExtraData((SearchPresenter) obj, level);
            case 5:
                return onChangeBarrier((NotificationFilterViewModel) obj, level);
            case 6:
                return onChangeCaptionView((MuteStatusPage) obj, level);
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    private boolean onChangeContentModel(ScrollBarFragment object, int fieldId) {
        // Field id 0 means the whole object changed and sets 0x1, which lies in both listener
        // masks. Ids 235 and 236 set 0x80 or 0x100, so only the click or only the long-click block
        // reruns.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            case 235: {
                synchronized (this) {
                    dirtyFlags |= 0x80L;
                }
                return true;
            }
            case 236: {
                synchronized (this) {
                    dirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    private boolean onChangeContentBinderL1(InsetsState object, int fieldId) {
        // Bit 0x2 is in every inset mask. Id 327 sets 0x200, so only start padding (mask 0x120a)
        // reruns, and id 96 sets 0x400, so only end padding (mask 0x140a) reruns.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
            case 327: {
                synchronized (this) {
                    dirtyFlags |= 0x200L;
                }
                return true;
            }
            case 96: {
                synchronized (this) {
                    dirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    private boolean onChangeInternalCached(FactoryCache object, int fieldId) {
        // Any change of the factory cache sets 0x4, which reruns the tween block (mask 0x100c)
        // together with the alpha and button-visibility writes.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    private boolean onChangeContentBinder(ContentBinder object, int fieldId) {
        // Fields 137 and 17 reuse bits 0x2 and 0x4, the bits of the header-state and factory-cache
        // slots. That reruns the blocks that re-read headerState or defaultFactory from the item
        // and register them again.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
            case 137: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
            case 17: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    private boolean onChangeExtraData(SearchPresenter object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    private boolean onChangeBarrier(NotificationFilterViewModel object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    private boolean onChangeCaptionView(MuteStatusPage object, int fieldId) {
        // Id 170 sets 0x800, which together with 0x40 and 0x1000 forms mask 0x1840, the only block
        // that rereads statusText and updates the label.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x40L;
                }
                return true;
            }
            case 170: {
                synchronized (this) {
                    dirtyFlags |= 0x800L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Each recognized id first points its observable slot at the new object, then stores it,
        // marks its bit and requests a rebind; an unrecognized id returns false.
        boolean variableSet = true;
        if (297 == variableId) {
            updateRegistration(0, (ScrollBarFragment) variable);
            this.contentModel = (ScrollBarFragment) variable;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(297);
            requestRebind();
        } else if (371 == variableId) {
            updateRegistration(3, (ContentBinder) variable);
            this.item = (ContentBinder) variable;
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(371);
            requestRebind();
        } else if (300 == variableId) {
            updateRegistration(4, (SearchPresenter) variable);
            this.extraData = (SearchPresenter) variable;
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(300);
            requestRebind();
        } else if (299 == variableId) {
            // Barrier is only stored: no slot registration, dirty bit or rebind request follows.
            this.barrier = (NotificationFilterViewModel) variable;
        } else if (357 == variableId) {
            updateRegistration(6, (MuteStatusPage) variable);
            this.captionView = (MuteStatusPage) variable;
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            notifyPropertyChanged(357);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {

        // Copying and clearing the flags under the lock lets changes that arrive during this pass
        // set fresh bits for the next pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        boolean deleteVisibility = false;
        boolean hasStatusText = false;
        String statusTextTextView = null;
        float efEndInset = 0f;
        float labelMargin = 0f;
        float iconMargin = 0f;
        ScrollBarFragment contentModel = (ScrollBarFragment) this.contentModel;
        float efStartInset = 0f;
        ContentBinder contentModelContentBinder = this.item;
        MuteStatusPage captionView = (MuteStatusPage) this.captionView;
        float rowAlpha = 0f;
        float tweenEnterSearchProgress = 0f;
        LongClickHandler contentModelRankListener = null;
        SettingsClickListener contentModelClickListener = null;

        // Listeners are read only when the model was replaced (0x1), one of its listener fields
        // changed (0x80, 0x100) or a full rebind is pending. The setter blocks further down use
        // the same masks, so a listener left null here is never written.
        if ((dirtyFlags & 0x1181L) != 0) {
            if ((dirtyFlags & 0x1101L) != 0) {
                if (contentModel != null) {
                    contentModelRankListener = contentModel.longClickHandler;
                }
            }
            if ((dirtyFlags & 0x1081L) != 0) {
                if (contentModel != null) {
                    contentModelClickListener = contentModel.clickListener;
                }
            }
        }
        if ((dirtyFlags & 0x160eL) != 0) {
            if ((dirtyFlags & 0x1008L) != 0) {
                float efDp24 = 0f;
                if (contentModelContentBinder != null) {
                    labelMargin = contentModelContentBinder.dpToPx(20f);
                    efDp24 = contentModelContentBinder.dpToPx(24f);
                }
                // Example: if the dimension resolves to 32 px and dpToPx(24f) returns 48, the icon
                // margin is 80 px. With no item, both dp values stay 0, so the icon gets only the
                // dimension and the label gets 0.
                iconMargin = ((TextView) iconView).getResources().getDimension(R.dimen.activity_horizontal_margin) + efDp24;
            }
            if ((dirtyFlags & 0x160aL) != 0) {
                InsetsState contentModelContentBinderHeaderState = null;
                if (contentModelContentBinder != null) {
                    contentModelContentBinderHeaderState = contentModelContentBinder.headerState;
                }
                // Called even when the item or its state is null, so slot 1 always tracks the
                // state currently in use and its inset changes reach onChangeContentBinderL1.
                updateRegistration(1, contentModelContentBinderHeaderState);

                if ((dirtyFlags & 0x140aL) != 0) {
                    // A missing state contributes 0, so the end padding falls back to the plain
                    // dimension.
                    float headerEndInset = contentModelContentBinderHeaderState != null ? contentModelContentBinderHeaderState.endInset : 0f;
                    efEndInset = ((ConstraintLayout) rowLayout).getResources().getDimension(R.dimen.activity_horizontal_margin) + headerEndInset;
                }
                if ((dirtyFlags & 0x120aL) != 0) {
                    float headerStartInset = contentModelContentBinderHeaderState != null ? contentModelContentBinderHeaderState.startInset : 0f;
                    efStartInset = ((ConstraintLayout) rowLayout).getResources().getDimension(R.dimen.activity_horizontal_margin) + headerStartInset;
                }
            }
            if ((dirtyFlags & 0x100cL) != 0) {
                FactoryCache internalCachedInternalCached = null;
                if (contentModelContentBinder != null) {
                    internalCachedInternalCached = contentModelContentBinder.defaultFactory;
                }
                // Slot 2 follows the item's current factory cache so that changes to the cache
                // reach onChangeInternalCached.
                updateRegistration(2, internalCachedInternalCached);
                Tween tweenDrawerOpen = null;
                Tween tweenBlur = null;
                Tween tweenEnterSearch = null;
                if (internalCachedInternalCached != null) {
                    tweenDrawerOpen = (Tween) internalCachedInternalCached.get(Integer.valueOf(R.id.a_drawer_open));
                    tweenBlur = (Tween) internalCachedInternalCached.get(Integer.valueOf(R.id.a_blur));
                    tweenEnterSearch = (Tween) internalCachedInternalCached.get(Integer.valueOf(R.id.a_enter_search));
                }

                // Each missing tween leaves its factor at 0. With a blur value of 0.5 and a drawer
                // value of 0.8 the row alpha is 0.4, while a missing drawer or blur tween makes
                // the row fully transparent.
                float interDrawerOpenValue = tweenDrawerOpen != null ? tweenDrawerOpen.blendIntPair(1, -1) : 0f;
                Interpolation interBlur = tweenBlur != null ? tweenBlur.withEasing(EasingType.Decelerate) : null;
                float enterSearchProgress = 0f;
                // Without an enter-search tween, both progress values stay 0, so the button stays
                // visible but is drawn with alpha 0.
                if (tweenEnterSearch != null) {
                    tweenEnterSearchProgress = tweenEnterSearch.blendIntPair(1, 0);
                    enterSearchProgress = tweenEnterSearch.getProgress();
                }
                float interBlurValue = interBlur != null ? interBlur.blendIntFloat(1, 0.36f) : 0f;
                // the button is shown while entering search has not finished
                deleteVisibility = enterSearchProgress != 1.0f;
                rowAlpha = interBlurValue * interDrawerOpenValue;
            }
        }
        if ((dirtyFlags & 0x1840L) != 0) {

            if (captionView != null) {
                statusTextTextView = captionView.statusText;
            }
            // Null and empty text both count as absent, which hides the label in the block below.
            hasStatusText = !TextUtils.isEmpty(statusTextTextView);
        }
        // batch finished

        if ((dirtyFlags & 0x100cL) != 0) {

            // Only the alpha writes depend on the build SDK level; the visibility update always
            // runs.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                ((ImageButton) subtitleView).setAlpha(tweenEnterSearchProgress);
                ((ConstraintLayout) rowLayout).setAlpha(rowAlpha);
            }
            LayoutBindings.setVisibleOrGone((ImageButton) subtitleView, deleteVisibility);
        }
        if ((dirtyFlags & 0x1081L) != 0) {

            ((ImageButton) this.subtitleView).setOnClickListener(contentModelClickListener);
        }
        if ((dirtyFlags & 0x1101L) != 0) {

            ((ImageButton) this.subtitleView).setOnLongClickListener(contentModelRankListener);
        }
        if ((dirtyFlags & 0x1840L) != 0) {

            LayoutBindings.setVisibleOrGone(this.label, hasStatusText);
            TextViewBindingAdapter.setText(this.label, statusTextTextView);
        }
        // The click handler is final, so it is attached only on a full rebind and never rewired
        // afterward.
        if ((dirtyFlags & 0x1000L) != 0) {

            this.label.setOnClickListener(this.clickHandler);
        }
        // Runs under the same mask 0x1008 as the margin computation, so the values written are
        // always the ones derived in this pass, not the 0f defaults.
        if ((dirtyFlags & 0x1008L) != 0) {

            LayoutBindings.setMarginsAndSize(this.label, null, null, labelMargin, null, null, null);
            LayoutBindings.setMarginsAndSize((TextView) this.iconView, null, null, iconMargin, null, null, null);
        }
        // The start and end padding use exactly the masks under which their values were computed,
        // so the 0f defaults are never applied.
        if ((dirtyFlags & 0x120aL) != 0) {

            ViewBindingAdapter.setPaddingStart((ConstraintLayout) rowLayout, efStartInset);
        }
        if ((dirtyFlags & 0x140aL) != 0) {

            ViewBindingAdapter.setPaddingEnd((ConstraintLayout) rowLayout, efEndInset);
        }
    }

    /**
     * Ignores the position and the view. It only dismisses the search hint on the presenter set
     * through variable 300, and does nothing while none is set.
     */
    @Override
    public final void onItemClick(int position, View v) {
        SearchPresenter presenterExtraData = (SearchPresenter) this.extraData;
        boolean extraDataNonNull = (!(presenterExtraData == null));
        if (extraDataNonNull) {
            presenterExtraData.dismissSearchHint();
        }
    }
}
