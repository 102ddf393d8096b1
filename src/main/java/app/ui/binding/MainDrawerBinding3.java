/*
 * Binds a three-tab drawer screen: a root layout, an action-bar include, three tab-item includes,
 * a selection indicator and a ViewPager, all driven by five model objects and their observable
 * fields. Each setter and each observed field change sets a bit in dirtyFlags and asks for a
 * rebind. executeBindings then reads and clears those bits under a lock and recomputes only the
 * values whose inputs changed. Those values are mostly tween-driven alphas and translations plus
 * tab alignments and items. It pushes them to the views and finally runs the bindings of the four
 * included layouts. invalidateAll sets the one bit that every mask contains, so the next pass
 * recomputes everything.
 */
package app.ui.binding;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.viewpager.widget.ViewPager;

import com.mirotra.nq.R;

import app.animation.EasingType;
import app.animation.Interpolation;
import app.animation.Tween;
import app.binding.LayoutBindings;
import app.binding.list.AbstractTabItemBinding;
import app.chartdata.MainPagerFragment;
import app.chartdata.MainTabsPage;
import app.chartdata.MuteStatusPage;
import app.chartdata.RuleListFragment;
import app.chartdata.SearchPresenter;
import app.chartdata.SelectionPresenter;
import app.chartdata.TimedPresenter;
import app.layout.Alignment;
import app.model.ContentBinder;
import app.stats.FactoryCache;
import app.stats.InsetsState;
import app.tabs.TabModel;
import app.util.ColorUtils;

/**
 * Views are located once at construction from the array built by mapBindings. The spacer, the
 * three containers and the pager are handed to the superclass, which exposes them as fields used
 * throughout the binding pass.
 */
public final class MainDrawerBinding3 extends ViewPagerBinding {
    /**
     * Describes which layouts are included at which root indices, so mapBindings can inflate-bind
     * them into the shared bindings array.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps view ids that carry no binding tag to their fixed slots in the bindings array.
     */
    public static final SparseIntArray viewIdIndexMap;
    // Bit set of pending binding changes
    public long dirtyFlags = -1L;
    public final RelativeLayout drawerLayout;
    /**
     * Binding of the included action bar; its model and item are pushed from executeBindings and
     * it is bound last, after the three tabs.
     */
    public final AnalyticsHost drawerActionBar;
    public final AbstractTabItemBinding tabItemOne;
    public final AbstractTabItemBinding tabItemTwo;
    public final AbstractTabItemBinding tabItemThree;
    /**
     * The indicator's visibility, alpha, margins, vertical translation and tint are all set in
     * executeBindings.
     */
    public final View selectionIndicator;

    static {
        // Twelve slots, indexed 0 through 11, are shared by this table, viewIdIndexMap and the
        // bindings array read in the constructor.
        ViewDataBinding.IncludedLayouts layouts = new ViewDataBinding.IncludedLayouts(12);
        includedLayouts = layouts;
        // Root slot 0 holds the action-bar include, whose binding lands at index 9.
        layouts.setIncludes(0, new String[]{"include_main_drawer_action_bar"}, new int[]{9}, new int[]{R.layout.include_main_drawer_action_bar});
        // Containers at slots 1, 2 and 3 each include the same tab-item layout, bound to indices
        // 6, 7 and 8 respectively.
        layouts.setIncludes(1, new String[]{"_tab_item"}, new int[]{6}, new int[]{R.layout._tab_item});
        layouts.setIncludes(2, new String[]{"_tab_item"}, new int[]{7}, new int[]{R.layout._tab_item});
        layouts.setIncludes(3, new String[]{"_tab_item"}, new int[]{8}, new int[]{R.layout._tab_item});
        // bottom_bar is placed at index 10 and is never read back; space1 at index 11 becomes the
        // superclass spacer.
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdIndexMap = sparseIntArray;
        sparseIntArray.put(R.id.bottom_bar, 10);
        viewIdIndexMap.put(R.id.space1, 11);
    }

    public MainDrawerBinding3(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the view tree and fills a twelve-element array using the include table
        // and the id map above.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 12, includedLayouts, viewIdIndexMap));
    }

