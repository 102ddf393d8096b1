/*
 * Binds a selectable card: it fills the title and subtitle from an effect model, swaps a check
 * icon, shows or hides the container, and tints, rounds and raises the card with values blended by
 * a Tween picked from a cache on the content binder. All pending work lives in the dirtyFlags
 * bitmask. onFieldChange and setVariable OR in one bit per observed slot or variable, and
 * invalidateAll sets bit 0x8000. executeBindings snapshots and clears the mask under the object
 * lock, then recomputes and applies only the view properties whose masks intersect it. Every mask
 * it tests except 0x80000 includes 0x8000, so a full invalidate refreshes everything.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import app.actions.IndexedClickListener;
import app.animation.Tween;
import app.binding2.TextObservable;
import app.binding.LayoutBindings;
import app.binding.ShapeBindings;
import androidx.appcompat.content.res.AppCompatResources;
import app.model.ContentBinder;
import app.rule.AppConditionPage;
import app.rule.PollingPage;
import app.rule.RuleEditPage;
import app.rule.RuleListPage;
import app.rule.TextConditionPage;
import app.rule.TimeRangePage;
import app.rule.TransitionPage;
import app.rule.effect.EffectDetailModel;
import app.stats.FactoryCache;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.click.ClickActionHandler;

import com.mirotra.nq.R;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.flexbox.FlexboxLayoutManager;

public final class ItemCardBinding2 extends CardBaseBinding implements IndexedClickListener.OnItemClickCallback {
    /**
     * Bits: 0x1 title field, 0x8 tween cache, 0x20 position, 0x80 description, 0x100 view model,
     * 0x800 checked, 0x1000 model, 0x4000 model field 251, 0x8000 full invalidate. Slots 1, 2, 4,
     * 6, 9, 10 and 13 own 0x2, 0x4, 0x10, 0x40, 0x200, 0x400 and 0x2000. executeBindings also ORs
     * higher bits into its local copy.
     */
    public long dirtyFlags;
    /**
     * Created with this binding as its callback and id 1; executeBindings attaches it to the
     * container only on a full invalidate.
     */
    public final IndexedClickListener clickHandler;
    public final FrameLayout frameLayout;
    public final ConstraintLayout constraintLayout;

    public ItemCardBinding2(DataBindingComponent bindingComponent, View root) {
        // Collects the layout's six bound views into an array; the two nulls mean no included
        // layouts and no id-based lookups.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }

    private ItemCardBinding2(DataBindingComponent bindingComponent, View root, Object[] mapToLayout) {
        // Array positions 3, 4, 5 and 2 go to the base class, while positions 0 and 1 are kept
        // here as the frame and constraint layouts.
        super(bindingComponent, root, (ImageView) mapToLayout[3], (TextView) mapToLayout[4],
                (FrameLayout) mapToLayout[5], (TextView) mapToLayout[2]);
        // The -1 is overwritten by invalidateAll at the end of the constructor, which leaves only
        // bit 0x8000 set.
        this.dirtyFlags = -1L;
        this.icon.setTag(null);
        this.title.setTag(null);
        this.frameLayout = (FrameLayout) mapToLayout[0];
        this.frameLayout.setTag(null);
        this.constraintLayout = (ConstraintLayout) mapToLayout[1];
        this.constraintLayout.setTag(null);
        this.container.setTag(null);
        this.subtitle.setTag(null);
        // Storing the binding under R.id.dataBinding lets code that holds only the root view get
        // this binding back.
        root.setTag(R.id.dataBinding, this);
        this.clickHandler = new IndexedClickListener(this, 1);
        // Schedules the first executeBindings with every property marked.
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int n, Object listModel, int fieldId) {
        boolean handled = true;
        switch (n) {
        case 0: {
            TextObservable item = (TextObservable) listModel;
            if (fieldId == 0) {
                synchronized(this) {
                    this.dirtyFlags |= 1L;
                }
                return handled;
            }
            return false;
        }
        case 1: {
            AppConditionPage item = (AppConditionPage) listModel;
            if (fieldId == 0) {
                synchronized(this) {
                    this.dirtyFlags |= 2L;
                }
                return handled;
            }
            return false;
        }
        case 2: {
            TimeRangePage item = (TimeRangePage) listModel;
            if (fieldId == 0) {
                synchronized(this) {
                    this.dirtyFlags |= 4L;
                }
                return handled;
            }
            return false;
        }
        case 3: {
            FactoryCache item = (FactoryCache) listModel;
            if (fieldId == 0) {
                synchronized(this) {
                    this.dirtyFlags |= 8L;
                }
                return handled;
            }
            return false;
        }
        case 4: {
            TransitionPage item = (TransitionPage) listModel;
            if (fieldId == 0) {
                synchronized(this) {
                    this.dirtyFlags |= 16L;
                }
                return handled;
            }
            return false;
        }
        case 5: {
            ObservableInt item = (ObservableInt) listModel;
            if (fieldId == 0) {
                synchronized(this) {
                    this.dirtyFlags |= 32L;
                }
                return handled;
            }
            return false;
        }
        case 6: {
            PollingPage item = (PollingPage) listModel;
            if (fieldId == 0) {
                synchronized(this) {
                    this.dirtyFlags |= 64L;
                }
                return handled;
            }
            return false;
        }
        case 7: {
            TextObservable item = (TextObservable) listModel;
            if (fieldId == 0) {
                synchronized(this) {
                    this.dirtyFlags |= 128L;
                }
                return handled;
            }
            return false;
        }
        case 8: {
            ContentBinder item = (ContentBinder) listModel;
            // Field 17 on the content binder sets 0x8, the tween-cache bit, so colors, radii and
            // elevations are recomputed as if the cache itself had changed. fieldId 0 sets the
            // view-model bit 0x100 instead.
            if (fieldId != 0) {
                if (fieldId != 17) {
                    return false;
                }
                synchronized(this) {
                    this.dirtyFlags |= 8L;
                }
                return handled;
            }
            synchronized(this) {
                this.dirtyFlags |= 256L;
            }
            return true;
        }
        case 9: {
            RuleEditPage item = (RuleEditPage) listModel;
            if (fieldId == 0) {
                synchronized(this) {
                    this.dirtyFlags |= 512L;
                }
                return handled;
            }
            return false;
        }
        case 10: {
            RuleListPage item = (RuleListPage) listModel;
            if (fieldId == 0) {
                synchronized(this) {
                    this.dirtyFlags |= 1024L;
                }
                return handled;
            }
            return false;
        }
        case 11: {
            ObservableBoolean item = (ObservableBoolean) listModel;
            if (fieldId == 0) {
                synchronized(this) {
                    this.dirtyFlags |= 2048L;
                }
                return handled;
            }
            return false;
        }
        case 12: {
            EffectDetailModel item = (EffectDetailModel) listModel;
            // Field 251 on the effect model sets 0x4000. Of the executeBindings masks, only 0xD000
            // and 0xD9A9 contain it, so just onChangeListener is re-read and reattached.
            if (fieldId != 0) {
                if (fieldId != 251) {
                    return false;
                }
                synchronized(this) {
                    this.dirtyFlags |= 16384L;
                }
                return handled;
            }
            synchronized(this) {
                this.dirtyFlags |= 4096L;
            }
            return true;
        }
        case 13: {
            TextConditionPage item = (TextConditionPage) listModel;
            if (fieldId == 0) {
                synchronized(this) {
                    this.dirtyFlags |= 8192L;
                }
                return handled;
            }
            return false;
        }
        default:
            return false;
        }
    }

    @Override
    public final boolean setVariable(int n, Object o) {
        if (22 == n) {
            AppConditionPage page = (AppConditionPage) o;
        } else if (352 == n) {
            TimeRangePage page = (TimeRangePage) o;
        } else if (162 == n) {
            TransitionPage page = (TransitionPage) o;
        } else if (106 == n) {
            PollingPage page = (PollingPage) o;
        } else if (371 == n) {
            final ContentBinder itemModel = (ContentBinder) o;
            // Registering slot 8 moves the property listener to the new binder, so its later
            // changes arrive as onFieldChange case 8. requestRebind then schedules
            // executeBindings.
            this.updateRegistration(8, itemModel);
            this.viewModel = itemModel;
            synchronized (this) {
                this.dirtyFlags |= 256;
            }
            this.notifyPropertyChanged(371);
            this.requestRebind();
        } else if (289 == n) {
            RuleEditPage page = (RuleEditPage) o;
        } else if (339 == n) {
            RuleListPage page = (RuleListPage) o;
        } else if (294 == n) {
            final EffectDetailModel itemModel2 = (EffectDetailModel) o;
            // Slot 12 observes the effect model. Bit 0x1000 is in every executeBindings mask
            // except 0x8000 and 0x80000, so a new model refreshes nearly the whole card.
            this.updateRegistration(12, itemModel2);
            this.model = itemModel2;
            synchronized (this) {
                this.dirtyFlags |= 4096;
            }
            this.notifyPropertyChanged(294);
            this.requestRebind();
        } else {
            if (345 != n) {
                return false;
            }
            TextConditionPage page = (TextConditionPage) o;
        }
        return true;
    }

    @Override
    public final void onItemClick(final int n, final View view) {
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing the flags under one lock keeps any change that arrives during this
        // pass for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final ContentBinder viewModel = this.viewModel;
        final EffectDetailModel model = this.model;
        // 0x9928 is the invalidate, model, checked, view-model, position and tween-cache bits,
        // which are everything the tween or the frame elevation depends on.
        final long tweenFlags = dirtyFlags & 0x9928L;
        FactoryCache tweens;
        float largeRadius;
        float smallRadius;
        if (tweenFlags != 0L) {
            if (viewModel != null) {
                tweens = viewModel.defaultFactory;
            } else {
                tweens = null;
            }
            // The cache is re-registered on slot 3 each time this runs, so its changes set 0x8;
            // passing null drops the previous registration.
            this.updateRegistration(3, tweens);
            if ((dirtyFlags & 0x9908L) != 0L && viewModel != null) {
                // 10 dp and 16 dp, converted to pixels by the view model, become the two ends
                // blended into cornerRadius below. Both stay 0 without a view model.
                largeRadius = viewModel.dpToPx(16.0f);
                smallRadius = viewModel.dpToPx(10.0f);
            } else {
                largeRadius = 0.0f;
                smallRadius = 0.0f;
            }
        } else {
            tweens = null;
            largeRadius = 0.0f;
            smallRadius = 0.0f;
        }
        CharSequence titleText;
        float cardElevation;
        int subtitleColor;
        float cornerRadius;
        int cardColor;
        int titleColor;
        int frameElevation;
        boolean checked;
        CharSequence subtitleText;
        boolean titleVisible;
        Drawable checkDrawable;
        ClickActionHandler clickAction;
        // 0xD9A9 is the union of the title, tween, click and subtitle masks used inside this
        // block.
        if ((dirtyFlags & 0xD9A9L) != 0L) {
            if ((dirtyFlags & 0x9001L) != 0L) {
                ObservableField titleField;
                if (model != null) {
                    titleField = model.title;
                } else {
                    titleField = null;
                }
                this.updateRegistration(0, titleField);
                if (titleField != null) {
                    titleText = (CharSequence) titleField.get();
                } else {
                    titleText = null;
                }
                // A null or empty title makes titleVisible false, which later hides the title
                // view.
                titleVisible = !TextUtils.isEmpty(titleText);
            } else {
                titleText = null;
                titleVisible = false;
            }
            if (tweenFlags != 0L) {
                ObservableInt elevationOffset;
                ObservableBoolean checkedField;
                if (model != null) {
                    elevationOffset = model.position;
                    checkedField = model.checked;
                } else {
                    elevationOffset = null;
                    checkedField = null;
                }
                // Position and checked are re-registered on slots 5 and 11, so changes to either
                // set 0x20 or 0x800.
                this.updateRegistration(5, elevationOffset);
                this.updateRegistration(11, checkedField);
                int offset = elevationOffset != null ? elevationOffset.get() : 0;
                // The view model turns the checked field into the index used to pick a Tween from
                // the cache; with no view model the index is 0.
                int stateIndex = viewModel != null ? viewModel.registerObserver(checkedField) : 0;
                Tween tween;
                if (tweens != null) {
                    tween = (Tween) tweens.get(stateIndex);
                } else {
                    tween = null;
                }
                // Each property is passed to the tween as a pair: tiny then normal elevation,
                // accent then white subtitle, 10 dp then 16 dp radius, muted then accent
                // background, secondary then white-secondary title.
                if ((dirtyFlags & 0x9908L) != 0L && tween != null) {
                    cardElevation = tween.blendFloats(this.constraintLayout.getResources().getDimension(R.dimen.card_elevation_tiny),
                            this.constraintLayout.getResources().getDimension(R.dimen.card_elevation_normal));
                    subtitleColor = tween.blendInts(ViewDataBinding.getColorFromResource(subtitle, R.color.typo_text_accent), ViewDataBinding.getColorFromResource(subtitle, R.color.white));
                    cornerRadius = tween.blendFloats(smallRadius, largeRadius);
                    cardColor = tween.blendInts(ViewDataBinding.getColorFromResource(constraintLayout, R.color.backgroundMuted), ViewDataBinding.getColorFromResource(constraintLayout, R.color.typo_text_accent));
                    titleColor = tween.blendInts(ViewDataBinding.getColorFromResource(title, R.color.textColorSecondary), ViewDataBinding.getColorFromResource(title, R.color.white_secondary_text));
                } else {
                    // With no tween, or without the radius bits, all five fall back to 0, and
                    // those zeros are still applied when 0x9908 is set.
                    cardElevation = 0.0f;
                    subtitleColor = 0;
                    cardColor = 0;
                    cornerRadius = 0.0f;
                    titleColor = 0;
                }
                // raised is true once tween progress is nonzero; a missing tween counts as
                // progress 0.
                final boolean raised = (tween != null ? tween.getProgress() : 0.0f) != 0.0f;
                if (tweenFlags != 0L) {
                    dirtyFlags |= (raised ? 131072L : 65536L);
                }
                // Frame elevation is 199 or 99 minus the position. For example, progress 0.3 at
                // position 2 gives 199 - 2 = 197, while progress 0 at position 0 gives 99.
                frameElevation = (raised ? 199 : 99) - offset;
                // 0x9800 is the invalidate, model and checked bits.
                final long checkedFlags = dirtyFlags & 0x9800L;
                if (checkedFlags != 0L) {
                    if (checkedField != null) {
                        checked = checkedField.get();
                    } else {
                        checked = false;
                    }
                    if (checkedFlags != 0L) {
                        long extraFlags;
                        if (checked) {
                            extraFlags = 8388608L;
                            // Setting 0x80000 when checked is what lets the expanded value below
                            // be read from the model.
                            dirtyFlags |= 524288L;
                        }
                        else {
                            extraFlags = 4194304L;
                            dirtyFlags |= 262144L;
                        }
                        dirtyFlags |= extraFlags;
                    }
                    checkDrawable = AppCompatResources.getDrawable(this.icon.getContext(), checked ? R.drawable.ic_check_circle_24 : R.drawable.ic_check_circle_none_24);
                } else {
                    checkDrawable = null;
                    checked = false;
                }
            } else {
                frameElevation = 0;
                checkDrawable = null;
                cardElevation = 0.0f;
                subtitleColor = 0;
                checked = false;
                cardColor = 0;
                cornerRadius = 0.0f;
                titleColor = 0;
            }
            // The listener is re-read on a full invalidate, a new model, or model field 251
            // (0xD000). Otherwise clickAction stays null, but it is then not applied either.
            clickAction = (dirtyFlags & 0xD000L) != 0L && model != null ? model.onChangeListener : null;
            if ((dirtyFlags & 0x9080L) != 0L) {
                ObservableField subtitleField;
                if (model != null) {
                    subtitleField = model.description;
                } else {
                    subtitleField = null;
                }
                this.updateRegistration(7, subtitleField);
                if (subtitleField != null) {
                    subtitleText = (CharSequence) subtitleField.get();
                } else {
                    subtitleText = null;
                }
            } else {
                subtitleText = null;
            }
        } else {
            frameElevation = 0;
            clickAction = null;
            cardElevation = 0.0f;
            subtitleColor = 0;
            checked = false;
            cardColor = 0;
            cornerRadius = 0.0f;
            titleColor = 0;
            subtitleText = null;
            titleText = null;
            checkDrawable = null;
            titleVisible = false;
        }
        // expanded comes from model.shouldRequestLayout only when 0x80000 was set above, that is
        // when the item is checked in this pass.
        boolean expanded = (dirtyFlags & 0x80000L) != 0L && model != null ? model.shouldRequestLayout : false;
        final long flexFlags = dirtyFlags & 0x9800L;
        float flexFactor;
        if (flexFlags != 0L) {
            // An unchecked item is never expanded. So flexFactor is 1.0 only when checked and
            // shouldRequestLayout are both true, and 0.5 otherwise.
            if (!checked) {
                expanded = false;
            }
            if (flexFlags != 0L) {
                dirtyFlags |= (expanded ? 2097152L : 1048576L);
            }
            flexFactor = (expanded ? 1.0f : 0.5f);
        } else {
            flexFactor = 0.0f;
        }
        if ((dirtyFlags & 0xD000L) != 0L) {
            this.icon.setOnClickListener(clickAction);
            this.constraintLayout.setOnClickListener(clickAction);
        }
        if ((dirtyFlags & 0x9800L) != 0L) {
            this.icon.setImageDrawable(checkDrawable);
            final View frameLayout = this.frameLayout;
            final Float boxedFactor = flexFactor;
            // The flex basis is set only when the frame's parent is a FlexboxLayoutManager list or
            // a FlexboxLayout; other parents keep their layout params unchanged. boxedFactor is
            // autoboxed from a primitive and is never null here.
            final ViewGroup.LayoutParams layoutParams = frameLayout.getLayoutParams();
            if (layoutParams instanceof FlexboxLayoutManager.LayoutParams) {
                final FlexboxLayoutManager.LayoutParams layoutParams2 = (FlexboxLayoutManager.LayoutParams)layoutParams;
                if (boxedFactor != null) {
                    layoutParams2.setFlexBasisPercent(boxedFactor);
                }
            }
            else if (layoutParams instanceof FlexboxLayout.LayoutParams) {
                final FlexboxLayout.LayoutParams layoutParams3 = (FlexboxLayout.LayoutParams)layoutParams;
                if (boxedFactor != null) {
                    layoutParams3.setFlexBasisPercent(boxedFactor);
                }
            }
            // The container is shown only for a checked item and is removed from the layout
            // otherwise.
            LayoutBindings.setVisibleOrGone(this.container, checked);
        }
        if ((dirtyFlags & 0x9001L) != 0L) {
            LayoutBindings.setVisibleOrGone(this.title, titleVisible);
            TextViewBindingAdapter.setText(this.title, titleText);
        }
        if ((dirtyFlags & 0x9908L) != 0L) {
            this.title.setTextColor(titleColor);
            ShapeBindings.applyShapeStyle(this.constraintLayout, null, 0.0f, 0.0f, 0.0f, 0.0f, cornerRadius, 0.0f, 0.0f, 0.0f, cardColor);
            this.subtitle.setTextColor(subtitleColor);
            // View.setElevation exists from API 21, so older platforms skip the elevation.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.constraintLayout.setElevation(cardElevation);
            }
        }
        if ((dirtyFlags & 0x9928L) != 0L && ViewDataBinding.getBuildSdkInt() >= 21) {
            this.frameLayout.setElevation(frameElevation);
        }
        // 0x8000 is the only bit in this mask, so the container's click handler is attached only
        // on a full invalidate.
        if ((dirtyFlags & 0x8000L) != 0L) {
            this.container.setOnClickListener(this.clickHandler);
        }
        if ((dirtyFlags & 0x9080L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitle, subtitleText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 32768L;
        }
        requestRebind();
    }
}
