/*
 * Binds one notification history row. setVariable and onFieldChange record which inputs changed as
 * bits in a long dirtyFlags mask, and executeBindings later reads that mask to recompute only the
 * affected values. From a NotificationHistoryItem, a ContentBinder and several page models it
 * derives click listeners, mute-blended colours, elevation, horizontal offsets and content
 * visibility, and applies them to the row's views. It also forwards the models to an icon include,
 * a card-content include and a lazily inflated view stub. Bit 0x100000, set by invalidateAll,
 * appears in nearly every mask, so a full invalidate recomputes everything.
 */
package app.ui.binding;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ViewDataBinding;

import app.animation.Interpolation;
import app.animation.Tween;
import app.binding.LayoutBindings;
import app.binding2.StringObservable;
import app.pkg.PackageUser;
import app.chartdata.MainTabsPage;
import app.chartdata.MuteStatusPage;
import app.chartdata.RecyclerScreen;
import app.chartdata.ScrollBarFragment;
import app.chartdata.SearchPresenter;
import app.model.ContentBinder;
import app.notification5.NotificationRecord;
import app.stats.FactoryCache;
import app.stats.InsetsState;
import app.stats.ScaledItem;
import notification.history.NotificationClickListener;
import notification.history.NotificationHistoryItem;
import notification.history.NotificationLongClickListener;
import palette.ColorScheme2;

import com.mirotra.nq.R;

/**
 * 推送历史
 */
public final class NotificationHistoryItemBinding extends OverflowMenuBinding {
    /**
     * Six bound objects in all: indices 0 to 3 are views or the stub, and 4 and 5 are the two
     * included layouts' bindings.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS =
            new ViewDataBinding.IncludedLayouts(6);
    public static final SparseIntArray VIEWS_BY_ID;

    static {
        // The include sitting inside bound view 1 becomes binding index 4, and the include inside
        // view 2 becomes index 5; the constructor casts those two slots to iconBinding and
        // cardContentBinding.
        INCLUDED_LAYOUTS.setIncludes(1, new String[]{"rv_include_notification_history_icon"}, new int[]{4},
                new int[]{R.layout.rv_include_notification_history_icon});
        INCLUDED_LAYOUTS.setIncludes(2, new String[]{"include_rv_notification_history_card_content"},
                new int[]{5}, new int[]{R.layout.include_rv_notification_history_card_content});
        VIEWS_BY_ID = new SparseIntArray();
        // The view stub has an id rather than a binding tag, so it is mapped to index 3 through
        // this id table.
        VIEWS_BY_ID.put(R.id.expanded_card_vs, 3);
    }

    public final ImageBinding iconBinding;
    public final StatusPanelBinding cardContentBinding;

    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x100000;
     * all access goes through synchronized(this).
     */
    public long dirtyFlags = -1L;