    private MainDrawerBinding3(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Index 11 is the space, indices 1 to 3 are the left, center and right containers, and
        // index 5 is the pager; the casts throw if the layout puts a different view type in any of
        // these slots.
        super(bindingComponent, view, (Space) bindings[11], (FrameLayout) bindings[1], (FrameLayout) bindings[2],
                (FrameLayout) bindings[3], (ViewPager) bindings[5]);
        // setTag(null) clears the tag data binding relied on to find this view during mapping.
        RelativeLayout relativeLayout = (RelativeLayout) bindings[0];
        this.drawerLayout = relativeLayout;
        relativeLayout.setTag(null);
        // A missing include leaves its slot null, so registration is skipped. executeBindings and
        // hasPendingBindings still dereference these fields without a check.
        AnalyticsHost analyticsHost = (AnalyticsHost) bindings[9];
        this.drawerActionBar = analyticsHost;
        if (analyticsHost != null) {
            setContainedBinding(analyticsHost);
        }
        AbstractTabItemBinding firstTabBinding = (AbstractTabItemBinding) bindings[6];
        this.tabItemOne = firstTabBinding;
        if (firstTabBinding != null) {
            setContainedBinding(firstTabBinding);
        }
        AbstractTabItemBinding secondTabBinding = (AbstractTabItemBinding) bindings[7];
        this.tabItemTwo = secondTabBinding;
        if (secondTabBinding != null) {
            setContainedBinding(secondTabBinding);
        }
        AbstractTabItemBinding thirdTabBinding = (AbstractTabItemBinding) bindings[8];
        this.tabItemThree = thirdTabBinding;
        if (thirdTabBinding != null) {
            setContainedBinding(thirdTabBinding);
        }
        // The indicator at index 4 is dereferenced at once, so the layout must supply it.
        View indicatorView = (View) bindings[4];
        this.selectionIndicator = indicatorView;
        indicatorView.setTag(null);
        // Containers and pager are inherited fields filled by the superclass constructor from the
        // same bindings array.
        this.leftContainer.setTag(null);
        this.centerContainer.setTag(null);
        this.rightContainer.setTag(null);
        this.pager.setTag(null);
        // Tagging the root lets a later lookup on the root view return this binding instead of
        // creating a new one.
        view.setTag(R.id.dataBinding, this);
        // dirtyFlags begins at -1 (every bit set), and invalidateAll then narrows it to the
        // full-refresh bit and schedules the first pass.
        invalidateAll();
    }

