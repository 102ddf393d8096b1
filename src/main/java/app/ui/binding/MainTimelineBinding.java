/*
 * Binds the main timeline screen. Five view models drive a swipe-refresh layout, a recycler view,
 * an empty-list text, a fade image and three included layouts: a scroll bar and two pins. Setters
 * and onFieldChange never touch views. They only OR bits into dirtyFlags under the instance lock
 * and ask for a rebind. executeBindings later takes and clears those bits in one locked step,
 * computes only the values whose bits are set, writes them to the views and then runs the included
 * bindings. Refresh state flows both ways: mRefreshCallback copies the layout's refreshing state
 * into the sort model's unmuted flag, and that flag is bound back through setRefreshing.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.mirotra.nq.R;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.animation.Interpolation;
import app.animation.Tween;
import app.binding.LayoutBindings;
import app.binding.PayCodes;
import app.binding.ScrollAnimationBindings;
import app.binding.SwipeRefreshBindings;
import app.binding.ViewActionListener;
import app.binding.ViewFadeBindings;
import app.chartdata.MainTabsPage;
import app.chartdata.MuteStatusPage;
import app.chartdata.NotificationFilterViewModel;
import app.chartdata.ProviderRefresher;
import app.chartdata.RecyclerScreen;
import app.chartdata.ScrollBarFragment;
import app.chartdata.SearchPresenter;
import app.model.ContentBinder;
import app.stats.FactoryCache;
import app.stats.InsetsState;
import app.stats.ScaledItem;
import app.swipe.SwipeHelper;

import java.util.stream.IntStream;

public final class MainTimelineBinding extends RecyclerRefreshBinding {
    /**
     * Sized for the ten slots that mapBindings fills in the public constructor; the static block
     * records which of those slots are included layouts.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(10);
    /**
     * Maps views that have an id but no binding expression to their slot; only rv_fade is listed,
     * at slot 9.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * Created on the first bind that has a non-null sort model, then reused; later binds only swap
     * the model it holds.
     */
    public SwipeRefreshAdapter swipeRefreshAdapter;
    /**
     * Inverse listener for the refreshing state: it reads the layout's isRefreshing and writes it
     * into sortModel.unmutedFlag, and does nothing when the sort model or its flag is null. That
     * flag is registered under local field 9, so the write comes back as bit 0x200 and the next
     * pass pushes the value to setRefreshing.
     */
    public InverseBindingListener mRefreshCallback = new InverseBindingListener() {
        @Override
        public final void onChange() {
            boolean isRefreshing = MainTimelineBinding.this.swipeRefresh.isRefreshing();
            MuteStatusPage muteStatusPage = MainTimelineBinding.this.sortModel;
            if ((muteStatusPage != null) && muteStatusPage.unmutedFlag != null) {
                muteStatusPage.unmutedFlag.set(isRefreshing);
            }
        }
    };
    // Each bit marks a bound value that has to be rebound on the next executeBindings().
    public long dirtyFlags = -1L;
    /**
     * Search model whose open and expanded observables are read in executeBindings; set through
     * setDetailModel, which marks bit 0x100.
     */
    public SearchPresenter detailModel;
    /**
     * Included scroll bar from slot 8; executeBindings passes it five models, one per setter, each
     * under its own dirty mask.
     */
    public final RecyclerCardBinding scrollBarBinding;
    public final TextView emptyText;
    public final ImageView fadeView;
    /**
     * Both pin bindings come from the same layout resource; the top pin gets sections entry 1 and
     * the bottom pin entry 0.
     */
    public final NotificationBaseBinding topPinBinding;
    public final NotificationBaseBinding bottomPinBinding;

    static {
        // Slot 1 holds the scroll bar include, which mapBindings binds into slot 8.
        INCLUDES.setIncludes(1, new String[]{"include_main_time_line_scroll_bar"}, new int[]{8}, new int[]{R.layout.include_main_time_line_scroll_bar});
        // Slot 4, which the superclass receives as a FrameLayout, holds the same pin layout twice,
        // bound into slots 6 and 7.
        INCLUDES.setIncludes(4, new String[]{"include_main_time_line_pin", "include_main_time_line_pin"}, new int[]{6, 7}, new int[]{R.layout.include_main_time_line_pin, R.layout.include_main_time_line_pin});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.rv_fade, 9);
    }

    /**
     * Resolves the view tree into ten slots, then hands the array to the private constructor.
     */
    public MainTimelineBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 10, INCLUDES, VIEWS_WITH_IDS));
    }

    /**
     * Slots: 0 swipe refresh, 1 frame, 2 empty text, 3 fade image, 4 frame container, 5 recycler,
     * 6 and 7 pins, 8 scroll bar, 9 rv_fade. setContainedBinding is called only for the included
     * bindings that were found.
     */
    private MainTimelineBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, (RecyclerView) objArr[5], (FrameLayout) objArr[4], (ImageView) objArr[9], (SwipeRefreshLayout) objArr[0]);
        ((FrameLayout) objArr[1]).setTag((Object) null);
        this.scrollBarBinding = (RecyclerCardBinding) objArr[8];
        RecyclerCardBinding scrollBarBinding = this.scrollBarBinding;
        if (scrollBarBinding != null) {
            setContainedBinding(scrollBarBinding);
        }
        this.emptyText = (TextView) objArr[2];
        this.emptyText.setTag((Object) null);
        this.fadeView = (ImageView) objArr[3];
        this.fadeView.setTag((Object) null);
        this.topPinBinding = (NotificationBaseBinding) objArr[6];
        NotificationBaseBinding notificationBaseBinding = this.topPinBinding;
        if (notificationBaseBinding != null) {
            setContainedBinding(notificationBaseBinding);
        }
        this.bottomPinBinding = (NotificationBaseBinding) objArr[7];
        NotificationBaseBinding notificationBaseBinding2 = this.bottomPinBinding;
        if (notificationBaseBinding2 != null) {
            setContainedBinding(notificationBaseBinding2);
        }
        this.recyclerView.setTag((Object) null);
        this.emptyContainer.setTag((Object) null);
        this.swipeRefresh.setTag((Object) null);
        // Lets the data binding utilities find this binding from the root view.
        view.setTag(R.id.dataBinding, this);
        // Runs last, so every field is assigned before the first rebind is requested; it replaces
        // the initial all-ones flags with the full-rebind bit.
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        switch (i) {
            case 0:
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            case 1:
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            case 2:
                // headerState: besides whole-object changes, four property ids get their own bits,
                // so only the matching padding side is recomputed (0x8000 top, 0x10000 bottom,
                // 0x20000 start, 0x40000 end).
                if (i2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4;
                    }
                    return true;
                } else if (i2 == 364) {
                    synchronized (this) {
                        this.dirtyFlags |= 32768;
                    }
                    return true;
                } else if (i2 == 35) {
                    synchronized (this) {
                        this.dirtyFlags |= 65536;
                    }
                    return true;
                } else if (i2 == 327) {
                    synchronized (this) {
                        this.dirtyFlags |= 131072;
                    }
                    return true;
                } else if (i2 == 96) {
                    synchronized (this) {
                        this.dirtyFlags |= 262144;
                    }
                    return true;
                } else {
                    return false;
                }
            case 3:
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 8;
                }
                return true;
            case 4:
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 16;
                }
                return true;
            case 5:
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 32;
                }
                return true;
            case 6:
                // labelModel: 0x80000 and 0x100000 feed the item-count group, and 0x200000 feeds
                // the sections passed to the pins.
                if (i2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 64;
                    }
                    return true;
                } else if (i2 == 151) {
                    synchronized (this) {
                        this.dirtyFlags |= 524288;
                    }
                    return true;
                } else if (i2 == 166) {
                    synchronized (this) {
                        this.dirtyFlags |= 1048576;
                    }
                    return true;
                } else if (i2 == 273) {
                    synchronized (this) {
                        this.dirtyFlags |= 2097152;
                    }
                    return true;
                } else {
                    return false;
                }
            case 7:
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 128;
                }
                return true;
            case 8:
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 256;
                }
                return true;
            case 9:
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 512;
                }
                return true;
            case 10:
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 1024;
                }
                return true;
            case 11:
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 2048;
                }
                return true;
            case 12:
                // itemViewModel: three property ids reuse the bits of the headerState,
                // defaultFactory and factory observables (4, 8, 2048), so those nested objects are
                // read again and re-registered. 0x400000 recomputes only the drawer tween and
                // translationY.
                if (i2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4096;
                    }
                    return true;
                } else if (i2 == 137) {
                    synchronized (this) {
                        this.dirtyFlags |= 4;
                    }
                    return true;
                } else if (i2 == 17) {
                    synchronized (this) {
                        this.dirtyFlags |= 8;
                    }
                    return true;
                } else if (i2 == 320) {
                    synchronized (this) {
                        this.dirtyFlags |= 4194304;
                    }
                    return true;
                } else if (i2 == 326) {
                    synchronized (this) {
                        this.dirtyFlags |= 2048;
                    }
                    return true;
                } else {
                    return false;
                }
            case 13:
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 8192;
                }
                return true;
            case 14:
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 16384;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        if (297 == i) {
            setToggleModel((ScrollBarFragment) obj);
        } else if (362 == i) {
            setLabelModel((RecyclerScreen) obj);
        } else if (299 == i) {
            NotificationFilterViewModel notificationFilterViewModel = (NotificationFilterViewModel) obj;
        } else if (300 == i) {
            setDetailModel((SearchPresenter) obj);
        } else if (268 == i) {
            MainTabsPage mainTabsPage = (MainTabsPage) obj;
        } else if (371 == i) {
            setItemViewModelBinding((ContentBinder) obj);
        } else if (357 != i) {
            return false;
        } else {
            setSortModel((MuteStatusPage) obj);
        }
        return true;
    }

    @Override
    public final void setHeaderModel(MainTabsPage mainTabsPage) {
    }

    @Override
    public final void setToggleModel(ScrollBarFragment scrollBarFragment) {
        updateRegistration(0, scrollBarFragment);
        this.toggleModel = scrollBarFragment;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(297);
        requestRebind();
    }

    @Override
    public final void setFooterModel(NotificationFilterViewModel notificationFilterViewModel) {
    }

    @Override
    public final void setDetailModel(SearchPresenter searchPresenter) {
        // Local field 8, bit 0x100; this bit also gates the search open and expanded reads.
        updateRegistration(8, searchPresenter);
        this.detailModel = searchPresenter;
        synchronized (this) {
            this.dirtyFlags |= 256;
        }
        notifyPropertyChanged(300);
        requestRebind();
    }

    @Override
    public final void setSortModel(MuteStatusPage muteStatusPage) {
        // Local field 14, bit 0x4000; this bit gates the refresh adapter, the enabled state and
        // the footer model.
        updateRegistration(14, muteStatusPage);
        this.sortModel = muteStatusPage;
        synchronized (this) {
            this.dirtyFlags |= 16384;
        }
        notifyPropertyChanged(357);
        requestRebind();
    }

    @Override
    public final void setLabelModel(RecyclerScreen recyclerScreen) {
        // Local field 6, bit 0x40; this bit gates the item-count group and the pin sections.
        updateRegistration(6, recyclerScreen);
        this.labelModel = recyclerScreen;
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        notifyPropertyChanged(362);
        requestRebind();
    }

    @Override
    public final void setItemViewModelBinding(ContentBinder contentBinder) {
        // Local field 12, bit 0x1000, which is part of nearly every padding, animation and
        // included-model mask.
        updateRegistration(12, contentBinder);
        this.itemViewModel = contentBinder;
        synchronized (this) {
            this.dirtyFlags |= 4096;
        }
        notifyPropertyChanged(371);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        // Snapshots and clears under the lock, so changes arriving during this pass set fresh bits
        // for the next pass instead of being lost.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Models are read once into locals, so a setter running mid-pass affects only the next
        // pass.
        ScrollBarFragment scrollBarFragment = this.toggleModel;
        RecyclerScreen recyclerScreen = this.labelModel;
        SearchPresenter searchPresenter = this.detailModel;
        ContentBinder contentBinder = this.itemViewModel;
        MuteStatusPage muteStatusPage = this.sortModel;

        boolean fewItems;
        RecyclerScreen.SwipeInfo firstSwipeInfo;
        RecyclerScreen.SwipeInfo secondSwipeInfo;
        // Item-count group. Without a label model, pendingCount counts as 0, so fewItems is true;
        // a count of 1 is also true and 2 is false. fewItems adds the local bits 0x2000000 and
        // 0x80000000, otherwise 0x1000000 and 0x40000000; the empty-text and fade checks below
        // test these bits instead of recomputing.
        if ((0xb80040L & dirty) != 0L) {
            long itemCountDirty = dirty & 0x980040L;
            if (itemCountDirty != 0L) {
                fewItems = (recyclerScreen != null ? recyclerScreen.pendingCount : 0) <= 1;
                if (fewItems) {
                    dirty = dirty | 0x2000000L | 2147483648L;
                } else {
                    dirty = dirty | 0x1000000L | 1073741824L;
                }
            } else {
                fewItems = false;
            }
            if ((dirty & 0xa00040L) != 0L) {
                // getFromArray returns null for an index past the end, so a sections array with
                // one entry leaves the top pin with null.
                RecyclerScreen.SwipeInfo[] swipeInfos = recyclerScreen != null ? recyclerScreen.sections : null;
                if (swipeInfos != null) {
                    firstSwipeInfo = (RecyclerScreen.SwipeInfo) ViewDataBinding.getFromArray(swipeInfos, 0);
                    secondSwipeInfo = (RecyclerScreen.SwipeInfo) ViewDataBinding.getFromArray(swipeInfos, 1);
                } else {
                    secondSwipeInfo = null;
                    firstSwipeInfo = null;
                }
            } else {
                secondSwipeInfo = null;
                firstSwipeInfo = null;
            }
        } else {
            fewItems = false;
            secondSwipeInfo = null;
            firstSwipeInfo = null;
        }

        boolean notOpen;
        int bottomExtra;
        String emptyHint;
        if ((dirty & 0x817136L) != 0L) {
            if ((dirty & 0x804112L) != 0L) {
                // open is registered under field 4, so toggling it marks 0x10; a null presenter or
                // flag counts as closed.
                ObservableBoolean open = searchPresenter != null ? searchPresenter.getOpen() : null;
                updateRegistration(4, open);
                boolean isOpen = open != null ? open.get() : false;
                if ((dirty & 0x800110L) != 0L) {
                    dirty |= isOpen ? 8589934592L : 4294967296L;
                }
                // notOpen sets local bit 0x8000000, which is the only route by which the muted
                // flag is read below.
                notOpen = !isOpen;
                if ((dirty & 0x804112L) != 0L) {
                    if (notOpen) {
                        dirty |= 0x8000000L;
                    } else {
                        dirty |= 0x4000000L;
                    }
                }
                // The empty-list hint is loaded only while the search is closed; when it is open,
                // the text is set to null.
                if ((dirty & 0x800110L) != 0L && !isOpen) {
                    emptyHint = this.emptyText.getResources().getString(R.string.hint_empty_main_list);
                } else {
                    emptyHint = null;
                }
            } else {
                emptyHint = null;
                notOpen = false;
            }
            long expandedDirty = dirty & 0x813124L;
            if (expandedDirty != 0L) {
                // expanded is registered under field 13; when it is true, 88 dp of extra bottom
                // padding is added below.
                ObservableBoolean expanded = searchPresenter != null ? searchPresenter.getExpanded() : null;
                updateRegistration(13, expanded);
                boolean isExpanded = expanded != null ? expanded.get() : false;
                if (expandedDirty != 0L) {
                    dirty |= isExpanded ? 536870912L : 268435456L;
                }
                bottomExtra = isExpanded ? 88 : 0;
            } else {
                bottomExtra = 0;
            }
        } else {
            emptyHint = null;
            bottomExtra = 0;
            notOpen = false;
        }

        int refreshDistance;
        float translationY;
        float paddingTop;
        float alpha;
        boolean drawerVisible;
        float translationX;
        Tween bottomBarTween;
        ScaledItem bottomBarSpring;
        float paddingEnd;
        float paddingStart;
        float paddingBottom;
        float scale;
        if ((0xc7b92cL & dirty) != 0L) {
            float insetBottom;
            if ((0x87b124L & dirty) != 0L) {
                // Each padding side is read only when its own bit or a broader one is set; a null
                // headerState gives 0.
                InsetsState headerState = contentBinder != null ? contentBinder.headerState : null;
                updateRegistration(2, headerState);
                paddingEnd = (dirty & 0x841004L) != 0L && headerState != null ? headerState.endInset : 0.0F;
                insetBottom = (dirty & 0x813124L) != 0L && headerState != null ? headerState.bottom : 0.0F;
                paddingStart = (dirty & 0x821004L) != 0L && headerState != null ? headerState.startInset : 0.0F;
                paddingTop = (dirty & 0x809004L) != 0L && headerState != null ? headerState.top : 0.0F;
            } else {
                insetBottom = 0.0F;
                paddingStart = 0.0F;
                paddingTop = 0.0F;
                paddingEnd = 0.0F;
            }
            Tween drawerTween;
            Interpolation scrollOpenTween;
            if ((dirty & 0xc01808L) != 0L) {
                // defaultFactory is registered under field 3; the drawer, bottom-bar and
                // scroll-open tweens are looked up from it by id.
                FactoryCache animators = contentBinder != null ? contentBinder.defaultFactory : null;
                updateRegistration(3, animators);
                if ((dirty & 0xc01008L) != 0L) {
                    drawerTween = animators != null ? (Tween) animators.get(R.id.a_drawer_open) : null;
                    if ((dirty & 0x801008L) != 0L) {
                        float progress;
                        if (drawerTween != null) {
                            // alpha, scale and progress come from the drawer-open tween. With no
                            // tween, alpha and scale are 0, and drawerVisible is true because a
                            // progress of 0 differs from 1.
                            alpha = drawerTween.blendFromOne(0.7);
                            progress = drawerTween.getProgress();
                            scale = drawerTween.blendIntFloat(1, 0.94F);
                        } else {
                            scale = 0.0F;
                            progress = 0.0F;
                            alpha = 0.0F;
                        }
                        // Exact comparison: the refresh layout is hidden only when progress is
                        // exactly 1.0.
                        drawerVisible = progress != 1.0F;
                    } else {
                        scale = 0.0F;
                        alpha = 0.0F;
                        drawerVisible = false;
                    }
                } else {
                    scale = 0.0F;
                    drawerVisible = false;
                    drawerTween = null;
                    alpha = 0.0F;
                }
                if ((dirty & 0x801808L) != 0L && animators != null) {
                    bottomBarTween = (Tween) animators.get(R.id.a_bottom_bar_hide);
                } else {
                    bottomBarTween = null;
                }
                if ((dirty & 0x801008L) != 0L && animators != null) {
                    scrollOpenTween = (Tween) animators.get(R.id.a_tl_scroll_open);
                } else {
                    scrollOpenTween = null;
                }
            } else {
                scrollOpenTween = null;
                bottomBarTween = null;
                drawerVisible = false;
                drawerTween = null;
                alpha = 0.0F;
                scale = 0.0F;
            }
            if ((dirty & 0x813124L) != 0L) {
                float barSpace;
                androidx.databinding.ObservableInt containerHeight;
                float extraSpace;
                if (contentBinder != null) {
                    // Bottom padding is the bottom inset, plus 88 dp for the bar, plus the tracked
                    // container height (field 5, bit 0x20), plus the expanded extra. For example,
                    // 48 + 176 + 100 + 176 = 500 px when each 88 dp converts to 176.
                    barSpace = contentBinder.dpToPx(88.0F);
                    containerHeight = ContentBinder.trackHeight(this.emptyContainer);
                    extraSpace = contentBinder.dpToPx(bottomExtra);
                } else {
                    containerHeight = null;
                    extraSpace = 0.0F;
                    barSpace = 0.0F;
                }
                updateRegistration(5, containerHeight);
                paddingBottom = insetBottom + barSpace + (containerHeight != null ? containerHeight.get() : 0.0F) + extraSpace;
            } else {
                paddingBottom = 0.0F;
            }
            if ((dirty & 0xc01008L) != 0L) {
                float[] anchorPosition = contentBinder != null ? contentBinder.anchorPosition : null;
                // The offset is the anchor's y divided by 9 and negated, so an anchor y of 900
                // gives -100, and the drawer tween blends translationY between 0 and that value.
                float offset = -(anchorPosition != null ? ViewDataBinding.getFromArray(anchorPosition, 1) : 0.0F) / 9.0F;
                translationY = drawerTween != null ? drawerTween.blendIntFloat(0, offset) : 0.0F;
            } else {
                translationY = 0.0F;
            }
            if ((dirty & 0x801008L) != 0L) {
                // The scroll-open tween blends translationX between 0 and minus 40 dp.
                float offset = -(contentBinder != null ? contentBinder.dpToPx(40.0F) : 0.0F);
                translationX = scrollOpenTween != null ? scrollOpenTween.blendIntFloat(0, offset) : 0.0F;
            } else {
                translationX = 0.0F;
            }
            // The refresh trigger distance is the top padding plus 56 dp, truncated to int; for
            // example, 72.5 + 112 gives 184.
            refreshDistance = (dirty & 0x809004L) != 0L ? (int) (paddingTop + (contentBinder != null ? contentBinder.dpToPx(56.0F) : 0.0F)) : 0;
            if ((dirty & 0x801808L) != 0L) {
                // The bottom-bar spring comes from a second factory registered under field 11 and
                // is paired with the bottom-bar tween for the recycler's scroll animation.
                FactoryCache factory = contentBinder != null ? contentBinder.factory : null;
                updateRegistration(11, factory);
                bottomBarSpring = factory != null ? (ScaledItem) factory.get(R.id.s_bottom_bar_hide) : null;
            } else {
                bottomBarSpring = null;
            }
        } else {
            paddingTop = 0.0F;
            paddingEnd = 0.0F;
            bottomBarTween = null;
            refreshDistance = 0;
            bottomBarSpring = null;
            paddingStart = 0.0F;
            paddingBottom = 0.0F;
            drawerVisible = false;
            translationX = 0.0F;
            alpha = 0.0F;
            scale = 0.0F;
            translationY = 0.0F;
        }

        long refreshDirty = dirty & 0x804200L;
        SwipeRefreshAdapter swipeRefreshAdapter;
        boolean refreshing;
        if (refreshDirty != 0L) {
            // The adapter is created or updated only when the sort model changed and is non-null;
            // otherwise null is passed on.
            if ((dirty & 0x804000L) != 0L && muteStatusPage != null) {
                swipeRefreshAdapter = this.swipeRefreshAdapter;
                if (swipeRefreshAdapter == null) {
                    swipeRefreshAdapter = new SwipeRefreshAdapter();
                    this.swipeRefreshAdapter = swipeRefreshAdapter;
                }
                swipeRefreshAdapter.setTimelineData(muteStatusPage);
            } else {
                swipeRefreshAdapter = null;
            }
            // unmutedFlag drives the refreshing spinner; field 9 makes its changes mark 0x200.
            ObservableBoolean unmutedFlag = muteStatusPage != null ? muteStatusPage.unmutedFlag : null;
            updateRegistration(9, unmutedFlag);
            refreshing = unmutedFlag != null ? unmutedFlag.get() : false;
        } else {
            swipeRefreshAdapter = null;
            refreshing = false;
        }

        boolean emptyTextVisible;
        boolean autoScrollEnabled;
        // Read only on the fewItems path: the empty text shows when auto scroll is off, and the
        // fade image shows when it is on.
        if ((dirty & 0x82000000L) != 0L) {
            autoScrollEnabled = recyclerScreen != null ? recyclerScreen.autoScrollEnabled : false;
            if ((dirty & 0x2000000L) != 0L) {
                emptyTextVisible = !autoScrollEnabled;
            } else {
                emptyTextVisible = false;
            }
        } else {
            autoScrollEnabled = false;
            emptyTextVisible = false;
        }
        boolean refreshEnabled;
        if ((dirty & 0x8000000L) != 0L) {
            ObservableBoolean mutedFlag = muteStatusPage != null ? muteStatusPage.mutedFlag : null;
            updateRegistration(1, mutedFlag);
            refreshEnabled = mutedFlag != null ? mutedFlag.get() : false;
        } else {
            refreshEnabled = false;
        }
        // Same mask as the item-count group. Outside the fewItems case both views are hidden, and
        // when the group is clean the values are not applied.
        long itemCountDirty = dirty & 0x980040L;
        if (itemCountDirty != 0L) {
            if (!fewItems) {
                emptyTextVisible = false;
                autoScrollEnabled = false;
            }
        } else {
            emptyTextVisible = false;
            autoScrollEnabled = false;
        }
        long enabledDirty = dirty & 0x804112L;
        // Refresh gestures stay enabled only when the muted flag is true and the search is closed.
        if (enabledDirty == 0L || !notOpen) {
            refreshEnabled = false;
        }

        // Included bindings receive their models here, and executeBindingsOn at the end runs them
        // in this same pass.
        if ((dirty & 0x801000L) != 0L) {
            this.scrollBarBinding.setViewModel(contentBinder);
            this.topPinBinding.setModel(contentBinder);
            this.bottomPinBinding.setModel(contentBinder);
        }
        if ((dirty & 0x800040L) != 0L) {
            this.scrollBarBinding.setStatusModel(recyclerScreen);
            this.topPinBinding.setItem(recyclerScreen);
            this.bottomPinBinding.setItem(recyclerScreen);
        }
        if ((0x800001L & dirty) != 0L) {
            this.scrollBarBinding.setItemModel(scrollBarFragment);
        }
        if ((dirty & 0x804000L) != 0L) {
            this.scrollBarBinding.setFooterModel(muteStatusPage);
            PayCodes.applyIfPresent(this.swipeRefresh, swipeRefreshAdapter);
        }
        if ((0x800100L & dirty) != 0L) {
            this.scrollBarBinding.setHeaderModel(searchPresenter);
        }
        if ((dirty & 0x800110L) != 0L) {
            TextViewBindingAdapter.setText(this.emptyText, emptyHint);
        }
        if (itemCountDirty != 0L) {
            ViewFadeBindings.setVisibleAnimated(this.emptyText, emptyTextVisible, 0L);
            ViewFadeBindings.setVisibleAnimated(this.fadeView, autoScrollEnabled, 0L);
        }
        if ((0xa00040L & dirty) != 0L) {
            // The top pin takes sections[1] and the bottom pin takes sections[0].
            this.topPinBinding.setListener(secondSwipeInfo);
            this.bottomPinBinding.setListener(firstSwipeInfo);
        }
        // Top padding and trigger distance share a mask because the distance is derived from the
        // padding.
        if ((dirty & 0x809004L) != 0L) {
            ViewBindingAdapter.setPaddingTop(this.recyclerView, paddingTop);
            this.swipeRefresh.setDistanceToTriggerSync(refreshDistance);
        }
        if ((dirty & 0x813124L) != 0L) {
            ViewBindingAdapter.setPaddingBottom(this.recyclerView, paddingBottom);
        }
        if ((dirty & 0x821004L) != 0L) {
            ViewBindingAdapter.setPaddingStart(this.recyclerView, paddingStart);
        }
        if ((dirty & 0x841004L) != 0L) {
            ViewBindingAdapter.setPaddingEnd(this.recyclerView, paddingEnd);
        }
        // Reapplied when either the tween source or the spring source changes.
        if ((dirty & 0x801808L) != 0L) {
            ScrollAnimationBindings.setScrollAnimate(this.recyclerView, bottomBarTween, bottomBarSpring);
        }
        if ((dirty & 0x801008L) != 0L) {
            // The view translation, alpha and scale setters exist only from API 11.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.emptyContainer.setTranslationX(translationX);
                this.swipeRefresh.setAlpha(alpha);
                this.swipeRefresh.setScaleX(scale);
                this.swipeRefresh.setScaleY(scale);
            }
            LayoutBindings.setVisibleOrGone(this.swipeRefresh, drawerVisible);
        }
        // Only on a full rebind: the six spinner colors and the refresh listener are set once per
        // invalidateAll, not on model changes.
        if ((0x800000L & dirty) != 0L) {
            SwipeRefreshLayout swipeRefreshLayout = this.swipeRefresh;
            swipeRefreshLayout.setColorSchemeColors(IntStream.of(ViewDataBinding.getColorFromResource(swipeRefreshLayout, R.color.blue_500), ViewDataBinding.getColorFromResource(this.swipeRefresh, R.color.green_500), ViewDataBinding.getColorFromResource(this.swipeRefresh, R.color.red_500), ViewDataBinding.getColorFromResource(this.swipeRefresh, R.color.yellow_600), ViewDataBinding.getColorFromResource(this.swipeRefresh, R.color.cyan_500), ViewDataBinding.getColorFromResource(this.swipeRefresh, R.color.pink_500)).toArray());
            SwipeRefreshBindings.setOnRefreshListener(this.swipeRefresh, this.mRefreshCallback);
        }
        // Runs whenever its group is dirty, so opening the search disables refresh in the same
        // pass.
        if (enabledDirty != 0L) {
            this.swipeRefresh.setEnabled(refreshEnabled);
        }
        if (refreshDirty != 0L) {
            SwipeRefreshBindings.setRefreshing(this.swipeRefresh, refreshing);
        }
        if ((dirty & 0xc01008L) != 0L && ViewDataBinding.getBuildSdkInt() >= 11) {
            this.swipeRefresh.setTranslationY(translationY);
        }
        // The children run after their variables were set above, so they pick up this pass's
        // models.
        ViewDataBinding.executeBindingsOn(this.topPinBinding);
        ViewDataBinding.executeBindingsOn(this.bottomPinBinding);
        ViewDataBinding.executeBindingsOn(this.scrollBarBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.topPinBinding.hasPendingBindings()) {
            return true;
        }
        if (this.bottomPinBinding.hasPendingBindings()) {
            return true;
        }
        if (this.scrollBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8388608L;
        }
        this.topPinBinding.invalidateAll();
        this.bottomPinBinding.invalidateAll();
        this.scrollBarBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Action passed to PayCodes.applyIfPresent with the swipe layout; it keeps the current sort
     * model between binds.
     */
    public static final class SwipeRefreshAdapter implements ViewActionListener {
        public MuteStatusPage viewModel;

        /**
         * Returns this for chaining; executeBindings ignores the return value.
         */
        public final SwipeRefreshAdapter setTimelineData(MuteStatusPage muteStatusPage) {
            this.viewModel = muteStatusPage;
            return this;
        }

        @Override
        public final void onViewAction(View view) {
            MuteStatusPage muteStatusPage = this.viewModel;
            // getClass() throws NullPointerException here if no model was set, before any
            // refresher is built.
            muteStatusPage.getClass();
            // Installs a ProviderRefresher for the model on the view, which must be a
            // SwipeRefreshLayout or the cast throws.
            SwipeHelper.setRefreshAction((SwipeRefreshLayout) view, new ProviderRefresher(muteStatusPage));
        }
    }
}