    public NotificationHistoryItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root once and fills a six-slot array laid out by INCLUDED_LAYOUTS
        // and VIEWS_BY_ID.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDED_LAYOUTS, VIEWS_BY_ID));
    }

    // The views are mapped once, before the superclass is constructed.
    private NotificationHistoryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (FrameLayout) bindings[2],
                new androidx.databinding.ViewStubProxy((ViewStub) bindings[3]),
                (FrameLayout) bindings[1],
                (RelativeLayout) bindings[0]);
        // Clears the tags the layout used for view lookup, now that the views have been mapped.
        this.container.setTag(null);
        // Links the stub proxy to this binding so that a layout it inflates later can hook into
        // this binding.
        this.viewStub.setContainingBinding(this);
        this.contentFrame.setTag(null);
        this.iconBinding = (ImageBinding) bindings[4];
        // Each include is registered as a contained binding only when mapping found it, so a null
        // slot is skipped rather than linked.
        if (this.iconBinding != null) {
            setContainedBinding(iconBinding);
        }
        this.cardContentBinding = (StatusPanelBinding) bindings[5];
        if (this.cardContentBinding != null) {
            setContainedBinding(cardContentBinding);
        }
        this.menuLayout.setTag(null);
        // Tagging the root with this binding lets it be found again from the row's view.
        root.setTag(R.id.dataBinding, this);
        // Sets the full-refresh bit and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Takes a snapshot of the mask and clears it under the lock, so any change arriving during
        // this pass sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Copies the fields into locals so that one pass works against one set of models even if
        // setVariable runs concurrently.
        ScrollBarFragment toggleModel = this.toggleModel;
        NotificationHistoryItem overflowMenuState = this.overflowMenuState;
        MainTabsPage headerModel = this.headerModel;
        ContentBinder itemViewModel = this.itemViewModel;
        RecyclerScreen labelModel = this.labelModel;
        SearchPresenter detailModel = this.detailModel;
        MuteStatusPage sortModel = this.sortModel;

        boolean sortByPost;
        // 0x104001 is full refresh (0x100000), toggleModel's field 146 (0x4000) or toggleModel
        // replaced (0x1); when none of these is set, sortByPost starts as false and may be read
        // again below.
        if ((dirtyFlags & 0x104001L) != 0L && toggleModel != null) {
            sortByPost = toggleModel.sortByPost;
        } else {
            sortByPost = false;
        }

        PackageUser category;
        float swipeOffset;
        int position;
        int backgroundColor;
        int primaryColor;
        int secondaryColor;
        int mutedBackgroundColor;
        int mutedPrimaryColor;
        int mutedSecondaryColor;
        NotificationLongClickListener onDismissListener;
        NotificationClickListener onSwipeListener;
        String recordKey;
        // 0x17a172 is the union of the five overflowMenuState masks below, so when none of them is
        // dirty every derived value takes its zero default in the else branch.
        if ((dirtyFlags & 0x17a172L) != 0L) {
            // 0x140142 covers the item replaced (0x2), the item's field 335 (0x40000),
            // itemViewModel (0x100) and its factory (0x40): the same inputs as cardTranslationX,
            // which consumes category and swipeOffset.
            if ((dirtyFlags & 0x140142L) != 0L && overflowMenuState != null) {
                category = overflowMenuState.getCategory();
                swipeOffset = overflowMenuState.swipeOffset;
            } else {
                category = null;
                swipeOffset = 0.0F;
            }
            ColorScheme2 imageLoader;
            // 0x120122 covers the item, its field 57 (0x20000), itemViewModel and defaultFactory
            // (0x20), the inputs of the blended colours.
            if ((dirtyFlags & 0x120122L) != 0L && overflowMenuState != null) {
                imageLoader = overflowMenuState.colorScheme;
            } else {
                imageLoader = null;
            }
            // With no colour scheme, all six colours fall to 0, so the blends and tints below work
            // on zero values.
            if (imageLoader != null) {
                primaryColor = imageLoader.primaryColor;
                secondaryColor = imageLoader.secondaryColor;
                mutedBackgroundColor = imageLoader.mutedBackgroundColor;
                backgroundColor = imageLoader.backgroundColor;
                mutedPrimaryColor = imageLoader.mutedPrimaryColor;
                mutedSecondaryColor = imageLoader.mutedSecondaryColor;
            } else {
                mutedPrimaryColor = 0;
                secondaryColor = 0;
                mutedSecondaryColor = 0;
                primaryColor = 0;
                mutedBackgroundColor = 0;
                backgroundColor = 0;
            }
            // 0x110002 (item replaced or its field 193) drives only the long-click listener.
            if ((dirtyFlags & 0x110002L) != 0L && overflowMenuState != null) {
                onDismissListener = overflowMenuState.onDismissListener;
            } else {
                onDismissListener = null;
            }
            // 0x102132 adds sortModel (0x2000) and slot 4 (0x10) to the item bits, because the
            // record key feeds the selected test and the position feeds the swipe lookup.
            if ((dirtyFlags & 0x102132L) != 0L) {
                NotificationRecord record;
                if (overflowMenuState != null) {
                    record = overflowMenuState.notification;
                    // The adapter position is used below as the key for the per-row swipe tween.
                    position = overflowMenuState.getAdapterPosition();
                } else {
                    record = null;
                    position = 0;
                }
                if (record != null) {
                    recordKey = record.key;
                } else {
                    recordKey = null;
                }
            } else {
                recordKey = null;
                position = 0;
            }
            // 0x108002 (item replaced or its field 192) drives only the click listener.
            if ((dirtyFlags & 0x108002L) != 0L && overflowMenuState != null) {
                onSwipeListener = overflowMenuState.onSwipeListener;
            } else {
                onSwipeListener = null;
            }
        } else {
            onSwipeListener = null;
            recordKey = null;
            category = null;
            onDismissListener = null;
            mutedBackgroundColor = 0;
            mutedSecondaryColor = 0;
            primaryColor = 0;
            secondaryColor = 0;
            backgroundColor = 0;
            mutedPrimaryColor = 0;
            swipeOffset = 0.0F;
            position = 0;
        }

        boolean pastHeader;
        boolean swiping;
        float cardTranslationX;
        float trackWidth;
        int blendedPrimaryColor;
        int blendedSecondaryColor;
        int blendedBackgroundColor;
        float trackHeight;
        float baseElevation;
        float contentTranslationX;
        // 0x1e6dfb is the union of every mask that reads itemViewModel or its observables; when
        // none is dirty, the else branch zeroes all geometry, colour and elevation values.
        if ((dirtyFlags & 0x1e6dfbL) != 0L) {
            // 0x184909 covers toggleModel (0x1, 0x4000), itemViewModel (0x100), headerState (0x8,
            // 0x80000) and the tracked menu-layout Y (0x800).
            long headerDirty = dirtyFlags & 0x184909L;
            if (headerDirty != 0L) {
                ObservableFloat menuLayoutY;
                InsetsState headerState;
                if (itemViewModel != null) {
                    headerState = itemViewModel.headerState;
                    menuLayoutY = ContentBinder.trackY(this.menuLayout);
                } else {
                    menuLayoutY = null;
                    headerState = null;
                }
                // Re-points slots 3 and 11 at the current objects on every pass, so replacing
                // itemViewModel moves observation to its new header state and Y value.
                updateRegistration(3, headerState);
                updateRegistration(11, menuLayoutY);
                float headerStateLeft = headerState != null ? headerState.left : 0.0F;
                // The row counts as past the header when its tracked Y is at or beyond
                // headerState.left; for example, Y 120 against left 96 gives true. A missing value
                // reads as 0, and 0 >= 0 also gives true.
                pastHeader = (menuLayoutY != null ? menuLayoutY.get() : 0.0F) >= headerStateLeft;
                if (headerDirty != 0L) {
                    if (pastHeader) {
                        // 0x200000 marks the not-past-header case; further down it makes
                        // sortByPost get read for the (pastHeader || sortByPost) visibility test.
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }
            } else {
                pastHeader = false;
            }
            Tween scrollOpenTween;
            // 0x122132 is the union of the colour, elevation and content-offset masks, all of
            // which need defaultFactory.
            if ((0x122132L & dirtyFlags) != 0L) {
                FactoryCache defaultFactory;
                if (itemViewModel != null) {
                    defaultFactory = itemViewModel.defaultFactory;
                } else {
                    defaultFactory = null;
                }
                updateRegistration(5, defaultFactory);
                Tween muteTween;
                if (defaultFactory != null) {
                    // The factory returns untyped objects, so the casts to Tween and Interpolation
                    // rely on what it stores under each id.
                    muteTween = (Tween) defaultFactory.get(R.id.a_mute);
                } else {
                    muteTween = null;
                }
                // Each colour moves from its normal value toward its muted value, by the mute
                // tween's blend.
                if ((dirtyFlags & 0x120122L) != 0L && muteTween != null) {
                    blendedSecondaryColor = muteTween.blendInts(secondaryColor, mutedSecondaryColor);
                    blendedBackgroundColor = muteTween.blendInts(backgroundColor, mutedBackgroundColor);
                    blendedPrimaryColor = muteTween.blendInts(primaryColor, mutedPrimaryColor);
                } else {
                    blendedBackgroundColor = 0;
                    blendedSecondaryColor = 0;
                    blendedPrimaryColor = 0;
                }
                long elevationDirty = dirtyFlags & 0x102132L;
                if (elevationDirty != 0L) {
                    float muteElevation = muteTween != null
                            ? muteTween.blendIntFloat(0,
                            -this.container.getResources().getDimension(R.dimen.card_elevation_normal))
                            : 0.0F;
                    // Base elevation is card_elevation_normal plus the mute blend from 0 toward
                    // its negative: a blend of 0 leaves the full dimension, and a blend of the
                    // negative cancels it to 0.
                    baseElevation = this.container.getResources().getDimension(R.dimen.card_elevation_normal) + muteElevation;
                } else {
                    baseElevation = 0.0F;
                }
                if ((dirtyFlags & 0x100120L) != 0L && defaultFactory != null) {
                    scrollOpenTween = (Tween) defaultFactory.get(R.id.a_tl_scroll_open);
                } else {
                    scrollOpenTween = null;
                }
                if (elevationDirty != 0L) {
                    Interpolation swipeAnimation;
                    if (defaultFactory != null) {
                        swipeAnimation = (Interpolation) defaultFactory.get(R.id.a_rv_item_swipe);
                    } else {
                        swipeAnimation = null;
                    }
                    Interpolation itemSwipe;
                    if (swipeAnimation != null) {
                        // Looks up this row's swipe tween by adapter position, so each row reports
                        // its own swipe progress.
                        itemSwipe = ((Tween) swipeAnimation).forKey(position);
                    } else {
                        itemSwipe = null;
                    }
                    // Any progress other than exactly 0 counts as swiping.
                    swiping = (itemSwipe != null ? itemSwipe.getProgress() : 0.0F) != 0.0F;
                    if (elevationDirty != 0L) {
                        // Sets 0x4000000 when swiping and 0x2000000 otherwise; 0x4000000 is one of
                        // the two bits that make extraElevation get computed further down.
                        dirtyFlags |= swiping ? 67108864L : 33554432L;
                    }
                } else {
                    swiping = false;
                }
            } else {
                scrollOpenTween = null;
                baseElevation = 0.0F;
                blendedBackgroundColor = 0;
                blendedSecondaryColor = 0;
                blendedPrimaryColor = 0;
                swiping = false;
            }
            if ((dirtyFlags & 0x100120L) != 0L) {
                // The open offset is the horizontal margin plus 38dp converted to pixels; the
                // scroll-open tween then blends the content frame's X from 0 to that offset.
                float iconSpace = itemViewModel != null ? itemViewModel.dpToPx(38.0F) : 0.0F;
                float openOffset = contentFrame.getResources().getDimension(R.dimen.activity_horizontal_margin) + iconSpace;
                if (scrollOpenTween != null) {
                    contentTranslationX = scrollOpenTween.blendIntFloat(0, openOffset);
                } else {
                    contentTranslationX = 0.0F;
                }
            } else {
                contentTranslationX = 0.0F;
            }
            // The card's X is the item's swipeOffset plus a 0-to-4dp nudge from the icon-touch
            // item for this category, for example 30 + 4 = 34px when the nudge is fully applied at
            // a density of 1.
            if ((dirtyFlags & 0x140142L) != 0L) {
                FactoryCache factory;
                float touchOffset;
                if (itemViewModel != null) {
                    factory = itemViewModel.factory;
                    touchOffset = itemViewModel.dpToPx(4.0F);
                } else {
                    factory = null;
                    touchOffset = 0.0F;
                }
                updateRegistration(6, factory);
                ScaledItem iconTouch;
                if (factory != null) {
                    iconTouch = (ScaledItem) factory.get(R.id.a_icon_touch);
                } else {
                    iconTouch = null;
                }
                ScaledItem categoryTouch;
                if (iconTouch != null) {
                    categoryTouch = iconTouch.itemFor(category);
                } else {
                    categoryTouch = null;
                }
                cardTranslationX = swipeOffset + (categoryTouch != null ? categoryTouch.lerp(0, touchOffset) : 0.0F);
            } else {
                cardTranslationX = 0.0F;
            }
            // The container's tracked width and height are each observed in their own slot (7 and
            // 10), so a size change marks only its own bit, 0x80 or 0x400.
            if ((dirtyFlags & 0x100180L) != 0L) {
                androidx.databinding.ObservableInt trackWidthValue;
                if (itemViewModel != null) {
                    trackWidthValue = ContentBinder.trackWidth(this.container);
                } else {
                    trackWidthValue = null;
                }
                updateRegistration(7, trackWidthValue);
                trackWidth = trackWidthValue != null ? trackWidthValue.get() : 0;
            } else {
                trackWidth = 0.0F;
            }
            if ((dirtyFlags & 0x100500L) != 0L) {
                androidx.databinding.ObservableInt trackHeightValue;
                if (itemViewModel != null) {
                    trackHeightValue = ContentBinder.trackHeight(this.container);
                } else {
                    trackHeightValue = null;
                }
                updateRegistration(10, trackHeightValue);
                trackHeight = trackHeightValue != null ? trackHeightValue.get() : 0;
            } else {
                trackHeight = 0.0F;
            }
        } else {
            contentTranslationX = 0.0F;
            trackWidth = 0.0F;
            baseElevation = 0.0F;
            trackHeight = 0.0F;
            blendedBackgroundColor = 0;
            blendedSecondaryColor = 0;
            swiping = false;
            blendedPrimaryColor = 0;
            cardTranslationX = 0.0F;
            pastHeader = false;
        }

        // Recomputed whenever the key or the selected key may have changed: the item (0x2), slot 4
        // (0x10), defaultFactory, itemViewModel or sortModel.
        long keyDirty = dirtyFlags & 0x102132L;
        boolean selected;
        if (keyDirty != 0L) {
            androidx.databinding.ObservableField selectedKey;
            if (sortModel != null) {
                selectedKey = sortModel.selectedKey;
            } else {
                selectedKey = null;
            }
            updateRegistration(4, selectedKey);
            // TextUtils.equals counts two nulls as equal, so a missing selected key and a missing
            // record key also give selected = true.
            selected = android.text.TextUtils.equals(selectedKey != null ? (String) selectedKey.get() : null, recordKey);
            if (keyDirty != 0L) {
                // Sets 0x1000000 when selected and 0x800000 otherwise.
                dirtyFlags |= selected ? 16777216L : 8388608L;
            }
        } else {
            selected = false;
        }
        // Covers the case where pastHeader is false but the mask at the top did not load
        // sortByPost, for example when only the menu-layout Y (0x800) changed.
        if ((dirtyFlags & 0x200000L) != 0L && toggleModel != null) {
            sortByPost = toggleModel.sortByPost;
        }
        float extraElevation;
        // 0x5000000 is the swiping bit or the selected bit, so the 2dp bump is converted only when
        // one of them needs it.
        if ((dirtyFlags & 0x5000000L) != 0L && itemViewModel != null) {
            extraElevation = itemViewModel.dpToPx(2.0F);
        } else {
            extraElevation = 0.0F;
        }
        long headerDirty = dirtyFlags & 0x184909L;
        // The content frame shows when the row is past the header or when sortByPost is true.
        boolean contentVisible = headerDirty != 0L && (pastHeader || sortByPost);
        long elevationDirty = dirtyFlags & 0x102132L;
        // Each of swiping and selected adds 2dp; with a base of 6px and 2dp at 4px, a swiping and
        // selected row gets 6 + 4 + 4 = 14px.
        float elevation = elevationDirty != 0L
                ? baseElevation + (swiping ? extraElevation : 0.0F) + (selected ? extraElevation : 0.0F)
                : 0.0F;

        if ((dirtyFlags & 0x108002L) != 0L) {
            this.container.setOnClickListener(onSwipeListener);
        }
        if ((dirtyFlags & 0x110002L) != 0L) {
            this.container.setOnLongClickListener(onDismissListener);
        }
        // The tint receives the blended background colour, but the applyColor call below receives
        // the unblended colour, and only on the item or its field 57.
        if ((dirtyFlags & 0x120122L) != 0L) {
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.container.setBackgroundTintList(ColorStateList.valueOf(blendedBackgroundColor));
            }
            cardContentBinding.setPosition(blendedPrimaryColor);
            cardContentBinding.setSize(blendedSecondaryColor);
        }
        if ((0x120002L & dirtyFlags) != 0L) {
            LayoutBindings.applyColor(backgroundColor, this.container);
        }
        // The build SDK checks guard setTranslationZ and setBackgroundTintList (API 21) and
        // setTranslationX (API 11).
        if (elevationDirty != 0L && ViewDataBinding.getBuildSdkInt() >= 21) {
            this.container.setTranslationZ(elevation);
        }
        if ((dirtyFlags & 0x140142L) != 0L && ViewDataBinding.getBuildSdkInt() >= 11) {
            this.container.setTranslationX(cardTranslationX);
        }
        // Values go to the stub's binding only after it has been inflated; while it has not, these
        // updates are skipped.
        if ((dirtyFlags & 0x100500L) != 0L && viewStub.isInflated()) {
            viewStub.getBinding().setVariable(46, trackHeight);
        }
        if ((dirtyFlags & 0x100180L) != 0L && viewStub.isInflated()) {
            viewStub.getBinding().setVariable(45, trackWidth);
        }
        // Each model set on this binding is also passed down to the includes and the stub, each
        // under its own dirty bit.
        if ((0x100100L & dirtyFlags) != 0L) {
            if (viewStub.isInflated()) {
                viewStub.getBinding().setVariable(371, itemViewModel);
            }
            iconBinding.setViewModel(itemViewModel);
            cardContentBinding.setActionState(itemViewModel);
        }
        if ((0x102000L & dirtyFlags) != 0L) {
            if (viewStub.isInflated()) {
                viewStub.getBinding().setVariable(357, sortModel);
            }
            cardContentBinding.setPickerState(sortModel);
        }
        if ((0x100004L & dirtyFlags) != 0L) {
            if (viewStub.isInflated()) {
                viewStub.getBinding().setVariable(268, headerModel);
            }
            cardContentBinding.setFilter(headerModel);
        }
        if ((0x100002L & dirtyFlags) != 0L) {
            if (viewStub.isInflated()) {
                viewStub.getBinding().setVariable(370, overflowMenuState);
            }
            iconBinding.setData(overflowMenuState);
            cardContentBinding.setItemModelValue(overflowMenuState);
        }
        if (headerDirty != 0L) {
            LayoutBindings.setVisible(contentFrame, contentVisible);
        }
        if ((dirtyFlags & 0x100120L) != 0L && ViewDataBinding.getBuildSdkInt() >= 11) {
            contentFrame.setTranslationX(contentTranslationX);
        }
        if ((0x104001L & dirtyFlags) != 0L) {
            iconBinding.setEnabled(sortByPost);
        }
        if ((0x100200L & dirtyFlags) != 0L) {
            cardContentBinding.setPolicy(labelModel);
        }
        if ((0x100001L & dirtyFlags) != 0L) {
            cardContentBinding.setDetailModel(toggleModel);
        }
        if ((0x101000L & dirtyFlags) != 0L) {
            cardContentBinding.setSettings(detailModel);
        }
        // On a full refresh the card-content include always receives these three constants.
        if ((dirtyFlags & 0x100000L) != 0L) {
            cardContentBinding.setVisible(Boolean.TRUE);
            cardContentBinding.setOrder(1);
            cardContentBinding.setIndex(8);
        }
        // Runs the included bindings' and the stub binding's pending work in this same pass, so
        // the children update in step with the row; the stub's binding is null until it inflates.
        executeBindingsOn(iconBinding);
        executeBindingsOn(cardContentBinding);
        ViewDataBinding stubBinding = viewStub.getBinding();
        if (stubBinding != null) {
            executeBindingsOn(stubBinding);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Pending if this binding has dirty bits or either include has its own pending work.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.iconBinding.hasPendingBindings()) {
            return true;
        }
        if (this.cardContentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns the mask rather than OR-ing into it: the single full-refresh bit is enough,
            // because every view-setting branch tests it.
            this.dirtyFlags = 0x100000L;
        }
        this.iconBinding.invalidateAll();
        this.cardContentBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Each recognised id stores its model, registers it for observation in its own slot, sets
        // that model's dirty bit and schedules a rebind. An unknown id returns false, and a value
        // of the wrong type throws ClassCastException.
        if (297 == variableId) {
            ScrollBarFragment toggleModel = (ScrollBarFragment) variable;
            updateRegistration(0, toggleModel);
            this.toggleModel = toggleModel;
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(297);
            requestRebind();
        } else if (370 == variableId) {
            NotificationHistoryItem overflowMenuState = (NotificationHistoryItem) variable;
            updateRegistration(1, overflowMenuState);
            this.overflowMenuState = overflowMenuState;
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(370);
            requestRebind();
        } else if (268 == variableId) {
            MainTabsPage headerModel = (MainTabsPage) variable;
            updateRegistration(2, headerModel);
            this.headerModel = headerModel;
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(268);
            requestRebind();
        } else if (371 == variableId) {
            ContentBinder itemViewModel = (ContentBinder) variable;
            updateRegistration(8, itemViewModel);
            this.itemViewModel = itemViewModel;
            synchronized (this) {
                this.dirtyFlags |= 0x100L;
            }
            notifyPropertyChanged(371);
            requestRebind();
        } else if (362 == variableId) {
            RecyclerScreen labelModel = (RecyclerScreen) variable;
            updateRegistration(9, labelModel);
            this.labelModel = labelModel;
            synchronized (this) {
                this.dirtyFlags |= 0x200L;
            }
            notifyPropertyChanged(362);
            requestRebind();
        } else if (300 == variableId) {
            SearchPresenter detailModel = (SearchPresenter) variable;
            updateRegistration(12, detailModel);
            this.detailModel = detailModel;
            synchronized (this) {
                this.dirtyFlags |= 0x1000L;
            }
            notifyPropertyChanged(300);
            requestRebind();
        } else if (357 == variableId) {
            MuteStatusPage sortModel = (MuteStatusPage) variable;
            updateRegistration(13, sortModel);
            this.sortModel = sortModel;
            synchronized (this) {
                this.dirtyFlags |= 0x2000L;
            }
            notifyPropertyChanged(357);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change from an observed slot to its handler; each handler returns true only
        // when it set a dirty bit, and an unknown slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeToggleModel((ScrollBarFragment) object, fieldId);
            case 1:
                return onChangeOverflowMenuState((NotificationHistoryItem) object, fieldId);
            case 2:
                return onChangeHeaderModel((MainTabsPage) object, fieldId);
            case 3:
                return onChangeItemViewModelHeaderState((InsetsState) object, fieldId);
            case 4:
                return onChangeItemViewModelPendingStore((StringObservable) object, fieldId);
            case 5:
                return onChangeItemViewModelDefaultFactory((FactoryCache) object, fieldId);
            case 6:
                return onChangeItemViewModelFactory((FactoryCache) object, fieldId);
            case 7:
                return onChangeItemViewModelTrackWidth((androidx.databinding.ObservableInt) object, fieldId);
            case 8:
                return onChangeItemViewModel((ContentBinder) object, fieldId);
            case 9:
                return onChangeLabelModel((RecyclerScreen) object, fieldId);
            case 10:
                return onChangeItemViewModelTrackHeight((androidx.databinding.ObservableInt) object, fieldId);
            case 11:
                return onChangeItemViewModelMenuLayoutY((ObservableFloat) object, fieldId);
            case 12:
                return onChangeDetailModel((SearchPresenter) object, fieldId);
            case 13:
                return onChangeSortModel((MuteStatusPage) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToggleModel(ScrollBarFragment LObject, int fieldId) {
        // Field id 0 means the whole object changed and marks the same bit as replacing it, while
        // 146 marks only the bit that feeds sortByPost and the header test.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 146) {
            synchronized (this) {
                this.dirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeOverflowMenuState(NotificationHistoryItem LObject, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 192) {
            synchronized (this) {
                this.dirtyFlags |= 0x8000L;
            }
            return true;
        } else if (fieldId == 193) {
            synchronized (this) {
                this.dirtyFlags |= 0x10000L;
            }
            return true;
        } else if (fieldId == 57) {
            synchronized (this) {
                this.dirtyFlags |= 0x20000L;
            }
            return true;
        } else if (fieldId == 335) {
            synchronized (this) {
                this.dirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHeaderModel(MainTabsPage LObject, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemViewModelHeaderState(InsetsState LObject, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 364) {
            synchronized (this) {
                this.dirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemViewModelPendingStore(StringObservable LStringObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemViewModelDefaultFactory(FactoryCache LObject, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemViewModelFactory(FactoryCache LObject, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemViewModelTrackWidth(androidx.databinding.ObservableInt LObject, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemViewModel(ContentBinder LObject, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == 137) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 17) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 326) {
            synchronized (this) {
                this.dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLabelModel(RecyclerScreen LObject, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemViewModelTrackHeight(androidx.databinding.ObservableInt LObject, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemViewModelMenuLayoutY(ObservableFloat LObject, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDetailModel(SearchPresenter LObject, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSortModel(MuteStatusPage LObject, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

}