    /**
     * bind_id is the local registration id given to updateRegistration, and field_id is the
     * changed property, with 0 meaning the whole object. Each recognized pair ORs one bit into
     * dirtyFlags and returns true; any other pair returns false and schedules nothing. Several ids
     * share bits: field 137 on the content binder reuses the insets bit 4, and field 17 reuses the
     * animations bit 16.
     */
    @Override
    public final boolean onFieldChange(int bind_id, Object obj_value, int field_id) {
        switch (bind_id) {
            // Ids 0, 6, 10 and 13 are the width observables tracked for the spacer, left, center
            // and right containers.
            case 0:
                ObservableInt observableInt = (ObservableInt) obj_value;
                if (field_id != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            // The list model's field 305 sets bit 0x40000, which is part of the alignment mask
            // 0x240002.
            case 1:
                MainTabsPage tabsPage = (MainTabsPage) obj_value;
                if (field_id != 0) {
                    if (field_id != 305) {
                        return false;
                    }
                    synchronized (this) {
                        this.dirtyFlags |= 262144;
                    }
                    return true;
                }
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            // For the insets object, field 35 sets bit 0x80000, which only the pager-offset masks
            // include.
            case 2:
                InsetsState insetsState = (InsetsState) obj_value;
                if (field_id != 0) {
                    if (field_id != 35) {
                        return false;
                    }
                    synchronized (this) {
                        this.dirtyFlags |= 524288;
                    }
                    return true;
                }
                synchronized (this) {
                    this.dirtyFlags |= 4;
                }
                return true;
            case 3:
                TabModel rulesTab = (TabModel) obj_value;
                if (field_id != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 8;
                }
                return true;
            case 4:
                FactoryCache animationCache = (FactoryCache) obj_value;
                if (field_id != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 16;
                }
                return true;
            case 5:
                TabModel analyticsTab = (TabModel) obj_value;
                if (field_id != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 32;
                }
                return true;
            case 6:
                ObservableInt observableInt2 = (ObservableInt) obj_value;
                if (field_id != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 64;
                }
                return true;
            case 7:
                RuleListFragment ruleListFragment = (RuleListFragment) obj_value;
                if (field_id != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 128;
                }
                return true;
            case 8:
                ObservableBoolean observableBoolean = (ObservableBoolean) obj_value;
                if (field_id != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 256;
                }
                return true;
            case 9:
                SelectionPresenter selectionPresenter = (SelectionPresenter) obj_value;
                if (field_id != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 512;
                }
                return true;
            case 10:
                ObservableInt observableInt3 = (ObservableInt) obj_value;
                if (field_id != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 1024;
                }
                return true;
            case 11:
                TabModel settingsTab = (TabModel) obj_value;
                if (field_id != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 2048;
                }
                return true;
            // Content binder: a whole-object change sets 4096 (0x1000), which nearly every layout
            // mask contains.
            case 12:
                ContentBinder binder = (ContentBinder) obj_value;
                if (field_id != 0) {
                    // Field 17 reuses the animation-cache bit and field 137 reuses the insets bit,
                    // so those properties rerun the tween and pager-offset work without new bits.
                    if (field_id != 17) {
                        if (field_id != 137) {
                            return false;
                        }
                        synchronized (this) {
                            this.dirtyFlags |= 4;
                        }
                        return true;
                    }
                    synchronized (this) {
                        this.dirtyFlags |= 16;
                    }
                    return true;
                }
                synchronized (this) {
                    this.dirtyFlags |= 4096;
                }
                return true;
            case 13:
                ObservableInt observableInt4 = (ObservableInt) obj_value;
                if (field_id != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 8192;
                }
                return true;
            case 14:
                SearchPresenter searchPresenter = (SearchPresenter) obj_value;
                if (field_id != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 16384;
                }
                return true;
            case 15:
                TimedPresenter timedPresenter = (TimedPresenter) obj_value;
                if (field_id != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 32768;
                }
                return true;
            // Pager fragment fields map onto the bits of what they feed. 110 sets the rules-item
            // bit 8, 15 the analytics-item bit 32, 307 the settings-item bit 2048, and 337 sets
            // 0x100000 for the indicator-alpha work.
            case 16:
                MainPagerFragment pagerFragment = (MainPagerFragment) obj_value;
                if (field_id != 0) {
                    if (field_id != 110) {
                        if (field_id != 15) {
                            if (field_id != 307) {
                                if (field_id != 337) {
                                    return false;
                                }
                                synchronized (this) {
                                    this.dirtyFlags |= 1048576;
                                }
                                return true;
                            }
                            synchronized (this) {
                                this.dirtyFlags |= 2048;
                            }
                            return true;
                        }
                        synchronized (this) {
                            this.dirtyFlags |= 32;
                        }
                        return true;
                    }
                    synchronized (this) {
                        this.dirtyFlags |= 8;
                    }
                    return true;
                }
                synchronized (this) {
                    this.dirtyFlags |= 65536;
                }
                return true;
            case 17:
                MuteStatusPage muteStatusPage = (MuteStatusPage) obj_value;
                if (field_id != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 131072;
                }
                return true;
            // Registration ids other than 0 through 17 are not observed by this binding.
            default:
                return false;
        }
    }

    /**
     * Routes a variable id to its setter and returns true for every id handled here. Ids 363, 93
     * and 357 only cast the value, so a value of the wrong type still throws ClassCastException,
     * and nothing is stored.
     */
    @Override
    public final boolean setVariable(int field_bind_id, Object obj_value) {
        if (268 == field_bind_id) {
            setListModel((MainTabsPage) obj_value);
        } else if (113 == field_bind_id) {
            setSettingsModel((RuleListFragment) obj_value);
        } else if (363 == field_bind_id) {
            SelectionPresenter selectionPresenter = (SelectionPresenter) obj_value;
        } else if (371 == field_bind_id) {
            setStateModel((ContentBinder) obj_value);
        } else if (300 == field_bind_id) {
            setHeaderModel((SearchPresenter) obj_value);
        } else if (93 == field_bind_id) {
            TimedPresenter timedPresenter = (TimedPresenter) obj_value;
        } else if (35 == field_bind_id) {
            setPrimaryModel((MainPagerFragment) obj_value);
        } else {
            if (357 != field_bind_id) {
                return false;
            }
            MuteStatusPage muteStatusPage = (MuteStatusPage) obj_value;
        }
        return true;
    }

    /**
     * Each model setter follows the same order. It re-registers the observable under its local id,
     * stores the field, sets its dirty bit under the lock, notifies listeners of the property and
     * schedules a rebind.
     */
    @Override
    public final void setPrimaryModel(MainPagerFragment pagerFragment) {
        // Registering before storing moves the field-change listener from the previous fragment to
        // this one, so later changes on the old object no longer mark this binding dirty.
        updateRegistration(16, pagerFragment);
        this.primaryModel = pagerFragment;
        synchronized (this) {
            this.dirtyFlags |= 65536;
        }
        // Property id 35 matches the id setVariable routes to this setter.
        notifyPropertyChanged(35);
        requestRebind();
    }

    /**
     * Left empty, so a timed presenter never reaches this binding's state.
     */
    @Override
    public final void setSecondaryModel(TimedPresenter timedPresenter) {
    }

    @Override
    public final void setSettingsModel(RuleListFragment ruleListFragment) {
        updateRegistration(7, ruleListFragment);
        this.settingsModel = ruleListFragment;
        synchronized (this) {
            this.dirtyFlags |= 128;
        }
        notifyPropertyChanged(113);
        requestRebind();
    }

    @Override
    public final void setListModel(MainTabsPage tabsPage) {
        updateRegistration(1, tabsPage);
        this.listModel = tabsPage;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(268);
        requestRebind();
    }

    @Override
    public final void setHeaderModel(SearchPresenter presenter) {
        updateRegistration(14, presenter);
        this.headerModel = presenter;
        synchronized (this) {
            this.dirtyFlags |= 16384;
        }
        notifyPropertyChanged(300);
        requestRebind();
    }

    /**
     * Left empty; the mute-status page passed here is not kept.
     */
    @Override
    public final void setDetailModel(MuteStatusPage muteStatusPage) {
    }

    /**
     * Bit 0x1000 set here feeds almost every computed value, so a new content binder recomputes
     * widths, tweens, insets and indicator geometry.
     */
    @Override
    public final void setStateModel(ContentBinder binder) {
        updateRegistration(12, binder);
        this.stateModel = binder;
        synchronized (this) {
            this.dirtyFlags |= 4096;
        }
        notifyPropertyChanged(371);
        requestRebind();
    }

    /**
     * All view updates run here on the binding thread. Each block is guarded by a mask built from
     * the bits of its inputs plus 0x200000, so an invalidateAll always reaches it. Values outside
     * their block keep defaults of 0, false or null, but those defaults are never written because
     * the matching write is guarded by the same mask.
     */
    @Override
    public final void executeBindings() {
        // Starts as Collapse so the timeline case can reuse it as the value for both tabs.
        Alignment secondAlignment = Alignment.Collapse;
        long dirty;
        // Bits are read and cleared together under the lock. A change arriving mid-pass sets fresh
        // bits and triggers another pass rather than being lost.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        MainTabsPage tabsPage = this.listModel;
        RuleListFragment ruleListFragment = this.settingsModel;
        ContentBinder binder = this.stateModel;
        SearchPresenter presenter = this.headerModel;
        MainPagerFragment pagerFragment = this.primaryModel;
        // 0x240002 covers the list model, its field 305 and the full refresh, which are the inputs
        // to the first two tab alignments.
        long alignmentDirty = dirty & 0x240002L;
        Alignment firstAlignment;
        if (alignmentDirty != 0L) {
            // A null list model counts as page 0, which is treated as not the timeline.
            boolean onTimeline = (tabsPage != null ? tabsPage.currentPage : 0) == R.id.menu_timeline;
            if (alignmentDirty != 0L) {
                if (onTimeline) {
                    dirty = dirty | 0x800000L | 0x2000000L;
                } else {
                    dirty = dirty | 0x400000L | 0x1000000L;
                }
            }
            // On the timeline both the first and second tab are Collapse; elsewhere the first is
            // Left and the second Center.
            if (onTimeline) {
                firstAlignment = secondAlignment;
            } else {
                firstAlignment = Alignment.Left;
            }
            if (!onTimeline) {
                secondAlignment = Alignment.Center;
            }
        } else {
            // Both stay null only when the alignment mask is clear, and in that case the
            // setPosition calls below are skipped.
            secondAlignment = null;
            firstAlignment = null;
        }
        // Captured before the dirty bits are widened below, for the action-bar item update.
        long ruleListDirty = dirty & 0x200080L;
        float tabTwoTranslationX;
        float indicatorMargin;
        Tween scrollTween;
        float rootAlpha;
        boolean drawerOpen;
        float tabThreeTranslationX;
        float pagerTranslationY;
        Tween selectTween;
        float tabThreeAlpha;
        float tabOneTranslationX;
        float indicatorTranslationY;
        // 0x393455 is the union of every mask in this block, so the block is skipped when none of
        // its inputs changed.
        if ((dirty & 0x393455L) != 0L) {
            // The center tab's offset depends on the spacer width (bit 1), the center width
            // (0x400), the binder and the animation cache.
            long tabTwoDirty = dirty & 0x201411L;
            int tabTwoOffset;
            if (tabTwoDirty != 0L) {
                ObservableInt spaceWidth;
                ObservableInt tabTwoWidth;
                if (binder != null) {
                    spaceWidth = ContentBinder.trackWidth(this.spacer);
                    tabTwoWidth = ContentBinder.trackWidth(this.centerContainer);
                } else {
                    spaceWidth = null;
                    tabTwoWidth = null;
                }
                updateRegistration(0, spaceWidth);
                updateRegistration(10, tabTwoWidth);
                // Integer math multiplies before dividing. With a spacer width of 24 and a center
                // width of 90, the offset is 24 + 180 / 3 = 84; a width of 100 gives 200 / 3 = 66.
                tabTwoOffset = (spaceWidth != null ? spaceWidth.get() : 0) + (tabTwoWidth != null ? tabTwoWidth.get() : 0) * 2 / 3;
            } else {
                tabTwoOffset = 0;
            }
            // The pager offset depends on the insets object (bit 4), its field 35 (0x80000), the
            // binder and the animation cache.
            long pagerDirty = dirty & 0x281014L;
            float pagerOffset;
            if (pagerDirty != 0L) {
                InsetsState insets;
                float gap;
                if (binder != null) {
                    insets = binder.headerState;
                    gap = binder.dpToPx(8.0F);
                } else {
                    insets = null;
                    gap = 0.0F;
                }
                updateRegistration(2, insets);
                // With a gap of 16 from dpToPx(8) and an insets top of 24, pagerOffset is 40; a
                // null binder makes it 0.
                pagerOffset = gap + (insets != null ? insets.top : 0.0F);
            } else {
                pagerOffset = 0.0F;
            }
            FactoryCache animations;
            if (binder != null) {
                animations = binder.defaultFactory;
            } else {
                animations = null;
            }
            // Registering under id 4 routes cache replacements to bit 16, which most tween masks
            // include.
            updateRegistration(4, animations);
            Tween openTween;
            // A single open tween drives the right-tab alpha, the indicator visibility and the
            // center and pager translations.
            if ((dirty & 0x283455L) != 0L) {
                if (animations != null) {
                    openTween = (Tween) animations.get(R.id.a_drawer_open);
                } else {
                    openTween = null;
                }
                // With no open tween, progress is 0, so the indicator stays hidden and the right
                // container is fully transparent.
                if ((dirty & 0x201010L) != 0L) {
                    float progress;
                    if (openTween != null) {
                        progress = openTween.getProgress();
                        tabThreeAlpha = openTween.blendIntPair(0, 1);
                    } else {
                        progress = 0.0F;
                        tabThreeAlpha = 0.0F;
                    }
                    // The indicator is shown only when progress is exactly 1.0.
                    drawerOpen = progress == 1.0F;
                } else {
                    drawerOpen = false;
                    tabThreeAlpha = 0.0F;
                }
                // The center tab uses a decelerating variant of the open tween, blended between
                // its offset and 0.
                if (tabTwoDirty != 0L) {
                    Interpolation decelerate;
                    if (openTween != null) {
                        decelerate = openTween.withEasing(EasingType.Decelerate);
                    } else {
                        decelerate = null;
                    }
                    if (decelerate != null) {
                        tabTwoTranslationX = decelerate.blendIntPair(tabTwoOffset, 0);
                    } else {
                        tabTwoTranslationX = 0.0F;
                    }
                } else {
                    tabTwoTranslationX = 0.0F;
                }
                // Without an open tween, or when no pager input changed, the pager's translation
                // is 0.
                pagerTranslationY = pagerDirty != 0L && openTween != null ? openTween.blendWithInt(pagerOffset, 0) : 0.0F;
            } else {
                tabTwoTranslationX = 0.0F;
                drawerOpen = false;
                openTween = null;
                pagerTranslationY = 0.0F;
                tabThreeAlpha = 0.0F;
            }
            // The select and scroll tweens are fetched only when the pager fragment, its field
            // 337, the binder or the cache changed.
            if ((dirty & 0x311010L) != 0L && animations != null) {
                selectTween = (Tween) animations.get(R.id.a_drawer_select);
                scrollTween = (Tween) animations.get(R.id.a_drawer_rv_scroll);
            } else {
                selectTween = null;
                scrollTween = null;
            }
            // The root alpha comes from the search-entry tween blended between 1 and 0; without
            // that tween the root is fully transparent.
            if ((dirty & 0x201010L) != 0L) {
                Interpolation searchTween;
                if (animations != null) {
                    searchTween = (Tween) animations.get(R.id.a_enter_search);
                } else {
                    searchTween = null;
                }
                if (searchTween != null) {
                    rootAlpha = searchTween.blendIntPair(1, 0);
                } else {
                    rootAlpha = 0.0F;
                }
            } else {
                rootAlpha = 0.0F;
            }
            // The left tab offset is one third of its tracked width: a width of 100 gives 33 after
            // integer division.
            if ((dirty & 0x201050L) != 0L) {
                ObservableInt tabOneWidth;
                if (binder != null) {
                    tabOneWidth = ContentBinder.trackWidth(this.leftContainer);
                } else {
                    tabOneWidth = null;
                }
                updateRegistration(6, tabOneWidth);
                int tabOneOffset = (tabOneWidth != null ? tabOneWidth.get() : 0) / 3;
                if (openTween != null) {
                    tabOneTranslationX = openTween.blendIntPair(tabOneOffset, 0);
                } else {
                    tabOneTranslationX = 0.0F;
                }
            } else {
                tabOneTranslationX = 0.0F;
            }
            // The right tab uses its full tracked width as the offset.
            if ((dirty & 0x203010L) != 0L) {
                ObservableInt tabThreeWidth;
                if (binder != null) {
                    tabThreeWidth = ContentBinder.trackWidth(this.rightContainer);
                } else {
                    tabThreeWidth = null;
                }
                updateRegistration(13, tabThreeWidth);
                int tabThreeOffset = tabThreeWidth != null ? tabThreeWidth.get() : 0;
                if (openTween != null) {
                    tabThreeTranslationX = openTween.blendIntPair(tabThreeOffset, 0);
                } else {
                    tabThreeTranslationX = 0.0F;
                }
            } else {
                tabThreeTranslationX = 0.0F;
            }
            // The indicator sits 47 dp down, with horizontal margins of the activity margin minus
            // 1 dp.
            if ((dirty & 0x201000L) != 0L) {
                float marginInset;
                if (binder != null) {
                    marginInset = binder.dpToPx(1.0F);
                    indicatorTranslationY = binder.dpToPx(47.0F);
                } else {
                    marginInset = 0.0F;
                    indicatorTranslationY = 0.0F;
                }
                // At a density where dpToPx(1) returns 2, a 32 px activity margin gives margins of
                // 30 px on both sides.
                indicatorMargin = this.selectionIndicator.getResources().getDimension(R.dimen.activity_horizontal_margin) - marginInset;
            } else {
                indicatorMargin = 0.0F;
                indicatorTranslationY = 0.0F;
            }
        } else {
            rootAlpha = 0.0F;
            indicatorMargin = 0.0F;
            scrollTween = null;
            selectTween = null;
            drawerOpen = false;
            tabThreeAlpha = 0.0F;
            indicatorTranslationY = 0.0F;
            pagerTranslationY = 0.0F;
            tabThreeTranslationX = 0.0F;
            tabTwoTranslationX = 0.0F;
            tabOneTranslationX = 0.0F;
        }
        // 0x204100 covers the header presenter, its collapsed observable and the full refresh.
        long searchDirty = dirty & 0x204100L;
        boolean rootVisible;
        if (searchDirty != 0L) {
            ObservableBoolean collapsed;
            if (presenter != null) {
                collapsed = presenter.collapsed;
            } else {
                collapsed = null;
            }
            updateRegistration(8, collapsed);
            if (collapsed != null) {
                // The root's visibility is taken directly from collapsed; a null presenter or
                // observable leaves the root hidden.
                rootVisible = collapsed.get();
            } else {
                rootVisible = false;
            }
        } else {
            rootVisible = false;
        }
        TabModel settingsItem;
        float indicatorAlpha;
        TabModel rulesItem;
        TabModel analyticsItem;
        // Pager fragment work is split by mask: one for each tab item, and 0x311010 for the
        // indicator alpha.
        if ((dirty & 0x311838L) != 0L) {
            if ((dirty & 0x210008L) != 0L) {
                if (pagerFragment != null) {
                    rulesItem = pagerFragment.rulesItem;
                } else {
                    rulesItem = null;
                }
                updateRegistration(3, rulesItem);
            } else {
                rulesItem = null;
            }
            if ((dirty & 0x210020L) != 0L) {
                if (pagerFragment != null) {
                    analyticsItem = pagerFragment.analyticsItem;
                } else {
                    analyticsItem = null;
                }
                updateRegistration(5, analyticsItem);
            } else {
                analyticsItem = null;
            }
            // Indicator alpha depends on the fragment's lastPosition and on the select and scroll
            // tweens picked above.
            if ((dirty & 0x311010L) != 0L) {
                int position;
                if (pagerFragment != null) {
                    position = pagerFragment.lastPosition;
                } else {
                    position = 0;
                }
                Interpolation currentScroll;
                if (scrollTween != null) {
                    currentScroll = scrollTween.forKey(position);
                } else {
                    currentScroll = null;
                }
                Interpolation currentSelect;
                if (selectTween != null) {
                    currentSelect = selectTween.forKey(position);
                } else {
                    currentSelect = null;
                }
                // The scroll value of the following position is blended with the current one,
                // using the current select interpolation.
                int nextPosition = position + 1;
                float currentScrollValue = currentScroll != null ? currentScroll.blendIntPair(0, 1) : 0.0F;
                Interpolation nextScroll;
                if (scrollTween != null) {
                    nextScroll = scrollTween.forKey(nextPosition);
                } else {
                    nextScroll = null;
                }
                float nextScrollValue = nextScroll != null ? nextScroll.blendIntPair(0, 1) : 0.0F;
                // The blend is scaled by 0.6, so a blend result of 1 gives alpha 0.6 and any
                // missing tween gives 0.
                indicatorAlpha = 0.6F * (currentSelect != null ? currentSelect.blendFloats(nextScrollValue, currentScrollValue) : 0.0F);
            } else {
                indicatorAlpha = 0.0F;
            }
            if ((dirty & 0x210800L) != 0L) {
                if (pagerFragment != null) {
                    settingsItem = pagerFragment.settingsItem;
                } else {
                    settingsItem = null;
                }
                updateRegistration(11, settingsItem);
            } else {
                settingsItem = null;
            }
        } else {
            rulesItem = null;
            analyticsItem = null;
            settingsItem = null;
            indicatorAlpha = 0.0F;
        }
        // Alpha setters need API 11, and the build SDK check skips them on older platforms.
        if ((dirty & 0x201010L) != 0L) {
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.drawerLayout.setAlpha(rootAlpha);
                this.rightContainer.setAlpha(tabThreeAlpha);
            }
            // Visibility follows the open tween's full-progress flag computed above.
            LayoutBindings.setVisible(this.selectionIndicator, drawerOpen);
        }
        if (searchDirty != 0L) {
            // This runs after the alpha write, so the root's visibility comes from collapsed no
            // matter what its alpha is.
            LayoutBindings.setVisible(this.drawerLayout, rootVisible);
        }
        // A new content binder is passed to the action bar and to every tab for sizing, before the
        // tabs' own pending bindings run.
        if ((dirty & 0x201000L) != 0L) {
            this.drawerActionBar.setModel(binder);
            this.tabItemOne.setDimensions(binder);
            this.tabItemTwo.setDimensions(binder);
            this.tabItemThree.setDimensions(binder);
            // Only the third and fourth margin arguments are given; the null ones are passed
            // through as null.
            LayoutBindings.setMargins(this.selectionIndicator, null, null, indicatorMargin, indicatorMargin, null, null);
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.selectionIndicator.setTranslationY(indicatorTranslationY);
            }
        }
        // Uses the mask captured before the alignment widening, so only a settings-model change or
        // a full refresh pushes a new item.
        if (ruleListDirty != 0L) {
            this.drawerActionBar.setItem(ruleListFragment);
        }
        if ((dirty & 0x210008L) != 0L) {
            this.tabItemOne.setItem(rulesItem);
        }
        // Alignment writes share the mask that guarded their computation, so null alignments are
        // never pushed.
        if ((0x240002L & dirty) != 0L) {
            this.tabItemOne.setPosition(firstAlignment);
            this.tabItemTwo.setPosition(secondAlignment);
        }
        if ((dirty & 0x210020L) != 0L) {
            this.tabItemTwo.setItem(analyticsItem);
        }
        if ((dirty & 0x210800L) != 0L) {
            this.tabItemThree.setItem(settingsItem);
        }
        // Runs only on a full refresh. It fixes the third tab to Right, raises the pager's
        // offscreen limit and tints the indicator.
        if ((0x200000L & dirty) != 0L) {
            this.tabItemThree.setPosition(Alignment.Right);
            // A limit of 99 keeps every page of the pager attached rather than recycled.
            this.pager.setOffscreenPageLimit(99);
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                View indicator = this.selectionIndicator;
                // Background tint lists need API 21. The tint is the accent color at 24% alpha.
                indicator.setBackgroundTintList(ColorStateList.valueOf(ColorUtils.withAlpha(0.24F,
                        ViewDataBinding.getColorFromResource(indicator, R.color.colorAccent))));
            }
        }
        // Translation and alpha writes reuse the same masks that guarded their values above.
        if ((dirty & 0x311010L) != 0L && ViewDataBinding.getBuildSdkInt() >= 11) {
            this.selectionIndicator.setAlpha(indicatorAlpha);
        }
        if ((dirty & 0x201050L) != 0L && ViewDataBinding.getBuildSdkInt() >= 11) {
            this.leftContainer.setTranslationX(tabOneTranslationX);
        }
        if ((dirty & 0x201411L) != 0L && ViewDataBinding.getBuildSdkInt() >= 11) {
            this.centerContainer.setTranslationX(tabTwoTranslationX);
        }
        if ((dirty & 0x203010L) != 0L && ViewDataBinding.getBuildSdkInt() >= 11) {
            this.rightContainer.setTranslationX(tabThreeTranslationX);
        }
        if ((dirty & 0x281014L) != 0L && ViewDataBinding.getBuildSdkInt() >= 11) {
            this.pager.setTranslationY(pagerTranslationY);
        }
        // Included bindings run after their inputs were set above, so they see this pass's model,
        // items and positions.
        executeBindingsOn(this.tabItemOne);
        executeBindingsOn(this.tabItemTwo);
        executeBindingsOn(this.tabItemThree);
        executeBindingsOn(this.drawerActionBar);
    }

    /**
     * Pending work is reported if this binding or any included binding still has dirty bits,
     * checking this binding first and the action bar last.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.tabItemOne.hasPendingBindings()) {
            return true;
        }
        if (this.tabItemTwo.hasPendingBindings()) {
            return true;
        }
        if (this.tabItemThree.hasPendingBindings()) {
            return true;
        }
        return this.drawerActionBar.hasPendingBindings();
    }

    /**
     * Resets the bits to 0x200000 alone and resets every include, so the next pass recomputes each
     * value at once.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x200000 is included in every mask used by executeBindings.
            this.dirtyFlags = 2097152;
        }
        this.tabItemOne.invalidateAll();
        this.tabItemTwo.invalidateAll();
        this.tabItemThree.invalidateAll();
        this.drawerActionBar.invalidateAll();
        // The rebind is scheduled only after the includes are reset, so one pass covers them all.
        requestRebind();
    }
}
