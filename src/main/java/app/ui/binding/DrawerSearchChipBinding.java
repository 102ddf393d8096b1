/*
 * Binds a drawer search chip: a frame holding a container with two included overflow-menu bindings
 * and a rotating more button. Setters and observable callbacks only set bits in dirtyFlags and
 * request a rebind. executeBindings later takes a snapshot of those bits, reads the item and
 * model, re-registers each nested observable it touches, and updates only the views whose mask
 * meets the snapshot. Container visibility follows the item's action-rule count and rule limit,
 * while translation and padding follow the toggle state, tweens and header insets. The included
 * menus are executed after the parent's own view updates.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.TooltipCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import app.animation.Interpolation;
import app.animation.Tween;
import app.binding.LayoutBindings;
import app.binding.ShapeBindings;
import app.binding2.TextObservable;
import app.chartdata.RuleListFragment;
import app.model.ContentBinder;
import itemstate.ItemViewModel;
import androidx.databinding.adapters.ViewBindingAdapter;
import app.stats.FactoryCache;
import app.stats.InsetsState;
import app.ui.click.ClickActionHandler;
import app.ui.click.DrawableHolder;

import com.mirotra.nq.R;

public final class DrawerSearchChipBinding extends AnalyticsHost {
    
    /**
     * View index 1 hosts two copies of the same overflow-menu layout, mapped into binding slots 3
     * and 4; the 5 matches the count passed to mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludedLayouts;
    
    static {
        sIncludedLayouts = new ViewDataBinding.IncludedLayouts(5);
        sIncludedLayouts.setIncludes(1, new String[]{"include_main_drawer_search_chip_overflow_menu", "include_main_drawer_search_chip_overflow_menu"}, new int[]{3, 4}, new int[]{R.layout.include_main_drawer_search_chip_overflow_menu, R.layout.include_main_drawer_search_chip_overflow_menu});
    }
    
    public final FrameLayout frameLayout;
    public final ItemBinding overflowMenuBinding;
    public final ItemBinding secondOverflowMenuBinding;
    public final ImageButton moreButton;
    /**
     * Bits 0x1 to 0x200 follow the ten observable slots, in slot order, and the item and model
     * setters. 0x400 marks one header-inset property and 0x800 a full invalidation. 0x1000 to
     * 0x8000 are scratch bits set inside executeBindings. The -1 start is replaced by
     * invalidateAll in the constructor.
     */
    public long dirtyFlags = -1;
    
    public DrawerSearchChipBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, DrawerSearchChipBinding.sIncludedLayouts, null));
    }
    
    private DrawerSearchChipBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, (LinearLayout) bindings[1]);
        // Tags that mapBindings used to locate these views are cleared once the views are
        // captured.
        super.container.setTag(null);
        (this.frameLayout = (FrameLayout) bindings[0]).setTag(null);
        if ((this.overflowMenuBinding = (ItemBinding) bindings[3]) != null) {
            this.setContainedBinding(this.overflowMenuBinding);
        }
        if ((this.secondOverflowMenuBinding = (ItemBinding) bindings[4]) != null) {
            this.setContainedBinding(this.secondOverflowMenuBinding);
        }
        this.moreButton = (ImageButton) bindings[2];
        this.moreButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }
    
    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // localFieldId is the slot given to updateRegistration and fieldId the changed property,
        // where 0 means the whole object changed. Returning true asks the framework to schedule a
        // rebind; false means the change is ignored here.
        switch (localFieldId) {
            case 0: {
                final InsetsState headerState = (InsetsState) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x1L;
                        return true;
                    }
                }
                // Only property 35 of the header state gets its own bit, 0x400, which is tested by
                // the outer model mask 0xe5b and the padding mask 0xc11.
                if (fieldId == 35) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x400L;
                        return true;
                    }
                }
                return false;
            }
            case 1: {
                final FactoryCache defaultFactory = (FactoryCache) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x2L;
                        return true;
                    }
                }
                return false;
            }
            case 2: {
                final TextObservable contentDescription = (TextObservable) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x4L;
                        return true;
                    }
                }
                return false;
            }
            case 3: {
                final RuleListFragment item = (RuleListFragment) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x8L;
                        return true;
                    }
                }
                return false;
            }
            case 4: {
                final ContentBinder model = (ContentBinder) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x10L;
                        return true;
                    }
                }
                // Model properties 17 and 137 reuse the bits of the default factory and header
                // state, so either change reruns the same work as replacing those objects.
                if (fieldId == 17) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x2L;
                        return true;
                    }
                }
                if (fieldId == 137) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x1L;
                        return true;
                    }
                }
                return false;
            }
            case 5: {
                final ObservableInt actionRules = (ObservableInt) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x20L;
                        return true;
                    }
                }
                return false;
            }
            case 6: {
                final ObservableBoolean visible = (ObservableBoolean) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x40L;
                        return true;
                    }
                }
                return false;
            }
            case 7: {
                final ObservableInt maxField = (ObservableInt) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x80L;
                        return true;
                    }
                }
                return false;
            }
            case 8: {
                final ObservableField drawable = (ObservableField) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x100L;
                        return true;
                    }
                }
                return false;
            }
            case 9: {
                final ObservableInt heightField = (ObservableInt) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x200L;
                        return true;
                    }
                }
                return false;
            }
            default: {
                return false;
            }
        }
    }
    
    @Override
    public final boolean setVariable(final int variableId, final Object o) {
        // Variable ids 113 and 371 are the item and model; any other id returns false, so the
        // caller knows this layout has no such variable.
        boolean b = true;
        if (113 == variableId) {
            this.setItem((RuleListFragment) o);
        } else if (371 == variableId) {
            this.setModel((ContentBinder) o);
        } else {
            b = false;
        }
        return b;
    }
    
    @Override
    public final void setItem(final RuleListFragment item) {
        // Re-registering slot 3 moves the change listener from the old item to the new one, or
        // drops it when item is null.
        this.updateRegistration(3, item);
        super.item = item;
        synchronized (this) {
            this.dirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(113);
        super.requestRebind();
    }
    
    @Override
    public final void setModel(final ContentBinder model) {
        this.updateRegistration(4, model);
        super.model = model;
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(371);
        super.requestRebind();
    }
    
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock, so a change that arrives while views
        // are being updated sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final RuleListFragment item = super.item;
        final ContentBinder model = super.model;
        boolean hasManyActionRules;
        ItemViewModel sortState;
        DrawableHolder toggleState;
        CharSequence stateHolder;
        ObservableBoolean visible;
        boolean visibleValue;
        Drawable drawable;
        ItemViewModel ruleState;
        itemBlock:
        {
            // 0xbfe is the union of the item-side masks used below; when none of its bits is set,
            // the item is not read at all.
            if ((dirtyFlags & 0xbfeL) != 0L) {
                // 0x8a8 covers the item, its action-rule count, the rule-limit field and full
                // invalidation, which together decide container visibility.
                final long actionRulesDirty = dirtyFlags & 0x8a8L;
                if (actionRulesDirty != 0L) {
                    ObservableInt actionRules;
                    if (item != null) {
                        actionRules = item.actionRules;
                    } else {
                        actionRules = null;
                    }
                    // The count's ObservableInt is re-registered on every pass, so the listener
                    // follows whichever instance the current item holds, or is dropped for a null
                    // item.
                    this.updateRegistration(5, actionRules);
                    // With a count of 4 the container is shown outright and the rule limit is
                    // never read. With 3 or fewer, or a null item that reads as 0, the limit check
                    // under bit 0x1000 decides.
                    hasManyActionRules = (actionRules != null ? actionRules.get() : 0) > 3;
                    // Bits 0x1000/0x2000 select which branch of the visibility condition is evaluated below.
                    if (actionRulesDirty != 0L) {
                        if (hasManyActionRules) {
                            dirtyFlags |= 0x2000L;
                        } else {
                            dirtyFlags |= 0x1000L;
                        }
                    }
                } else {
                    hasManyActionRules = false;
                }
                if ((dirtyFlags & 0x808L) != 0L && item != null) {
                    ruleState = item.ruleState;
                    sortState = item.sortState;
                } else {
                    ruleState = null;
                    sortState = null;
                }
                if ((dirtyFlags & 0xb5eL) != 0L) {
                    if (item != null) {
                        toggleState = item.toggleState;
                    } else {
                        toggleState = null;
                    }
                    if ((dirtyFlags & 0x80cL) != 0L) {
                        ObservableField contentDescription;
                        if (toggleState != null) {
                            contentDescription = toggleState.stateHolder;
                        } else {
                            contentDescription = null;
                        }
                        // The description field is observed through slot 2, so a change to its
                        // text sets 0x4 and reruns only the description and tooltip updates.
                        this.updateRegistration(2, contentDescription);
                        if (contentDescription != null) {
                            stateHolder = (CharSequence) contentDescription.get();
                        } else {
                            stateHolder = null;
                        }
                    } else {
                        stateHolder = null;
                    }
                    final long visibleDirty = dirtyFlags & 0xa5aL;
                    if (visibleDirty != 0L) {
                        if (toggleState != null) {
                            visible = toggleState.state;
                        } else {
                            visible = null;
                        }
                        // Observing the visibility boolean in slot 6 means a toggle sets 0x40,
                        // which is in both the translation mask 0xa5a and the rotation mask 0x85a.
                        this.updateRegistration(6, visible);
                        if (visible != null) {
                            visibleValue = visible.get();
                        } else {
                            visibleValue = false;
                        }
                        // Bits 0x4000/0x8000 select which branch of the translation condition is evaluated below.
                        if (visibleDirty != 0L) {
                            if (visibleValue) {
                                dirtyFlags |= 0x8000L;
                            } else {
                                dirtyFlags |= 0x4000L;
                            }
                        }
                    } else {
                        visibleValue = false;
                        visible = null;
                    }
                    if ((dirtyFlags & 0x908L) != 0L) {
                        ObservableField icon;
                        if (toggleState != null) {
                            icon = toggleState.drawable;
                        } else {
                            icon = null;
                        }
                        this.updateRegistration(8, icon);
                        if (icon != null) {
                            drawable = (Drawable) icon.get();
                            // Leaving the block here keeps the computed drawable and the other
                            // toggle values from the reset that follows it.
                            break itemBlock;
                        }
                    }
                    drawable = null;
                    break itemBlock;
                }
            } else {
                hasManyActionRules = false;
                ruleState = null;
                sortState = null;
            }
            // Reached when no toggle-related bit is dirty. The toggle values are reset, while
            // hasManyActionRules, ruleState and sortState keep whatever the item branch set.
            stateHolder = null;
            drawable = null;
            toggleState = null;
            visibleValue = false;
            visible = null;
        }
        float rotation;
        FactoryCache defaultFactory;
        float insetOffset;
        float frameTranslation;
        ObservableInt heightField;
        int height;
        // 0xe5b gathers every bit that feeds a model-derived value: header insets, factory tweens,
        // the rotation key and the container height.
        if ((dirtyFlags & 0xe5bL) != 0L) {
            final long rotationDirty = dirtyFlags & 0x85aL;
            // The key is obtained from the model only when rotation must be recomputed; it later
            // selects the tween that drives the button's rotation.
            final int stateKey = rotationDirty != 0L && model != null ? model.registerObserver(visible) : 0;
            if ((dirtyFlags & 0xc11L) != 0L) {
                InsetsState headerState;
                float dpToPx;
                if (model != null) {
                    headerState = model.headerState;
                    dpToPx = model.dpToPx(8.0f);
                } else {
                    dpToPx = 0.0f;
                    headerState = null;
                }
                // Header state is observed in slot 0, so inset changes set 0x1 and rerun the
                // padding step.
                this.updateRegistration(0, headerState);
                // Right padding is the header's right inset plus eight dp as converted by the
                // model. With a right inset of 24 and dpToPx(8) returning 16, the padding is 40; a
                // null model gives 0.
                insetOffset = (headerState != null ? headerState.right : 0.0f) + dpToPx;
            } else {
                insetOffset = 0.0f;
            }
            float pageProgress;
            float drawerProgress;
            if ((dirtyFlags & 0xa5aL) != 0L) {
                if (model != null) {
                    defaultFactory = model.defaultFactory;
                } else {
                    defaultFactory = null;
                }
                // The factory is observed in slot 1, so a change to it sets 0x2, which lies in the
                // frame, translation and rotation masks.
                this.updateRegistration(1, defaultFactory);
                if ((dirtyFlags & 0xa12L) != 0L) {
                    Tween tween;
                    Tween tween2;
                    if (defaultFactory != null) {
                        // Both tweens are fetched by view id. A missing factory or tween leaves
                        // its progress at 0, which puts the frame a full height down.
                        tween = (Tween) defaultFactory.get(R.id.a_rules_vp_page);
                        tween2 = (Tween) defaultFactory.get(R.id.a_drawer_select);
                    } else {
                        tween2 = null;
                        tween = null;
                    }
                    Interpolation interpolation;
                    if (tween != null) {
                        interpolation = tween.forKey(1);
                    } else {
                        interpolation = null;
                    }
                    Interpolation interpolation2;
                    if (tween2 != null) {
                        interpolation2 = tween2.forKey(0);
                    } else {
                        interpolation2 = null;
                    }
                    pageProgress = interpolation != null ? interpolation.blendIntPair(0, 1) : 0.0f;
                    drawerProgress = interpolation2 != null ? interpolation2.blendIntPair(0, 1) : 0.0f;
                } else {
                    drawerProgress = 0.0f;
                    pageProgress = 0.0f;
                }
                if (rotationDirty != 0L) {
                    Interpolation interpolation3;
                    if (defaultFactory != null) {
                        interpolation3 = (Tween) defaultFactory.get(stateKey);
                    } else {
                        interpolation3 = null;
                    }
                    if (interpolation3 != null) {
                        // The button rotation is blended between 0 and 180 by the tween keyed by
                        // stateKey; with no tween it is 0.
                        rotation = interpolation3.blendIntPair(0, 180);
                    } else {
                        rotation = 0.0f;
                    }
                } else {
                    rotation = 0.0f;
                }
            } else {
                defaultFactory = null;
                drawerProgress = 0.0f;
                pageProgress = 0.0f;
                rotation = 0.0f;
            }
            if ((dirtyFlags & 0xa12L) != 0L) {
                if (model != null) {
                    // Container height comes from an ObservableInt tracked for the container and
                    // observed in slot 9, so size changes set 0x200 and move the frame again.
                    heightField = ContentBinder.trackHeight(super.container);
                } else {
                    heightField = null;
                }
                this.updateRegistration(9, heightField);
                if (heightField != null) {
                    height = heightField.get();
                } else {
                    height = 0;
                }
                final float heightValue = height;
                // This equals height × (1 − page × drawer). Height 120 with page progress 1 and
                // drawer progress 0.5 gives 120 − 60 = 60; if either progress is 0, the frame sits
                // a full height down.
                frameTranslation = heightValue - pageProgress * heightValue * drawerProgress;
            } else {
                frameTranslation = 0.0f;
                heightField = null;
                height = 0;
            }
        } else {
            defaultFactory = null;
            insetOffset = 0.0f;
            rotation = 0.0f;
            frameTranslation = 0.0f;
            heightField = null;
            height = 0;
        }
        float scrollTranslation;
        // Bit 0x4000 is set only when the visibility boolean was read as false, so the scroll
        // tween is evaluated only for the hidden state.
        if ((dirtyFlags & 0x4000L) != 0L) {
            Interpolation interpolation4;
            if (defaultFactory != null) {
                interpolation4 = (Tween) defaultFactory.get(R.id.a_filter_rules_rv_scroll_down);
            } else {
                interpolation4 = null;
            }
            if (model != null) {
                // The height is read again here because the frame mask may have been clean,
                // leaving heightField null above.
                heightField = ContentBinder.trackHeight(super.container);
            }
            this.updateRegistration(9, heightField);
            final int scrollHeight = heightField != null ? heightField.get() : height;
            if (interpolation4 != null) {
                scrollTranslation = interpolation4.blendIntPair(scrollHeight, 0);
            } else {
                scrollTranslation = 0.0f;
            }
        } else {
            scrollTranslation = 0.0f;
        }
        boolean hasRuleLimit;
        // Bit 0x1000 is set only when the action-rule count is 3 or fewer, so the rule-limit field
        // is read and observed only then.
        if ((dirtyFlags & 0x1000L) != 0L) {
            if (item != null) {
                // ruleState is read again because the first block assigns it only when 0x808 is
                // dirty, which need not hold when only the count changed.
                ruleState = item.ruleState;
            }
            ObservableInt maxField;
            if (ruleState != null) {
                maxField = ruleState.selectedIndexField;
            } else {
                maxField = null;
            }
            this.updateRegistration(7, maxField);
            // The limit counts as set unless the field holds Integer.MAX_VALUE; a null rule state
            // reads as 0 and so also counts as set.
            hasRuleLimit = (maxField != null ? maxField.get() : 0) != Integer.MAX_VALUE;
        } else {
            hasRuleLimit = false;
        }
        final long actionRulesDirty = dirtyFlags & 0x8a8L;
        // The container is visible when there are more than three action rules or a rule limit.
        // The value is applied only under the same mask, so its false default never reaches the
        // view.
        final boolean containerVisible = actionRulesDirty != 0L ? (hasManyActionRules ? true : hasRuleLimit) : false;
        final long visibleDirty = dirtyFlags & 0xa5aL;
        // A hidden toggle slides the container by the scroll tween's value; a shown one returns it
        // to 0.
        final float containerTranslation = visibleDirty != 0L ? (!visibleValue ? scrollTranslation : 0.0f) : 0.0f;
        if (actionRulesDirty != 0L) {
            LayoutBindings.setVisibleOrGone(super.container, containerVisible);
        }
        if (visibleDirty != 0L && ViewDataBinding.getBuildSdkInt() >= 11) {
            super.container.setTranslationY(containerTranslation);
        }
        if ((dirtyFlags & 0xc11L) != 0L) {
            ViewBindingAdapter.setPaddingRight(super.container, insetOffset);
        }
        if ((dirtyFlags & 0x800L) != 0L) {
            final LinearLayout container = super.container;
            // The muted background shape depends on no variable, so it is applied only on full
            // invalidation.
            ShapeBindings.applyShapeStyle(container, null, 0.0f, 0.0f, 0.0f, 0.0f, null, 0.0f, 0.0f, 0.0f, ViewDataBinding.getColorFromResource(container, R.color.background_muted));
        }
        if ((dirtyFlags & 0xa12L) != 0L && ViewDataBinding.getBuildSdkInt() >= 11) {
            this.frameLayout.setTranslationY(frameTranslation);
        }
        if ((dirtyFlags & 0x810L) != 0L) {
            // Both menus share the model as config but receive different presenters below: the
            // first gets the item's sort state and the second its rule state.
            this.overflowMenuBinding.setConfig(model);
            this.secondOverflowMenuBinding.setConfig(model);
        }
        if ((dirtyFlags & 0x808L) != 0L) {
            this.overflowMenuBinding.setPresenter(sortState);
            this.secondOverflowMenuBinding.setPresenter(ruleState);
            final View moreButton = this.moreButton;
            // A new click handler wraps the current toggle state each time the item changes, so
            // the button never keeps the toggle state of a replaced item.
            moreButton.setOnClickListener(new ClickActionHandler(0, toggleState));
        }
        if ((dirtyFlags & 0x80cL) != 0L) {
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.moreButton.setContentDescription(stateHolder);
            }
            TooltipCompat.setTooltipText(this.moreButton, stateHolder);
        }
        if ((dirtyFlags & 0x908L) != 0L) {
            this.moreButton.setImageDrawable(drawable);
        }
        if ((dirtyFlags & 0x85aL) != 0L && ViewDataBinding.getBuildSdkInt() >= 11) {
            this.moreButton.setRotation(rotation);
        }
        // Included bindings are executed after this pass has given them config and presenters, so
        // they bind with the values just set.
        ViewDataBinding.executeBindingsOn(this.overflowMenuBinding);
        ViewDataBinding.executeBindingsOn(this.secondOverflowMenuBinding);
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return this.overflowMenuBinding.hasPendingBindings() || this.secondOverflowMenuBinding.hasPendingBindings();
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x800 alone is enough because every mask tested in executeBindings contains it; the
            // scratch bits are then derived during that pass.
            this.dirtyFlags = 2048;
        }
        this.overflowMenuBinding.invalidateAll();
        this.secondOverflowMenuBinding.invalidateAll();
        this.requestRebind();
    }
}
