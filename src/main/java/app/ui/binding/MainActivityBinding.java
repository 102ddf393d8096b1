/*
 * Binds the main screen layout: the bottom sheet, the action button with its tint and icon, the
 * snack bar, the blur header, the drawer search and the other included layouts. Each value comes
 * from presenters and from the tweens and springs held by a ContentBinder. setVariable stores a
 * presenter, moves its observer into a numbered registration slot and sets one dirty bit.
 * onFieldChange turns later change notices from those slots into dirty bits. executeBindings takes
 * and clears the bits, recomputes only the values the set bits reach, writes them to views and
 * included bindings, and then runs the included bindings. onItemClick routes three click listeners
 * back to the snack bar and FAB menu presenters.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.ViewDataBinding;

import app.animation.EasingType;
import app.animation.Interpolation;
import app.animation.Tween;
import app.binding.BlurBinding;
import app.binding.DrawableCrossfade;
import app.binding.LayoutBindings;
import app.binding.ShapeBindings;
import app.binding.SizeBindings;
import app.binding.SwipeBindings;
import app.binding.ViewFadeBindings;
import app.binding.list.ListBinding;
import app.chartdata.BackupPage;
import app.chartdata.BlurFragment;
import app.chartdata.DelayedTouchListener;
import app.chartdata.FabMenuPresenter;
import app.chartdata.HomeScreen;
import app.chartdata.MainPagerFragment;
import app.chartdata.MainPresenter;
import app.chartdata.MainTabsPage;
import app.chartdata.MuteStatusPage;
import app.chartdata.NotificationFilterViewModel;
import app.chartdata.OverviewFragment;
import app.chartdata.RecyclerScreen;
import app.chartdata.RuleListFragment;
import app.chartdata.ScrollBarFragment;
import app.chartdata.SearchPresenter;
import app.chartdata.SelectionFragment;
import app.chartdata.SelectionPresenter;
import app.chartdata.SnackBarPresenter;
import app.chartdata.StatusPollScreen;
import app.chartdata.ThemeFragment;
import app.chartdata.TimedPresenter;
import app.events.EventTracker;
import io.reactivex.subjects.PublishSubject;
import app.menu.ActionItem;
import app.model.ContentBinder;
import app.screens.PlanScreen;
import app.stats.FactoryCache;
import app.stats.InsetsState;
import app.stats.ScaledItem;
import app.ui.callback.OnItemClickListener;
import app.util.ColorUtils;
import com.mirotra.base.util.BuildUtil;
import com.mirotra.base.view.InterceptTouchView;
import com.mirotra.nq.R;

public final class MainActivityBinding extends MainBinding implements OnItemClickListener.OnItemClickCallback {

    /**
     * Dirty bits for pending work, read and written only under synchronized(this). Bits 0 to 33
     * stand for a whole-object change in the registration slot of the same number, and bits 34 to
     * 48 for single property changes. Bit 49 is the invalidate-all bit. executeBindings adds bits
     * 50 to 55 to its own copy while it runs. The start value of -1 marks everything, and the
     * constructor then overwrites it through invalidateAll.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final BlurHeaderBinding includeMainBlur;
    @NonNull
    public final FrameLayout mboundView0;
    @NonNull
    public final FrameLayout fabGroupContainer;
    @NonNull
    public final ListBinding fabGroup;
    @NonNull
    public final EditorBindingBase drawerSearch;
    @NonNull
    public final InterceptTouchView interceptTouchView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final Button actionButton2;

    /**
     * Tells mapBindings which binding slots hold included layouts, so those slots come back as
     * child bindings rather than plain views.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public final OnItemClickListener fabClickListener;
    public final OnItemClickListener muteClickListener;
    public final OnItemClickListener actionClickListener;
    static {
        // Seventeen slots, 0 to 16, the same count the public constructor passes to mapBindings;
        // every index below must stay under it.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        // The root view in slot 0 includes the blur header layout, which lands in slot 16 and
        // becomes includeMainBlur.
        sIncludes.setIncludes(0, new String[]{"include_main_blur"}, new int[]{16}, new int[]{R.layout.include_main_blur});
        // Slot 1, the coordinator, includes two layouts that land in slots 11 and 12; both are
        // handed to the superclass constructor.
        sIncludes.setIncludes(1, new String[]{"include_main_time_line", "include_main_drawer_bar"}, new int[]{11, 12}, new int[]{R.layout.include_main_time_line, R.layout.include_main_drawer_bar});
        // Slot 2, the bottom sheet, includes two layouts: slot 13 goes to the superclass and slot
        // 14 becomes drawerSearch.
        sIncludes.setIncludes(2, new String[]{"include_main_drawer", "include_main_drawer_search"}, new int[]{13, 14}, new int[]{R.layout.include_main_drawer, R.layout.include_main_drawer_search});
        // The FAB group container in slot 10 includes the list layout that becomes fabGroup in
        // slot 15.
        sIncludes.setIncludes(10, new String[]{"_extend_fab_group"}, new int[]{15}, new int[]{R.layout._extend_fab_group});
    }


    /**
     * Has mapBindings walk the inflated tree and fill an array of 17 views and child bindings by
     * slot, then hands that array to the private constructor.
     */
    public MainActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, null));
    }

    /**
     * Casts each slot of the mapped array to its view or binding type. The slots shared with the
     * superclass go up first, and the rest fill this class's final fields. A layout change that
     * moves a view to another slot has to be matched here, in sIncludes and in the slot count
     * together.
     */
    private MainActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (FrameLayout) bindings[2], (CoordinatorLayout) bindings[1], (DialogActionBinding) bindings[12],
            (ImageView) bindings[9], (ConstraintLayout) bindings[7], (ImageButton) bindings[8], (ViewPagerBinding) bindings[13], (LinearLayout) bindings[4], (RecyclerRefreshBinding) bindings[11]
        );

        // The view that the bar bindings below move, shape and size: the bottom sheet (container).
        mboundView0 = (FrameLayout) bindings[2];
        // included bindings are linked back to this containing binding
        mboundView0.setTag(null);
        // Clears the tag that the layout used so mapBindings could find the view, leaving the tag
        // free for other code.
        coordinator.setTag(null);
        if (appBarBinding != null) {
            // Ties the included binding's lifecycle and rebinding to this parent binding.
            setContainedBinding(appBarBinding);
        }
        imageView.setTag(null);
        rootLayout.setTag(null);
        actionButton.setTag(null);
        if (navBinding != null) {
            setContainedBinding(navBinding);
        }
        ((FrameLayout) bindings[0]).setTag(null);
        // Slot 16 holds the blur header include declared for slot 0 in sIncludes.
        includeMainBlur = (BlurHeaderBinding)bindings[16];
        if (includeMainBlur != null) {
            setContainedBinding(includeMainBlur);
        }
        // This container is translated as a whole in executeBindings, so the FAB list inside it
        // moves with the expand tween.
        fabGroupContainer = (FrameLayout)bindings[10];
        fabGroupContainer.setTag(null);
        fabGroup = (ListBinding)bindings[15];
        if (fabGroup != null) {
            setContainedBinding(fabGroup);
        }
        drawerSearch = (EditorBindingBase)bindings[14];
        if (drawerSearch != null) {
            setContainedBinding(drawerSearch);
        }
        // executeBindings sets or clears this view's intercept touch listener depending on whether
        // the timed presenter reports the drawer open.
        interceptTouchView = (InterceptTouchView)bindings[3];
        interceptTouchView.setTag(null);
        titleText = (TextView)bindings[5];
        titleText.setTag(null);
        actionButton2 = (Button)bindings[6];
        actionButton2.setTag(null);
        bottomBar.setTag(null);
        if (drawerBinding != null) {
            setContainedBinding(drawerBinding);
        }

        // Stores this binding on the root view under the data binding id, so the library can find
        // the binding again from the view.
        root.setTag(R.id.dataBinding, this);

        // Each listener carries an id that onItemClick switches on. Id 2 goes to the action button
        // and id 3 to the image view, and both open the FAB menu for the current tab. Id 1 goes to
        // the snack bar's action button and dismisses the snack bar.
        fabClickListener = new OnItemClickListener(this, 2);
        muteClickListener = new OnItemClickListener(this, 3);
        actionClickListener = new OnItemClickListener(this, 1);
        // Sets the invalidate-all bit and asks for a rebind, so the first executeBindings writes
        // every view and wires the click listeners.
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 : {
                HomeScreen homeScreen = (HomeScreen) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 1L;
                    }
                    return true;
                }
                return false;
            }
            case 1 : {
                ScrollBarFragment scrollBarFragment = (ScrollBarFragment) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 2L;
                    }
                    return true;
                }
                return false;
            }
            case 2 : {
                SelectionPresenter selectionPresenter = (SelectionPresenter) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 4L;
                    }
                    return true;
                }
                return false;
            }
            case 3 : {
                // Slot 3 holds the action button's width observable, registered in
                // executeBindings, so a new button width recomputes the centering offsets.
                ObservableInt width = (ObservableInt) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 8L;
                    }
                    return true;
                }
                return false;
            }
            case 4 : {
                SearchPresenter searchPresenter = (SearchPresenter) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
            }
            case 5 : {
                BackupPage backupPage = (BackupPage) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x20L;
                    }
                    return true;
                }
                return false;
            }
            case 6 : {
                SelectionFragment selectionFragment = (SelectionFragment) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x40L;
                    }
                    return true;
                }
                return false;
            }
            case 7 : {
                OverviewFragment overviewFragment = (OverviewFragment) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x80L;
                    }
                    return true;
                }
                return false;
            }
            case 8 : {
                StatusPollScreen statusPollScreen = (StatusPollScreen) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x100L;
                    }
                    return true;
                }
                return false;
            }
            case 9 : {
                BlurFragment blurFragment = (BlurFragment) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x200L;
                    }
                    return true;
                }
                return false;
            }
            case 10 : {
                ObservableBoolean expanded = (ObservableBoolean) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x400L;
                    }
                    return true;
                }
                return false;
            }
            case 11 : {
                ViewPagerBinding appItem = (ViewPagerBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x800L;
                    }
                    return true;
                }
                return false;
            }
            case 12 : {
                RuleListFragment ruleListFragment = (RuleListFragment) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x1000L;
                    }
                    return true;
                }
                return false;
            }
            case 13 : {
                ObservableBoolean searchFocused = (ObservableBoolean) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x2000L;
                    }
                    return true;
                }
                return false;
            }
            case 14 : {
                // Slot 14 holds the ContentBinder. Besides field 0, five of its properties get
                // their own bits. Fields 17, 326, 137 and 18 reuse the bits of slots 20, 31, 19
                // and 32, so they redo the same work as a change inside the animations cache, the
                // springs cache, the main insets and the footer insets. Field 320 sets bit 34 of
                // its own.
                ContentBinder contentBinder = (ContentBinder) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x4000L;
                    }
                    return true;
                } else if (fieldId == 17) {
                    synchronized (this) {
                        dirtyFlags |= 0x100000L;
                    }
                    return true;
                } else if (fieldId == 326) {
                    synchronized (this) {
                        dirtyFlags |= 0x80000000L;
                    }
                    return true;
                } else if (fieldId == 137) {
                    synchronized (this) {
                        dirtyFlags |= 0x80000L;
                    }
                    return true;
                } else if (fieldId == 18) {
                    synchronized (this) {
                        dirtyFlags |= 0x100000000L;
                    }
                    return true;
                } else if (fieldId == 320) {
                    synchronized (this) {
                        dirtyFlags |= 0x400000000L;
                    }
                    return true;
                }
                return false;
            }
            case 15 : {
                ObservableBoolean searchVisible = (ObservableBoolean) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x8000L;
                    }
                    return true;
                }
                return false;
            }
            case 16 : {
                MuteStatusPage muteStatusPage = (MuteStatusPage) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x10000L;
                    }
                    return true;
                }
                return false;
            }
            case 17 : {
                // Slot 17 holds the root layout's width observable; with slot 3 it feeds the
                // width-driven values in executeBindings.
                ObservableInt width = (ObservableInt) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x20000L;
                    }
                    return true;
                }
                return false;
            }
            case 18 : {
                ThemeFragment themeFragment = (ThemeFragment) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x40000L;
                    }
                    return true;
                }
                return false;
            }
            case 19 : {
                // The main insets take slot 19. Fields 327, 96 and 35 set bits 35 to 37, and these
                // reach only the gates that test them: the sheet's start and end padding, the
                // bottom bar margins, and the sheet's Y translation.
                InsetsState mainInsets = (InsetsState) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x80000L;
                    }
                    return true;
                } else if (fieldId == 327) {
                    synchronized (this) {
                        dirtyFlags |= 0x800000000L;
                    }
                    return true;
                } else if (fieldId == 96) {
                    synchronized (this) {
                        dirtyFlags |= 0x1000000000L;
                    }
                    return true;
                } else if (fieldId == 35) {
                    synchronized (this) {
                        dirtyFlags |= 0x2000000000L;
                    }
                    return true;
                }
                return false;
            }
            case 20 : {
                FactoryCache animations = (FactoryCache) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x100000L;
                    }
                    return true;
                }
                return false;
            }
            case 21 : {
                DialogActionBinding mainDrawerBarBinding = (DialogActionBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x200000L;
                    }
                    return true;
                }
                return false;
            }
            case 22 : {
                RecyclerScreen recyclerScreen = (RecyclerScreen) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x400000L;
                    }
                    return true;
                }
                return false;
            }
            case 23 : {
                NotificationFilterViewModel notificationFilterViewModel = (NotificationFilterViewModel) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x800000L;
                    }
                    return true;
                }
                return false;
            }
            case 24 : {
                // Slot 24, the timed presenter, has separate bits for fields 61, 30 and 222.
                // Fields 30 and 222 feed the touch-intercept gate. Field 61 feeds the gate that
                // adds the presenter offset to the sheet's Y translation.
                TimedPresenter timedPresenter = (TimedPresenter) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x1000000L;
                    }
                    return true;
                } else if (fieldId == 61) {
                    synchronized (this) {
                        dirtyFlags |= 0x4000000000L;
                    }
                    return true;
                } else if (fieldId == 30) {
                    synchronized (this) {
                        dirtyFlags |= 0x8000000000L;
                    }
                    return true;
                } else if (fieldId == 222) {
                    synchronized (this) {
                        dirtyFlags |= 0x10000000000L;
                    }
                    return true;
                }
                return false;
            }
            case 25 : {
                // Fields 337 and 302 of the pager fragment set bits 41 and 42, which fall inside
                // the mute and icon gate that reads its current and last page.
                MainPagerFragment mainPagerFragment = (MainPagerFragment) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x2000000L;
                    }
                    return true;
                } else if (fieldId == 337) {
                    synchronized (this) {
                        dirtyFlags |= 0x20000000000L;
                    }
                    return true;
                } else if (fieldId == 302) {
                    synchronized (this) {
                        dirtyFlags |= 0x40000000000L;
                    }
                    return true;
                }
                return false;
            }
            case 26 : {
                RecyclerRefreshBinding recyclerRefreshBinding = (RecyclerRefreshBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x4000000L;
                    }
                    return true;
                }
                return false;
            }
            case 27 : {
                MainPresenter mainPresenter = (MainPresenter) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x8000000L;
                    }
                    return true;
                }
                return false;
            }
            case 28 : {
                // Field 108 sets bit 43. Only the gate that reads the presenter's menu items for
                // the FAB list tests that bit.
                FabMenuPresenter fabMenuPresenter = (FabMenuPresenter) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x10000000L;
                    }
                    return true;
                } else if (fieldId == 108) {
                    synchronized (this) {
                        dirtyFlags |= 0x80000000000L;
                    }
                    return true;
                }
                return false;
            }
            case 29 : {
                // Field 305 of the tabs page sets bit 44, which is in the gate that reads the
                // current page for the action button's description.
                MainTabsPage mainTabsPage = (MainTabsPage) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x20000000L;
                    }
                    return true;
                } else if (fieldId == 305) {
                    synchronized (this) {
                        dirtyFlags |= 0x100000000000L;
                    }
                    return true;
                }
                return false;
            }
            case 30 : {
                // Fields 170 and 36 set bits 45 and 46, which gate the snack bar's message text
                // and action text separately, so a change to one does not rewrite the other.
                SnackBarPresenter snackBarPresenter = (SnackBarPresenter) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x40000000L;
                    }
                    return true;
                } else if (fieldId == 170) {
                    synchronized (this) {
                        dirtyFlags |= 0x200000000000L;
                    }
                    return true;
                } else if (fieldId == 36) {
                    synchronized (this) {
                        dirtyFlags |= 0x400000000000L;
                    }
                    return true;
                }
                return false;
            }
            case 31 : {
                FactoryCache springs = (FactoryCache) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x80000000L;
                    }
                    return true;
                }
                return false;
            }
            case 32 : {
                // Field 35 here sets bit 47 and field 364 sets bit 48. Bit 48 only reaches the
                // gates whose top hex digit is 3, which cover the anchor offsets and the sheet's
                // bottom margin.
                InsetsState footerInsets = (InsetsState) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x100000000L;
                    }
                    return true;
                } else if (fieldId == 35) {
                    synchronized (this) {
                        dirtyFlags |= 0x800000000000L;
                    }
                    return true;
                } else if (fieldId == 364) {
                    synchronized (this) {
                        dirtyFlags |= 0x1000000000000L;
                    }
                    return true;
                }
                return false;
            }
            case 33 : {
                PlanScreen planScreen = (PlanScreen) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x200000000L;
                    }
                    return true;
                }
                return false;
            }
        }
        // A slot outside 0 to 33 is not registered by this binding, so the notice is ignored.
        return false;
    }


    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        boolean handle = true;
        if(283 == variableId) {
            HomeScreen homeScreen = (HomeScreen) value;
            // Registering before storing lets a change notice from the new object reach
            // onFieldChange slot 0, which sets the same bit 1 set below.
            updateRegistration(0, homeScreen);
            this.homeScreen = homeScreen;
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            notifyPropertyChanged(283);
            requestRebind();
        }
        else if(297 == variableId) {
            ScrollBarFragment scrollBarFragment = (ScrollBarFragment) value;
            updateRegistration(1, scrollBarFragment);
            this.scrollBarFragment = scrollBarFragment;
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            notifyPropertyChanged(297);
            requestRebind();
        }
        else if(363 == variableId) {
            SelectionPresenter selectionPresenter = (SelectionPresenter) value;
            updateRegistration(2, selectionPresenter);
            this.selectionPresenter = selectionPresenter;
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            notifyPropertyChanged(363);
            requestRebind();
        }
        else if(300 == variableId) {
            SearchPresenter searchPresenter = (SearchPresenter) value;
            updateRegistration(4, searchPresenter);
            this.searchPresenter = searchPresenter;
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(300);
            requestRebind();
        }
        else if(367 == variableId) {
            // This id passes the type cast and counts as handled, but the value is neither stored
            // nor registered, so it changes no view.
            BackupPage backupPage = (BackupPage) value;
        }
        else if(361 == variableId) {
            SelectionFragment selectionFragment = (SelectionFragment) value;
            updateRegistration(6, selectionFragment);
            this.selectionFragment = selectionFragment;
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            notifyPropertyChanged(361);
            requestRebind();
        }
        else if(14 == variableId) {
            OverviewFragment overviewFragment = (OverviewFragment) value;
        }
        else if(282 == variableId) {
            StatusPollScreen statusPollScreen = (StatusPollScreen) value;
            updateRegistration(8, statusPollScreen);
            this.statusPollScreen = statusPollScreen;
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            notifyPropertyChanged(282);
            requestRebind();
        }
        else if(34 == variableId) {
            BlurFragment blurFragment = (BlurFragment) value;
            updateRegistration(9, blurFragment);
            this.blurFragment = blurFragment;
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            notifyPropertyChanged(34);
            requestRebind();
        }
        else if(113 == variableId) {
            RuleListFragment ruleListFragment = (RuleListFragment) value;
            updateRegistration(12, ruleListFragment);
            this.ruleListFragment = ruleListFragment;
            synchronized (this) {
                dirtyFlags |= 0x1000L;
            }
            notifyPropertyChanged(113);
            requestRebind();
        }
        else if(371 == variableId) {
            ContentBinder contentBinder = (ContentBinder) value;
            // The ContentBinder is kept in the inherited item field and watched in slot 14. Its dp
            // conversions, caches, insets and anchor offsets feed most gates of executeBindings,
            // so setting it redraws nearly every bound value.
            updateRegistration(14, contentBinder);
            this.item = contentBinder;
            synchronized (this) {
                dirtyFlags |= 0x4000L;
            }
            notifyPropertyChanged(371);
            requestRebind();
        }
        else if(357 == variableId) {
            MuteStatusPage muteStatusPage = (MuteStatusPage) value;
            updateRegistration(16, muteStatusPage);
            this.muteStatusPage = muteStatusPage;
            synchronized (this) {
                dirtyFlags |= 0x10000L;
            }
            notifyPropertyChanged(357);
            requestRebind();
        }
        else if(306 == variableId) {
            ThemeFragment themeFragment = (ThemeFragment) value;
        }
        else if(362 == variableId) {
            RecyclerScreen recyclerScreen = (RecyclerScreen) value;
            updateRegistration(22, recyclerScreen);
            this.recyclerScreen = recyclerScreen;
            synchronized (this) {
                dirtyFlags |= 0x400000L;
            }
            notifyPropertyChanged(362);
            requestRebind();
        }
        else if(299 == variableId) {
            NotificationFilterViewModel notificationFilterViewModel = (NotificationFilterViewModel) value;
            updateRegistration(23, notificationFilterViewModel);
            this.notificationFilterViewModel = notificationFilterViewModel;
            synchronized (this) {
                dirtyFlags |= 0x800000L;
            }
            notifyPropertyChanged(299);
            requestRebind();
        }
        else if(93 == variableId) {
            TimedPresenter timedPresenter = (TimedPresenter) value;
            updateRegistration(24, timedPresenter);
            this.timedPresenter = timedPresenter;
            synchronized (this) {
                dirtyFlags |= 0x1000000L;
            }
            notifyPropertyChanged(93);
            requestRebind();
        }
        else if(35 == variableId) {
            MainPagerFragment mainPagerFragment = (MainPagerFragment) value;
            updateRegistration(25, mainPagerFragment);
            this.mainPagerFragment = mainPagerFragment;
            synchronized (this) {
                dirtyFlags |= 0x2000000L;
            }
            notifyPropertyChanged(35);
            requestRebind();
        }
        else if(13 == variableId) {
            MainPresenter mainPresenter = (MainPresenter) value;
        }
        else if(107 == variableId) {
            FabMenuPresenter fabMenuPresenter = (FabMenuPresenter) value;
            updateRegistration(28, fabMenuPresenter);
            this.fabMenuPresenter = fabMenuPresenter;
            synchronized (this) {
                dirtyFlags |= 0x10000000L;
            }
            notifyPropertyChanged(107);
            requestRebind();
        }
        else if(268 == variableId) {
            MainTabsPage mainTabsPage = (MainTabsPage) value;
            updateRegistration(29, mainTabsPage);
            this.mainTabsPage = mainTabsPage;
            synchronized (this) {
                dirtyFlags |= 0x20000000L;
            }
            notifyPropertyChanged(268);
            requestRebind();
        }
        else if(322 == variableId) {
            SnackBarPresenter snackBarPresenter = (SnackBarPresenter) value;
            updateRegistration(30, snackBarPresenter);
            this.snackBarPresenter = snackBarPresenter;
            synchronized (this) {
                dirtyFlags |= 0x40000000L;
            }
            notifyPropertyChanged(322);
            requestRebind();
        }
        else if(98 == variableId) {
            PlanScreen planScreen = (PlanScreen) value;
        }
        else {
            // An id this binding does not declare is reported as unhandled, so the caller can
            // offer it elsewhere.
            handle = false;
        }
        return handle;
    }


    @Override
    public final void onItemClick(int index, View view) {
        switch (index) {
            case 1: {
                SnackBarPresenter snackBarPresenter = this.snackBarPresenter;
                if (snackBarPresenter != null) {
                    // Marks the snack bar dismissed, then publishes a tracked event on the shared
                    // event subject. The event carries the snack bar appear animation id, the
                    // current time in milliseconds and the presenter.
                    snackBarPresenter.dismissed = true;
                    PublishSubject<EventTracker.TrackedEvent> events = EventTracker.events;
                    long currentTimeMillis = System.currentTimeMillis();
                    EventTracker.events.onNext(new EventTracker.TrackedEvent(R.id.a_snack_bar_appear, currentTimeMillis, snackBarPresenter));
                }
                break;
            }
            case 2:
            // The action button and the image view share one handler: both pass the tab page's
            // current page and the clicked view to the FAB menu presenter. Both presenters must be
            // set, or the click is dropped.
            case 3: {
                MainTabsPage mainTabsPage = this.mainTabsPage;
                FabMenuPresenter fabMenuPresenter = this.fabMenuPresenter;
                if (fabMenuPresenter != null && mainTabsPage != null) {
                    fabMenuPresenter.onMenuItemClicked(mainTabsPage.currentPage, view);
                }
                break;
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the bits under the lock means a change arriving mid-pass sets fresh
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Copies every variable to a local, so one pass reads a single consistent set even if
        // setVariable runs meanwhile.
        HomeScreen homeScreen = this.homeScreen;
        ScrollBarFragment scrollBarFragment = this.scrollBarFragment;
        SelectionPresenter selectionPresenter = this.selectionPresenter;
        SearchPresenter searchPresenter = this.searchPresenter;
        SelectionFragment selectionFragment = this.selectionFragment;
        StatusPollScreen statusPollScreen = this.statusPollScreen;
        BlurFragment blurFragment = this.blurFragment;
        RuleListFragment ruleListFragment = this.ruleListFragment;
        ContentBinder contentBinder = this.item;
        MuteStatusPage muteStatusPage = this.muteStatusPage;
        RecyclerScreen recyclerScreen = this.recyclerScreen;
        NotificationFilterViewModel notificationFilterViewModel = this.notificationFilterViewModel;
        TimedPresenter timedPresenter = this.timedPresenter;
        MainPagerFragment mainPagerFragment = this.mainPagerFragment;
        FabMenuPresenter fabMenuPresenter = this.fabMenuPresenter;
        MainTabsPage mainTabsPage = this.mainTabsPage;
        SnackBarPresenter snackBarPresenter = this.snackBarPresenter;
        boolean searchFocused;
        boolean searchVisible;
        // Reads the search presenter's focused and visible observables, moving slots 13 and 15 to
        // them, so their changes trigger later passes through onFieldChange.
        if ((dirtyFlags & 0x280010010e010L) != 0L) {
            long searchFocusedFlags = dirtyFlags & 0x2800100106010L;
            if (searchFocusedFlags != 0L) {
                ObservableBoolean searchFocusedObservable;
                if (searchPresenter != null) {
                    searchFocusedObservable = searchPresenter.getSearchFocused();
                } else {
                    searchFocusedObservable = null;
                }
                updateRegistration(13, searchFocusedObservable);
                if (searchFocusedObservable != null) {
                    searchFocused = searchFocusedObservable.get();
                } else {
                    searchFocused = false;
                }
                if (searchFocusedFlags != 0L) {
                    // Records the outcome as a derived bit in the local copy: bit 55 if focused,
                    // bit 54 if not. Later gates test bit 54 to read drawerOpening only when
                    // searchFocused is false, so the OR that builds keepHeight reads the drawer
                    // progress only when the focus alone does not decide it.
                    if (searchFocused) {
                        dirtyFlags |= 0x80000000000000L;
                    } else {
                        dirtyFlags |= 0x40000000000000L;
                    }
                }
            } else {
                searchFocused = false;
            }
            long searchVisibleFlags = dirtyFlags & 0x200000010c010L;
            if (searchVisibleFlags != 0L) {
                ObservableBoolean searchVisibleObservable;
                if (searchPresenter != null) {
                    searchVisibleObservable = searchPresenter.getSearchVisible();
                } else {
                    searchVisibleObservable = null;
                }
                updateRegistration(15, searchVisibleObservable);
                if (searchVisibleObservable != null) {
                    searchVisible = searchVisibleObservable.get();
                } else {
                    searchVisible = false;
                }
                if (searchVisibleFlags != 0L) {
                    if (searchVisible) {
                        // Bit 51 marks searchVisible as true, and bit 50 as false. The later gate
                        // that computes drawerClosed tests bit 51, so the drawer progress is read
                        // for bottomBarShown only when the AND can still be true.
                        dirtyFlags |= 0x8000000000000L;
                    } else {
                        dirtyFlags |= 0x4000000000000L;
                    }
                }
            } else {
                searchVisible = false;
            }
        } else {
            searchVisible = false;
            searchFocused = false;
        }
        float rightMargin;
        float drawerRotation;
        float leftMargin;
        int actionButtonTint;
        int imageTint;
        int imageBackgroundTint;
        float actionButtonOffset;
        float cutoutOffset;
        float bottomBarBaseTranslationY;
        float rootTranslationY;
        float actionButtonBaseElevation;
        float actionButtonAlpha;
        boolean snackBarVisible;
        int actionButtonShapeColor;
        float cutoutCorner;
        float fabFirstFixProgress;
        Tween drawerSelectTween;
        float insetRight;
        float insetLeft;
        float rootTranslationX;
        float snackBarAlpha;
        float snackBarTranslationX;
        boolean blurEnabled;
        float fabGroupOffset;
        float bottomBarBottomMargin;
        float bottomBarHeight;
        Interpolation backDropTween;
        float cutoutSize;
        boolean actionButtonVisible;
        float blurRadius;
        float bottomBarTranslationZ;
        FactoryCache animations;
        Tween drawerOpenTween;
        float imageScale;
        float actionButtonScale;
        float swipeOffset;
        // Main value block: every float and color for the sheet, the action button, the image view
        // and the snack bar is derived here from the ContentBinder's dp conversion, insets, anchor
        // offsets and the tweens and springs in its caches. Whenever a source is null, its result
        // falls back to 0, so with no ContentBinder set the views receive zero scales, alphas and
        // offsets.
        if ((dirtyFlags & 0x3867d931a6418L) != 0L) {
            long layoutFlags = dirtyFlags & 0x2000000104000L;
            float dp6;
            float dp20;
            float dp16;
            float negativeDp6;
            // These dp values only feed results gated by layoutFlags; with a null ContentBinder
            // they are 0, and so negativeDp6 is 0 as well.
            if (layoutFlags != 0L) {
                if (contentBinder != null) {
                    dp6 = contentBinder.dp(6.0F);
                    dp20 = contentBinder.dp(20.0F);
                    dp16 = contentBinder.dp(16.0F);
                } else {
                    dp6 = 0.0F;
                    dp20 = 0.0F;
                    dp16 = 0.0F;
                }
                negativeDp6 = -dp6;
            } else {
                dp16 = 0.0F;
                negativeDp6 = 0.0F;
                dp20 = 0.0F;
                dp6 = 0.0F;
            }
            long rootOffsetFlags = dirtyFlags & 0x2800180104000L;
            float negativeDp8;
            float dp24;
            float dp8;
            if (rootOffsetFlags != 0L) {
                if (contentBinder != null) {
                    dp24 = contentBinder.dp(24.0F);
                    dp8 = contentBinder.dp(8.0F);
                } else {
                    dp8 = 0.0F;
                    dp24 = 0.0F;
                }
                negativeDp8 = -dp8;
            } else {
                dp8 = 0.0F;
                dp24 = 0.0F;
                negativeDp8 = 0.0F;
            }
            long widthFlags = dirtyFlags & 0x2000000124008L;
            float dp28;
            float actionButtonSpan;
            float centerOffset;
            // Registers the width observables of the action button and root layout in slots 3 and
            // 17, so later width changes reach this block again.
            if (widthFlags != 0L) {
                ObservableInt rootWidth;
                ObservableInt actionButtonWidth;
                if (contentBinder != null) {
                    actionButtonWidth = ContentBinder.observeWidth(actionButton);
                    dp28 = contentBinder.dp(28.0F);
                    rootWidth = ContentBinder.observeWidth(rootLayout);
                } else {
                    actionButtonWidth = null;
                    rootWidth = null;
                    dp28 = 0.0F;
                }
                updateRegistration(3, actionButtonWidth);
                updateRegistration(17, rootWidth);
                int actionButtonWidthValue;
                if (actionButtonWidth != null) {
                    actionButtonWidthValue = actionButtonWidth.get();
                } else {
                    actionButtonWidthValue = 0;
                }
                float negativeDp28 = -dp28;
                int rootWidthValue;
                if (rootWidth != null) {
                    rootWidthValue = rootWidth.get();
                } else {
                    rootWidthValue = 0;
                }
                // The button's width plus dp(28) is the distance the rules page tween moves
                // toward, and centerOffset is half the free width left of the button minus dp(28).
                // With a root width of 1080, a button of 112 and dp(28) returning 56, that gives
                // 484 minus 56, which is 428. The halving divides two ints, so an odd difference
                // such as 969 drops its remainder and halves to 484.
                actionButtonSpan = actionButtonWidthValue + dp28;
                centerOffset = (rootWidthValue - actionButtonWidthValue) / 2 + negativeDp28;
            } else {
                actionButtonSpan = 0.0F;
                dp28 = 0.0F;
                centerOffset = 0.0F;
            }
            float secondOffset;
            float negativeSwipeOffset;
            if ((dirtyFlags & 0x3000500104000L) != 0L) {
                float[] offsets;
                if (contentBinder != null) {
                    // The ContentBinder's anchor array supplies two offsets. Index 0 drives the
                    // snack bar's swipe range, and index 1 sets the sheet's bottom margin.
                    offsets = contentBinder.anchorPosition;
                } else {
                    offsets = null;
                }
                if ((dirtyFlags & 0x2000400104000L) != 0L) {
                    if (offsets != null) {
                        // getFromArray returns 0 instead of throwing when the array is null or
                        // shorter than the index, so a missing entry leaves the swipe offset at 0.
                        swipeOffset = ViewDataBinding.getFromArray(offsets, 0);
                    } else {
                        swipeOffset = 0.0F;
                    }
                    negativeSwipeOffset = -swipeOffset;
                } else {
                    negativeSwipeOffset = 0.0F;
                    swipeOffset = 0.0F;
                }
                if ((dirtyFlags & 0x3000500004000L) != 0L && offsets != null) {
                    secondOffset = ViewDataBinding.getFromArray(offsets, 1);
                } else {
                    secondOffset = 0.0F;
                }
            } else {
                negativeSwipeOffset = 0.0F;
                secondOffset = 0.0F;
                swipeOffset = 0.0F;
            }
            long cutoutFlags = dirtyFlags & 0x2000080104000L;
            float dp40;
            float dp32;
            float negativeHalfDp;
            float dp48;
            // All cutout dimensions are 0 without a ContentBinder, which collapses the cradle
            // cutout on the sheet's shape.
            if (cutoutFlags != 0L && contentBinder != null) {
                dp40 = contentBinder.dp(40.0F);
                cutoutCorner = contentBinder.dp(0.0F);
                dp32 = contentBinder.dp(32.0F);
                dp48 = contentBinder.dp(48.0F);
                negativeHalfDp = contentBinder.dp(-0.5F);
            } else {
                dp48 = 0.0F;
                dp32 = 0.0F;
                cutoutCorner = 0.0F;
                negativeHalfDp = 0.0F;
                dp40 = 0.0F;
            }
            long heightFlags = dirtyFlags & 0x2806181186010L;
            float dp56;
            if (heightFlags != 0L && contentBinder != null) {
                dp56 = contentBinder.dp(56.0F);
            } else {
                dp56 = 0.0F;
            }
            float drawerBottom;
            if ((dirtyFlags & 0x2007881184000L) != 0L) {
                InsetsState mainInsets;
                if (contentBinder != null) {
                    mainInsets = contentBinder.mainInsets;
                } else {
                    mainInsets = null;
                }
                // Slot 19 follows the main insets object, so its bits re-enter this block when the
                // insets change.
                updateRegistration(19, mainInsets);
                if ((dirtyFlags & 0x2001800084000L) != 0L) {
                    if (mainInsets != null) {
                        insetRight = mainInsets.right;
                        insetLeft = mainInsets.left;
                    } else {
                        insetLeft = 0.0F;
                        insetRight = 0.0F;
                    }
                    // Each side margin of the bottom bar is the shared horizontal margin plus that
                    // side's inset. With a margin of 32 and a left inset of 0 and right inset of
                    // 48, leftMargin is 32 and rightMargin is 80.
                    rightMargin = bottomBar.getResources().getDimension(R.dimen.activity_horizontal_margin) + insetRight;
                    leftMargin = bottomBar.getResources().getDimension(R.dimen.activity_horizontal_margin) + insetLeft;
                } else {
                    insetLeft = 0.0F;
                    leftMargin = 0.0F;
                    insetRight = 0.0F;
                    rightMargin = 0.0F;
                }
                if ((dirtyFlags & 0x2006081184000L) != 0L) {
                    // The space below the drawer is the bottom inset plus dp(56). The bottom bar
                    // hide spring later scales between 0 and this value.
                    drawerBottom = (mainInsets != null ? mainInsets.bottom : 0.0F) + dp56;
                } else {
                    drawerBottom = 0.0F;
                }
            } else {
                insetLeft = 0.0F;
                leftMargin = 0.0F;
                drawerBottom = 0.0F;
                insetRight = 0.0F;
                rightMargin = 0.0F;
            }
            float rootOffsetY;
            float cutoutBase;
            Interpolation snackBarAppear;
            Interpolation enterSearch;
            if ((dirtyFlags & 0x28665931a6418L) != 0L) {
                if (contentBinder != null) {
                    animations = contentBinder.animations;
                } else {
                    animations = null;
                }
                // Slot 20 follows the animations cache, so any tween stepping in it re-enters the
                // gates that include bit 20.
                updateRegistration(20, animations);
                float drawerAlpha;
                float drawerLabelOffset;
                float drawerShift;
                float searchFraction;
                float drawerCenterShift;
                if ((dirtyFlags & 0x2860192124408L) != 0L) {
                    if (animations != null) {
                        drawerOpenTween = (Tween) animations.get(R.id.a_drawer_open);
                    } else {
                        drawerOpenTween = null;
                    }
                    if (layoutFlags != 0L && drawerOpenTween != null) {
                        // Drawer open values: the label offset runs from dp(28) to dp(20), and a
                        // fraction from 0.4 later scales the search. An alpha between 0 and 1
                        // fades the button in search mode, and a shift up to dp(6) is added to the
                        // sheet's Z translation.
                        drawerLabelOffset = drawerOpenTween.interpolate(dp28, dp20);
                        searchFraction = drawerOpenTween.progressFrom(0.4);
                        drawerAlpha = drawerOpenTween.between(0, 1);
                        drawerShift = drawerOpenTween.lerp(0, dp6);
                    } else {
                        drawerLabelOffset = 0.0F;
                        drawerShift = 0.0F;
                        drawerAlpha = 0.0F;
                        searchFraction = 0.0F;
                    }
                    if ((dirtyFlags & 0x2000010104400L) != 0L && drawerOpenTween != null) {
                        drawerRotation = drawerOpenTween.between(0, 360);
                    } else {
                        drawerRotation = 0.0F;
                    }
                    if (cutoutFlags != 0L) {
                        // The cutout base starts at dp(-0.5) and grows with the drawer tween
                        // toward dp(48); the hide spring adds up to dp(40) on top of it.
                        cutoutBase = negativeHalfDp + (drawerOpenTween != null ? drawerOpenTween.lerp(0, dp48) : 0.0F);
                    } else {
                        cutoutBase = 0.0F;
                    }
                    if (rootOffsetFlags != 0L && drawerOpenTween != null) {
                        rootOffsetY = drawerOpenTween.lerp(0, negativeDp8);
                    } else {
                        rootOffsetY = 0.0F;
                    }
                    if (widthFlags != 0L && drawerOpenTween != null) {
                        drawerCenterShift = drawerOpenTween.lerp(0, centerOffset);
                    } else {
                        drawerCenterShift = 0.0F;
                    }
                } else {
                    drawerOpenTween = null;
                    drawerRotation = 0.0F;
                    rootOffsetY = 0.0F;
                    cutoutBase = 0.0F;
                    searchFraction = 0.0F;
                    drawerCenterShift = 0.0F;
                    drawerShift = 0.0F;
                    drawerAlpha = 0.0F;
                    drawerLabelOffset = 0.0F;
                }
                float rulesPageShift;
                if (widthFlags != 0L) {
                    Tween rulesPageTween;
                    if (animations != null) {
                        rulesPageTween = (Tween) animations.get(R.id.a_rules_vp_page);
                    } else {
                        rulesPageTween = null;
                    }
                    Interpolation rulesPageStep;
                    if (rulesPageTween != null) {
                        // Step 1 of the rules page tween moves from actionButtonSpan toward 0. Its
                        // result feeds step 0 of the drawer select tween and then the drawer open
                        // tween, which together set the root layout's X translation.
                        rulesPageStep = rulesPageTween.at(1);
                    } else {
                        rulesPageStep = null;
                    }
                    if (rulesPageStep != null) {
                        rulesPageShift = rulesPageStep.towards(actionButtonSpan, 0);
                    } else {
                        rulesPageShift = 0.0F;
                    }
                } else {
                    rulesPageShift = 0.0F;
                }
                if ((dirtyFlags & 0x2000400104000L) != 0L) {
                    Interpolation swipeRight;
                    Interpolation swipeLeft;
                    if (animations != null) {
                        swipeRight = (Tween) animations.get(R.id.a_snack_bar_swipe_to_right);
                        swipeLeft = (Tween) animations.get(R.id.a_snack_bar_swipe_to_left);
                    } else {
                        swipeRight = null;
                        swipeLeft = null;
                    }
                    // The snack bar's X translation is the sum of two swipe tweens. The right
                    // swipe heads for swipeOffset and the left swipe for its negative, so a bar
                    // swiped both ways by the same amount sums to 0.
                    snackBarTranslationX = (swipeRight != null ? swipeRight.interpolate(0.0F, swipeOffset) : 0.0F) + (swipeLeft != null ? swipeLeft.interpolate(0.0F, negativeSwipeOffset) : 0.0F);
                } else {
                    snackBarTranslationX = 0.0F;
                }
                Tween snackBarAppearTween;
                float snackBarHidden;
                float appearFraction;
                if (cutoutFlags != 0L) {
                    if (animations != null) {
                        snackBarAppearTween = (Tween) animations.get(R.id.a_snack_bar_appear);
                    } else {
                        snackBarAppearTween = null;
                    }
                } else {
                    snackBarAppearTween = null;
                }
                // The snack bar appear tween gives the bar's alpha, a hidden factor running from 1
                // to 0, and a fraction until 0.4 that scales the action button. The bar counts as
                // visible once its progress is anything but 0.
                if (cutoutFlags != 0L && layoutFlags != 0L) {
                    float appearProgress;
                    if (snackBarAppearTween != null) {
                        appearProgress = snackBarAppearTween.getProgress();
                        snackBarAlpha = snackBarAppearTween.between(0, 1);
                        appearFraction = snackBarAppearTween.progressUntil(0.4);
                        snackBarHidden = snackBarAppearTween.between(1, 0);
                    } else {
                        appearFraction = 0.0F;
                        snackBarHidden = 0.0F;
                        appearProgress = 0.0F;
                        snackBarAlpha = 0.0F;
                    }
                    snackBarVisible = appearProgress != 0.0F;
                } else {
                    snackBarVisible = false;
                    snackBarHidden = 0.0F;
                    appearFraction = 0.0F;
                    snackBarAlpha = 0.0F;
                }
                if ((dirtyFlags & 0x2060092124008L) != 0L) {
                    if (animations != null) {
                        drawerSelectTween = (Tween) animations.get(R.id.a_drawer_select);
                    } else {
                        drawerSelectTween = null;
                    }
                    // Keeps the appear tween in an outer variable, because the cutout offset chain
                    // after this block also steps toward it.
                    snackBarAppear = snackBarAppearTween;
                    if (layoutFlags != 0L) {
                        Interpolation selectStep;
                        if (drawerSelectTween != null) {
                            selectStep = drawerSelectTween.at(2);
                        } else {
                            selectStep = null;
                        }
                        float selectShift;
                        if (selectStep != null) {
                            selectShift = selectStep.lerp(0, dp8);
                        } else {
                            selectShift = 0.0F;
                        }
                        // The action button's shape offset is the selected drawer step's shift up
                        // to dp(8) plus the drawer label offset.
                        actionButtonOffset = selectShift + drawerLabelOffset;
                    } else {
                        actionButtonOffset = 0.0F;
                    }
                    if (widthFlags != 0L) {
                        Interpolation firstStep;
                        if (drawerSelectTween != null) {
                            firstStep = drawerSelectTween.at(0);
                        } else {
                            firstStep = null;
                        }
                        float pageShift = firstStep != null ? firstStep.lerp(0, rulesPageShift) : 0.0F;
                        // The root layout's X translation adds the drawer's center shift to the
                        // chained page shift. With no drawer open tween, the chained part falls
                        // back to 0 but the center shift is still added.
                        rootTranslationX = (drawerOpenTween != null ? drawerOpenTween.lerp(0, pageShift) : 0.0F) + drawerCenterShift;
                    } else {
                        rootTranslationX = 0.0F;
                    }
                } else {
                    snackBarAppear = snackBarAppearTween;
                    drawerSelectTween = null;
                    rootTranslationX = 0.0F;
                    actionButtonOffset = 0.0F;
                }
                if ((dirtyFlags & 0x2060092104000L) != 0L) {
                    Interpolation muteTween;
                    if (animations != null) {
                        muteTween = (Tween) animations.get(R.id.a_mute);
                    } else {
                        muteTween = null;
                    }
                    // The mute tween blends the normal and muted resource colors. The icon tint
                    // goes to the crossfade, and the same blend of accent colors colors the button
                    // shape and the image background.
                    if (muteTween != null) {
                        actionButtonTint = muteTween.blendColor(ViewDataBinding.getColorFromResource(actionButton, R.color.colorFabTint),
                                ViewDataBinding.getColorFromResource(actionButton, R.color.colorFabMuteTint));
                    } else {
                        actionButtonTint = 0;
                    }
                    if (layoutFlags != 0L && muteTween != null) {
                        imageTint = muteTween.blendColor(ViewDataBinding.getColorFromResource(imageView, R.color.colorFabTint),
                                ViewDataBinding.getColorFromResource(imageView, R.color.colorFabMuteTint));
                        actionButtonShapeColor = muteTween.blendColor(ViewDataBinding.getColorFromResource(actionButton, R.color.colorAccent),
                                ViewDataBinding.getColorFromResource(actionButton, R.color.colorAccentMuted));
                        imageBackgroundTint = muteTween.blendColor(ViewDataBinding.getColorFromResource(imageView, R.color.colorAccent),
                                ViewDataBinding.getColorFromResource(imageView, R.color.colorAccentMuted));
                    } else {
                        imageBackgroundTint = 0;
                        actionButtonShapeColor = 0;
                        imageTint = 0;
                    }
                } else {
                    actionButtonTint = 0;
                    imageBackgroundTint = 0;
                    actionButtonShapeColor = 0;
                    imageTint = 0;
                }
                float backDropHidden;
                float idleFactor;
                if ((dirtyFlags & 0x2006081184000L) != 0L) {
                    if (animations != null) {
                        backDropTween = (Tween) animations.get(R.id.a_drawer_back_drop_open);
                    } else {
                        backDropTween = null;
                    }
                    if (layoutFlags != 0L) {
                        float backDropShift;
                        if (backDropTween != null) {
                            backDropHidden = backDropTween.between(1, 0);
                            backDropShift = backDropTween.lerp(0, negativeDp6);
                        } else {
                            backDropShift = 0.0F;
                            backDropHidden = 0.0F;
                        }
                        // idleFactor multiplies the snack bar's hidden factor by the backdrop's
                        // hidden factor, so the action button's alpha drops to 0 when either the
                        // snack bar is fully shown or the backdrop is fully open.
                        idleFactor = snackBarHidden * backDropHidden;
                        bottomBarTranslationZ = backDropShift + drawerShift;
                    } else {
                        bottomBarTranslationZ = 0.0F;
                        idleFactor = 0.0F;
                        backDropHidden = 0.0F;
                    }
                } else {
                    backDropTween = null;
                    bottomBarTranslationZ = 0.0F;
                    idleFactor = 0.0F;
                    backDropHidden = 0.0F;
                }
                float blurScale;
                if (layoutFlags != 0L) {
                    Tween blurTween;
                    if (animations != null) {
                        blurTween = (Tween) animations.get(R.id.a_blur);
                    } else {
                        blurTween = null;
                    }
                    Interpolation acceleratedBlur;
                    float blurProgress;
                    if (blurTween != null) {
                        // The blur tween scales the image view from 1 to 0.4. An accelerated copy
                        // of it sets the blur radius up to dp(16), and blurring is on once its
                        // progress is above 0.
                        imageScale = blurTween.lerp(1, 0.4F);
                        acceleratedBlur = blurTween.withEasing(EasingType.Accelerate);
                        blurProgress = blurTween.getProgress();
                    } else {
                        acceleratedBlur = null;
                        blurProgress = 0.0F;
                        imageScale = 0.0F;
                    }
                    // The blur scale includes the backdrop hidden factor, so an open backdrop also
                    // shrinks the action button through blurScale.
                    blurScale = backDropHidden * imageScale;
                    blurEnabled = blurProgress > 0.0F;
                    if (acceleratedBlur != null) {
                        blurRadius = acceleratedBlur.lerp(0, dp16);
                    } else {
                        blurRadius = 0.0F;
                    }
                } else {
                    blurRadius = 0.0F;
                    blurEnabled = false;
                    imageScale = 0.0F;
                    blurScale = 0.0F;
                }
                Tween enterSearchTween;
                if (heightFlags != 0L) {
                    if (animations != null) {
                        enterSearchTween = (Tween) animations.get(R.id.a_enter_search);
                    } else {
                        enterSearchTween = null;
                    }
                    if (layoutFlags != 0L) {
                        float searchScale;
                        float searchProgress;
                        float searchAlpha;
                        if (enterSearchTween != null) {
                            searchScale = enterSearchTween.lerp(1, searchFraction);
                            searchProgress = enterSearchTween.getProgress();
                            searchAlpha = enterSearchTween.lerp(1, drawerAlpha);
                        } else {
                            searchScale = 0.0F;
                            searchAlpha = 0.0F;
                            searchProgress = 0.0F;
                        }
                        // The button is hidden only when the search tween's progress is exactly
                        // 1.0. Its scale is 0.96 times the product of four factors: the backdrop
                        // hidden factor, the blur scale, the search scale and the appear fraction.
                        // With those at 1, 1, 0.5 and 1 the scale is 0.48; any factor at 0 makes
                        // it 0.
                        actionButtonVisible = searchProgress != 1.0F;
                        actionButtonAlpha = idleFactor * searchAlpha;
                        actionButtonScale = 0.96F * (blurScale * searchScale * appearFraction);
                    } else {
                        actionButtonScale = 0.0F;
                        actionButtonAlpha = 0.0F;
                        actionButtonVisible = false;
                    }
                } else {
                    enterSearchTween = null;
                    actionButtonScale = 0.0F;
                    actionButtonAlpha = 0.0F;
                    actionButtonVisible = false;
                }
                enterSearch = enterSearchTween;
            } else {
                drawerOpenTween = null;
                backDropTween = null;
                enterSearch = null;
                snackBarAppear = null;
                drawerSelectTween = null;
                animations = null;
                blurRadius = 0.0F;
                bottomBarTranslationZ = 0.0F;
                actionButtonAlpha = 0.0F;
                actionButtonScale = 0.0F;
                imageScale = 0.0F;
                actionButtonVisible = false;
                blurEnabled = false;
                snackBarVisible = false;
                actionButtonShapeColor = 0;
                actionButtonOffset = 0.0F;
                imageBackgroundTint = 0;
                cutoutBase = 0.0F;
                actionButtonTint = 0;
                drawerRotation = 0.0F;
                rootTranslationX = 0.0F;
                rootOffsetY = 0.0F;
                snackBarAlpha = 0.0F;
                snackBarTranslationX = 0.0F;
                imageTint = 0;
            }
            if ((dirtyFlags & 0x2000090104400L) != 0L) {
                if (contentBinder != null) {
                    fabGroupOffset = contentBinder.dp(-16.0F);
                } else {
                    fabGroupOffset = 0.0F;
                }
                if (cutoutFlags != 0L) {
                    // Three steps build the cutout offset. The drawer tween moves it from dp(32)
                    // to dp(-16). The search tween then moves that toward 0, and the snack bar
                    // appear tween moves the result toward 0 again. A null tween at any step
                    // yields 0 from that step on.
                    float drawerCutout = drawerOpenTween != null ? drawerOpenTween.interpolate(dp32, fabGroupOffset) : 0.0F;
                    float searchCutout = enterSearch != null ? enterSearch.towards(drawerCutout, 0) : 0.0F;
                    if (snackBarAppear != null) {
                        cutoutOffset = snackBarAppear.towards(searchCutout, 0);
                    } else {
                        cutoutOffset = 0.0F;
                    }
                } else {
                    cutoutOffset = 0.0F;
                }
            } else {
                fabGroupOffset = 0.0F;
                cutoutOffset = 0.0F;
            }
            float rootSpringOffset;
            if ((dirtyFlags & 0x2866193184000L) != 0L) {
                FactoryCache springs;
                if (contentBinder != null) {
                    springs = contentBinder.springs;
                } else {
                    springs = null;
                }
                // Slot 31 follows the springs cache; the sheet's position and cutout size track
                // its bottom bar hide spring.
                updateRegistration(31, springs);
                if ((dirtyFlags & 0x2806181184000L) != 0L) {
                    ScaledItem bottomBarHide;
                    if (springs != null) {
                        bottomBarHide = (ScaledItem) springs.get(R.id.s_bottom_bar_hide);
                    } else {
                        bottomBarHide = null;
                    }
                    // The hide spring adds up to dp(24) to the root's drawer offset and up to
                    // dp(40) to the cutout size.
                    rootSpringOffset = rootOffsetFlags != 0L ? rootOffsetY + (bottomBarHide != null ? bottomBarHide.valueBetween(0, dp24) : 0.0F) : 0.0F;
                    cutoutSize = cutoutFlags != 0L ? cutoutBase + (bottomBarHide != null ? bottomBarHide.valueBetween(0, dp40) : 0.0F) : 0.0F;
                    if ((dirtyFlags & 0x2006081184000L) != 0L) {
                        float hiddenBottom = bottomBarHide != null ? bottomBarHide.valueBetween(0, drawerBottom) : 0.0F;
                        // The sheet's base Y is the top drawer height plus the hidden bottom
                        // share, and the search tween moves it toward 0 as search opens. With no
                        // search tween the base Y is 0.
                        float drawerTop = mboundView0.getResources().getDimension(R.dimen.top_drawer_height) + hiddenBottom;
                        if (enterSearch != null) {
                            bottomBarBaseTranslationY = enterSearch.towards(drawerTop, 0);
                        } else {
                            bottomBarBaseTranslationY = 0.0F;
                        }
                    } else {
                        bottomBarBaseTranslationY = 0.0F;
                    }
                } else {
                    bottomBarBaseTranslationY = 0.0F;
                    rootSpringOffset = 0.0F;
                    cutoutSize = 0.0F;
                }
                if ((dirtyFlags & 0x2060092104000L) != 0L) {
                    ScaledItem fabFirstFix;
                    if (springs != null) {
                        fabFirstFix = (ScaledItem) springs.get(R.id.s_fab_first_fix);
                    } else {
                        fabFirstFix = null;
                    }
                    if (fabFirstFix != null) {
                        // A spring progress above 0.999 counts as settled; it scales the icon
                        // crossfade below.
                        fabFirstFixProgress = fabFirstFix.progressAbove(0.999);
                    } else {
                        fabFirstFixProgress = 0.0F;
                    }
                } else {
                    fabFirstFixProgress = 0.0F;
                }
            } else {
                fabFirstFixProgress = 0.0F;
                bottomBarBaseTranslationY = 0.0F;
                rootSpringOffset = 0.0F;
                cutoutSize = 0.0F;
            }
            long searchOffsetFlags = dirtyFlags & 0x2800100106010L;
            float searchShift;
            if (searchOffsetFlags != 0L) {
                // The extra height is dp(104) minus the top drawer height, and the search tween
                // lerps up to it. When the ContentBinder is null the dp part is 0, so the extra
                // height becomes the negative of the drawer height.
                float extraHeight = (contentBinder != null ? contentBinder.dp(104.0F) : 0.0F)
                        - mboundView0.getResources().getDimension(R.dimen.top_drawer_height);
                if (enterSearch != null) {
                    searchShift = enterSearch.lerp(0, extraHeight);
                } else {
                    searchShift = 0.0F;
                }
            } else {
                searchShift = 0.0F;
            }
            if ((0x3800580106010L & dirtyFlags) != 0L) {
                InsetsState footerInsets;
                if (contentBinder != null) {
                    footerInsets = contentBinder.footerInsets;
                } else {
                    footerInsets = null;
                }
                // Slot 32 follows the footer insets, whose bottom and top values size the sheet
                // and set its margin.
                updateRegistration(32, footerInsets);
                if ((0x2800180106010L & dirtyFlags) != 0L) {
                    float footerBottom;
                    if (footerInsets != null) {
                        footerBottom = footerInsets.bottom;
                    } else {
                        footerBottom = 0.0F;
                    }
                    if (searchOffsetFlags != 0L) {
                        // The sheet's height is the top drawer height, plus the footer bottom
                        // inset, plus dp(56), plus the search shift. With 200, 48, 56 and 0 that
                        // is 304.
                        bottomBarHeight = mboundView0.getResources().getDimension(R.dimen.top_drawer_height) + (footerBottom + dp56)
                                + searchShift;
                    } else {
                        bottomBarHeight = 0.0F;
                    }
                    if (rootOffsetFlags != 0L) {
                        // The root moves up by the footer's bottom inset, beyond any spring and
                        // drawer offset.
                        rootTranslationY = rootSpringOffset - footerBottom;
                    } else {
                        rootTranslationY = 0.0F;
                    }
                } else {
                    bottomBarHeight = 0.0F;
                    rootTranslationY = 0.0F;
                }
                // The sheet's bottom margin is the second anchor offset minus the footer's top
                // inset.
                bottomBarBottomMargin = (dirtyFlags & 0x3000500004000L) != 0L ? secondOffset - (footerInsets != null ? footerInsets.top : 0.0F) : 0.0F;
            } else {
                bottomBarBottomMargin = 0.0F;
                bottomBarHeight = 0.0F;
                rootTranslationY = 0.0F;
            }
            // The button's base elevation, dp(3), is the value the expand tween lerps toward for
            // its Z translation.
            actionButtonBaseElevation = (dirtyFlags & 0x2000010104400L) != 0L && contentBinder != null ? contentBinder.dp(3.0F) : 0.0F;
        } else {
            drawerOpenTween = null;
            backDropTween = null;
            drawerSelectTween = null;
            animations = null;
            insetRight = 0.0F;
            fabFirstFixProgress = 0.0F;
            actionButtonBaseElevation = 0.0F;
            bottomBarTranslationZ = 0.0F;
            fabGroupOffset = 0.0F;
            insetLeft = 0.0F;
            blurRadius = 0.0F;
            actionButtonVisible = false;
            bottomBarHeight = 0.0F;
            bottomBarBottomMargin = 0.0F;
            actionButtonScale = 0.0F;
            imageScale = 0.0F;
            blurEnabled = false;
            actionButtonShapeColor = 0;
            bottomBarBaseTranslationY = 0.0F;
            leftMargin = 0.0F;
            actionButtonOffset = 0.0F;
            imageBackgroundTint = 0;
            rightMargin = 0.0F;
            actionButtonTint = 0;
            drawerRotation = 0.0F;
            imageTint = 0;
            cutoutOffset = 0.0F;
            cutoutSize = 0.0F;
            cutoutCorner = 0.0F;
            actionButtonAlpha = 0.0F;
            snackBarAlpha = 0.0F;
            rootTranslationX = 0.0F;
            rootTranslationY = 0.0F;
            snackBarTranslationX = 0.0F;
            snackBarVisible = false;
            swipeOffset = 0.0F;
        }
        boolean intercepting;
        float bottomBarTranslationY;
        if ((dirtyFlags & 0x201e081184000L) != 0L) {
            long touchFlags = dirtyFlags & 0x2018001000000L;
            if (touchFlags != 0L) {
                if (timedPresenter != null) {
                    // The drawer open flag decides whether the intercept view gets the presenter's
                    // touch listener or none.
                    intercepting = timedPresenter.drawerOpen;
                } else {
                    intercepting = false;
                }
                if (touchFlags != 0L) {
                    // The two decimal constants are single bits: the first is bit 53, tested below
                    // before the touch listener is read, and the second is bit 52. So the listener
                    // is fetched only when intercepting is true.
                    dirtyFlags |= intercepting ? 9007199254740992L : 4503599627370496L;
                }
            } else {
                intercepting = false;
            }
            if ((dirtyFlags & 0x2006081184000L) != 0L) {
                int presenterOffset = timedPresenter != null ? timedPresenter.offset : 0;
                // The backdrop tween adds the presenter's offset on top of the sheet's base Y.
                // With a base of 120 and a fully open backdrop over an offset of 40, the Y
                // translation is 160, assuming between reaches its end value.
                bottomBarTranslationY = bottomBarBaseTranslationY + (backDropTween != null ? backDropTween.between(0, presenterOffset) : 0.0F);
            } else {
                bottomBarTranslationY = 0.0F;
            }
        } else {
            bottomBarTranslationY = 0.0F;
            intercepting = false;
        }
        long muteFlags = dirtyFlags & 0x2060092104000L;
        Tween nextPageTween;
        int currentPosition;
        int lastPosition;
        if (muteFlags != 0L) {
            if (mainPagerFragment != null) {
                currentPosition = mainPagerFragment.currentPage;
                lastPosition = mainPagerFragment.lastPosition;
            } else {
                lastPosition = 0;
                currentPosition = 0;
            }
            // The drawer select tween is looked up by the page after the current one. With current
            // page 2 it uses key 3, and the icon crossfade then combines that tween with the
            // drawer open tween.
            nextPageTween = drawerSelectTween != null ? drawerSelectTween.forKey(Integer.valueOf(currentPosition + 1)) : null;
        } else {
            nextPageTween = null;
            lastPosition = 0;
            currentPosition = 0;
        }
        float fabGroupTranslationY;
        ActionItem[] menuItems;
        float actionButtonElevation;
        float iconProgress;
        float imageRotation;
        float actionButtonRotation;
        boolean expanded;
        Drawable sourceIcon;
        Drawable targetIcon;
        if ((dirtyFlags & 0x21e00b2104400L) != 0L) {
            if (muteFlags != 0L) {
                Interpolation pageChange;
                if (fabMenuPresenter != null) {
                    pageChange = FabMenuPresenter.combine(drawerOpenTween, nextPageTween);
                    targetIcon = fabMenuPresenter.getTargetIcon(drawerOpenTween, currentPosition);
                    sourceIcon = fabMenuPresenter.getSourceIcon(drawerOpenTween, lastPosition, currentPosition);
                } else {
                    sourceIcon = null;
                    pageChange = null;
                    targetIcon = null;
                }
                if (pageChange != null) {
                    // The crossfade progress is the combined tween's lerp toward the settled fab
                    // spring value, so it stays near 0 until that spring passes 0.999.
                    iconProgress = pageChange.lerp(0, fabFirstFixProgress);
                } else {
                    iconProgress = 0.0F;
                }
            } else {
                sourceIcon = null;
                targetIcon = null;
                iconProgress = 0.0F;
            }
            if ((dirtyFlags & 0x2000010104400L) != 0L) {
                ObservableBoolean expandedObservable;
                if (fabMenuPresenter != null) {
                    expandedObservable = fabMenuPresenter.expanded;
                } else {
                    expandedObservable = null;
                }
                updateRegistration(10, expandedObservable);
                // The ContentBinder maps the expanded observable to an animation id. Without it
                // the id is 0, and the cache is queried for 0.
                int expandAnimationId = contentBinder != null ? contentBinder.animationIdFor(expandedObservable) : 0;
                Interpolation expandTween;
                if (animations != null) {
                    expandTween = (Tween) animations.get(expandAnimationId);
                } else {
                    expandTween = null;
                }
                if (expandTween != null) {
                    actionButtonElevation = expandTween.lerp(0, actionButtonBaseElevation);
                    fabGroupTranslationY = expandTween.lerp(0, fabGroupOffset);
                    imageRotation = expandTween.between(0, 45);
                } else {
                    imageRotation = 0.0F;
                    fabGroupTranslationY = 0.0F;
                    actionButtonElevation = 0.0F;
                }
                // The action button's rotation is the drawer's 0 to 360 turn plus the expand
                // tween's 0 to 45 turn.
                actionButtonRotation = drawerRotation + imageRotation;
                expanded = (dirtyFlags & 0x2000010000400L) != 0L && expandedObservable != null ? expandedObservable.get() : false;
            } else {
                expanded = false;
                imageRotation = 0.0F;
                fabGroupTranslationY = 0.0F;
                actionButtonElevation = 0.0F;
                actionButtonRotation = 0.0F;
            }
            // The menu items are read only under bit 43 or slot 28, which is why the FAB list's
            // states are rewritten only then.
            menuItems = (dirtyFlags & 0x2080010000000L) != 0L && fabMenuPresenter != null ? fabMenuPresenter.menuItems : null;
        } else {
            sourceIcon = null;
            targetIcon = null;
            menuItems = null;
            actionButtonElevation = 0.0F;
            actionButtonRotation = 0.0F;
            imageRotation = 0.0F;
            fabGroupTranslationY = 0.0F;
            iconProgress = 0.0F;
            expanded = false;
        }
        long descriptionFlags = dirtyFlags & 0x2100030000000L;
        CharSequence description;
        if (descriptionFlags != 0L) {
            int currentPage;
            if (mainTabsPage != null) {
                currentPage = mainTabsPage.currentPage;
            } else {
                currentPage = 0;
            }
            if (fabMenuPresenter != null) {
                // The description depends on the tab page's current page; with no tab page it uses
                // page 0.
                description = fabMenuPresenter.getDescription(currentPage);
            } else {
                description = null;
            }
        } else {
            description = null;
        }
        CharSequence actionText;
        CharSequence messageText;
        if ((dirtyFlags & 0x2600040000000L) != 0L) {
            if ((dirtyFlags & 0x2400040000000L) != 0L && snackBarPresenter != null) {
                actionText = snackBarPresenter.actionText;
            } else {
                actionText = null;
            }
            if ((dirtyFlags & 0x2200040000000L) != 0L && snackBarPresenter != null) {
                messageText = snackBarPresenter.messageText;
            } else {
                messageText = null;
            }
        } else {
            actionText = null;
            messageText = null;
        }
        DelayedTouchListener presenterTouchListener;
        if ((dirtyFlags & 0x20000000000000L) != 0L && timedPresenter != null) {
            presenterTouchListener = timedPresenter.touchListener;
        } else {
            presenterTouchListener = null;
        }
        boolean drawerClosed;
        boolean drawerOpening;
        if ((dirtyFlags & 0x48000000000000L) != 0L) {
            if (contentBinder != null) {
                // Reads the animations cache and the drawer open tween again here, because the
                // earlier read depends on gates that bits 51 and 54 alone do not open. Slot 20 is
                // registered again for the same reason.
                animations = contentBinder.animations;
            }
            updateRegistration(20, animations);
            if (animations != null) {
                drawerOpenTween = (Tween) animations.get(R.id.a_drawer_open);
            }
            float drawerProgress;
            if (drawerOpenTween != null) {
                drawerProgress = drawerOpenTween.getProgress();
            } else {
                drawerProgress = 0.0F;
            }
            // drawerClosed needs the searchVisible bit and a drawer progress of exactly 0.
            // drawerOpening needs the not-focused bit and a progress above 0.
            drawerClosed = (dirtyFlags & 0x8000000000000L) != 0L && drawerProgress == 0.0F;
            drawerOpening = (dirtyFlags & 0x40000000000000L) != 0L && drawerProgress > 0.0F;
        } else {
            drawerOpening = false;
            drawerClosed = false;
        }
        long bottomBarShownFlags = dirtyFlags & 0x200000010c010L;
        boolean bottomBarShown;
        if (bottomBarShownFlags != 0L) {
            bottomBarShown = searchVisible && drawerClosed;
        } else {
            bottomBarShown = false;
        }
        long touchListenerFlags = dirtyFlags & 0x2018001000000L;
        // With intercepting false or no presenter, null is passed, which removes the intercept
        // listener.
        DelayedTouchListener touchListener = touchListenerFlags != 0L && intercepting ? presenterTouchListener : null;
        long bottomBarHeightFlags = dirtyFlags & 0x2800100106010L;
        // The sheet keeps its height while search is focused or while the drawer has started
        // opening.
        boolean keepHeight = bottomBarHeightFlags != 0L ? (searchFocused || drawerOpening) : false;
        if ((dirtyFlags & 0x2000800084000L) != 0L) {
            // The sheet's side padding follows the main insets, while the bottom bar's margins
            // below add the shared horizontal margin to them.
            ViewBindingAdapter.setPaddingStart(mboundView0, insetLeft);
        }
        if ((0x2001000084000L & dirtyFlags) != 0L) {
            ViewBindingAdapter.setPaddingEnd(mboundView0, insetRight);
        }
        if ((dirtyFlags & 0x2000000104000L) != 0L) {
            // These view properties are only written on the platform level that has them; on older
            // levels the values are computed but not applied.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                mboundView0.setTranslationZ(bottomBarTranslationZ);
                imageView.setImageTintList(ColorUtils.toColorStateList(imageTint));
                imageView.setBackgroundTintList(ColorUtils.toColorStateList(imageBackgroundTint));
            }
            BlurBinding.applyBlur(coordinator, blurRadius, blurEnabled);
            LayoutBindings.setVisible(actionButton, actionButtonVisible);
            // Only the shape offset and color vary here; the other shape arguments stay fixed at 0
            // or null.
            ShapeBindings.setShape(actionButton, null, 0.0F, 0.0F, 0.0F, 0.0F, actionButtonOffset, 0.0F, 0.0F, 0.0F, actionButtonShapeColor);
            LayoutBindings.setVisible(bottomBar, snackBarVisible);
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                imageView.setScaleX(imageScale);
                imageView.setScaleY(imageScale);
                actionButton.setScaleX(actionButtonScale);
                actionButton.setScaleY(actionButtonScale);
                actionButton.setAlpha(actionButtonAlpha);
                bottomBar.setAlpha(snackBarAlpha);
            }
        }
        // The sheet's final Y translation is the one with the presenter offset added.
        if ((dirtyFlags & 0x2006081184000L) != 0L && ViewDataBinding.getBuildSdkInt() >= 11) {
            mboundView0.setTranslationY(bottomBarTranslationY);
        }
        if (bottomBarShownFlags != 0L) {
            // The sheet stays visible while it opens (it holds the pager's pages and the search
            // panel): only at rest, as the bottom bar, is it clipped to its cradle shape.
            mboundView0.setClipToOutline(bottomBarShown);
        }
        if ((dirtyFlags & 0x2000080104000L) != 0L) {
            // The sheet's top corners take the bottom bar radius. The cutout offset, size and
            // corner from this pass shape its cradle, filled with the vibrant background color.
            ShapeBindings.setShape(mboundView0, BuildUtil.isAtLeast(29),
                    mboundView0.getResources().getDimension(R.dimen.bottom_bar_radius),
                    mboundView0.getResources().getDimension(R.dimen.bottom_bar_radius), 0.0F, 0.0F, null, cutoutOffset,
                    cutoutSize, cutoutCorner, ViewDataBinding.getColorFromResource(mboundView0, R.color.backgroundVibrant));
        }
        if (bottomBarHeightFlags != 0L) {
            // The sheet's height is set together with keepHeight, so a focused search or an
            // opening drawer keeps its size.
            SizeBindings.setHeight(mboundView0, bottomBarHeight, Boolean.FALSE, keepHeight);
        }
        if ((dirtyFlags & 0x3000500004000L) != 0L) {
            LayoutBindings.setMargins(mboundView0, null, null, null, null, null, bottomBarBottomMargin);
        }
        if ((0x2000000004000L & dirtyFlags) != 0L) {
            // A new ContentBinder, or the invalidate-all bit, passes it to all six included
            // bindings.
            appBarBinding.setViewModel(contentBinder);
            navBinding.setStateModel(contentBinder);
            includeMainBlur.setModel(contentBinder);
            fabGroup.setModel(contentBinder);
            drawerSearch.setLifecycleOwner(contentBinder);
            drawerBinding.setItemViewModelBinding(contentBinder);
        }
        if ((0x2000001000000L & dirtyFlags) != 0L) {
            appBarBinding.setPrimaryModel(timedPresenter);
            navBinding.setSecondaryModel(timedPresenter);
        }
        if ((0x2000000000100L & dirtyFlags) != 0L) {
            appBarBinding.setSecondaryModel(statusPollScreen);
        }
        if ((0x2000000000001L & dirtyFlags) != 0L) {
            appBarBinding.setTertiaryModel(homeScreen);
        }
        if ((0x2000000000000L & dirtyFlags) != 0L) {
            // This gate tests only the invalidate-all bit, so the click listeners are attached on
            // the first pass and after each invalidateAll, and never on an ordinary rebind.
            imageView.setOnClickListener(muteClickListener);
            actionButton.setOnClickListener(fabClickListener);
            actionButton2.setOnClickListener(actionClickListener);
        }
        if ((dirtyFlags & 0x2000010104400L) != 0L) {
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                // Rotation and the FAB group's Y offset follow the expand tween, and the button's
                // Z translation follows the expand elevation.
                imageView.setRotation(imageRotation);
                actionButton.setRotation(actionButtonRotation);
                fabGroupContainer.setTranslationY(fabGroupTranslationY);
            }
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                actionButton.setTranslationZ(actionButtonElevation);
            }
        }
        if ((dirtyFlags & 0x2000010000400L) != 0L) {
            // Shows or hides the image view with the expanded state and marks the FAB list
            // selected to match.
            ViewFadeBindings.animateVisible(imageView, expanded, 0L);
            fabGroup.setSelected(expanded);
        }
        if ((dirtyFlags & 0x2000000124008L) != 0L && ViewDataBinding.getBuildSdkInt() >= 11) {
            rootLayout.setTranslationX(rootTranslationX);
        }
        if ((dirtyFlags & 0x2800180104000L) != 0L && ViewDataBinding.getBuildSdkInt() >= 11) {
            rootLayout.setTranslationY(rootTranslationY);
        }
        if (descriptionFlags != 0L) {
            // The same description serves as the tooltip and the accessibility label.
            LayoutBindings.setTooltipText(actionButton, description);
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                actionButton.setContentDescription(description);
            }
        }
        if (muteFlags != 0L) {
            // Crossfades from the source icon to the target icon at iconProgress and tints the
            // result with the mute blend.
            DrawableCrossfade.crossfadeIcon(actionButton, targetIcon, sourceIcon, iconProgress, actionButtonTint);
        }
        if ((0x2000020000000L & dirtyFlags) != 0L) {
            // Each variable is forwarded to the includes that share it; a changed slot bit
            // rewrites only its own group.
            navBinding.setListModel(mainTabsPage);
            drawerBinding.setHeaderModel(mainTabsPage);
        }
        if ((0x2000000010000L & dirtyFlags) != 0L) {
            navBinding.setDetailModel(muteStatusPage);
            drawerSearch.setSectionModel(muteStatusPage);
            drawerBinding.setSortModel(muteStatusPage);
        }
        if ((0x2000002000000L & dirtyFlags) != 0L) {
            navBinding.setPrimaryModel(mainPagerFragment);
        }
        if ((0x2000000001000L & dirtyFlags) != 0L) {
            navBinding.setSettingsModel(ruleListFragment);
        }
        if ((0x2000000000010L & dirtyFlags) != 0L) {
            navBinding.setHeaderModel(searchPresenter);
            drawerSearch.setItemModel(searchPresenter);
            drawerBinding.setDetailModel(searchPresenter);
        }
        if ((0x2000000000200L & dirtyFlags) != 0L) {
            includeMainBlur.setPageModel(blurFragment);
        }
        if ((dirtyFlags & 0x2080010000000L) != 0L) {
            fabGroup.setStates(menuItems);
        }
        if ((0x2000000800000L & dirtyFlags) != 0L) {
            drawerSearch.setSoundModel(notificationFilterViewModel);
            drawerBinding.setFooterModel(notificationFilterViewModel);
        }
        if ((0x2000000000004L & dirtyFlags) != 0L) {
            drawerSearch.setSettingModel(selectionPresenter);
        }
        if ((0x2000000000040L & dirtyFlags) != 0L) {
            drawerSearch.setChannelModel(selectionFragment);
        }
        if ((0x2000000000002L & dirtyFlags) != 0L) {
            drawerSearch.setCardModel(scrollBarFragment);
            drawerBinding.setToggleModel(scrollBarFragment);
        }
        if (touchListenerFlags != 0L) {
            // Installs or clears the intercept listener chosen above.
            interceptTouchView.setOnInterceptTouchEvent(touchListener);
        }
        if ((dirtyFlags & 0x2200040000000L) != 0L) {
            TextViewBindingAdapter.setText(titleText, messageText);
        }
        if ((dirtyFlags & 0x2400040000000L) != 0L) {
            TextViewBindingAdapter.setText(actionButton2, actionText);
        }
        if ((dirtyFlags & 0x2000400104000L) != 0L && ViewDataBinding.getBuildSdkInt() >= 11) {
            bottomBar.setTranslationX(snackBarTranslationX);
        }
        if ((0x2000400004000L & dirtyFlags) != 0L) {
            // The swipe range on the bottom bar uses the first anchor offset for both values.
            SwipeBindings.bindSwipe(bottomBar, contentBinder, swipeOffset, swipeOffset);
        }
        if ((dirtyFlags & 0x2001800084000L) != 0L) {
            LayoutBindings.setMargins(bottomBar, null, null, leftMargin, rightMargin, null, null);
        }
        if ((0x2000000400000L & dirtyFlags) != 0L) {
            drawerBinding.setLabelModel(recyclerScreen);
        }
        // Runs the pending bindings of each include right away, so they apply the values pushed
        // above in this same pass.
        ViewDataBinding.executeBindingsOn(drawerBinding);
        ViewDataBinding.executeBindingsOn(appBarBinding);
        ViewDataBinding.executeBindingsOn(navBinding);
        ViewDataBinding.executeBindingsOn(drawerSearch);
        ViewDataBinding.executeBindingsOn(fabGroup);
        ViewDataBinding.executeBindingsOn(includeMainBlur);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (drawerBinding.hasPendingBindings()) {
            return true;
        }
        if (appBarBinding.hasPendingBindings()) {
            return true;
        }
        if (navBinding.hasPendingBindings()) {
            return true;
        }
        if (drawerSearch.hasPendingBindings()) {
            return true;
        }
        if (fabGroup.hasPendingBindings()) {
            return true;
        }
        if (includeMainBlur.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 562949953421312L;
        }
        drawerBinding.invalidateAll();
        appBarBinding.invalidateAll();
        navBinding.invalidateAll();
        drawerSearch.invalidateAll();
        fabGroup.invalidateAll();
        includeMainBlur.invalidateAll();
        requestRebind();
    }
}
