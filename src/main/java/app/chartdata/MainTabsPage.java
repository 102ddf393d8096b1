/*
 * Keeps the main screen's bottom sheet, its ViewPager and the selected menu id in step. The
 * timeline is shown with the sheet collapsed. Rules, analytics and settings map to pager items 0,
 * 1 and 2 with the sheet expanded. selectPage moves sheet and pager, and the sheet's state
 * callback writes the pager's page back into currentPage, which is saved to and restored from the
 * bundle. PageEvents posted anywhere reach this page through the subscription made in initScope.
 * While the sheet is expanded, the component is a back handler that returns to the timeline.
 */
package app.chartdata;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.mirotra.base.behavior.vpbs.ViewPagerBottomSheetBehavior;
import com.mirotra.base.util.CommonFunctions;
import com.mirotra.nq.R;

import java.util.Optional;

import java.util.concurrent.TimeUnit;

import app.actions.ActionConsumers;
import app.listeners.ErrorConsumer;
import app.animation.Tween;
import app.view.BaseActivity;
import app.callbacks.BundleCallbacks;
import app.errors.ErrorReporters;
import app.lifecycle.ComponentConsumers;
import app.lifecycle.LifecycleEvent;
import app.lifecycle.ManagedComponent;
import app.pages.PagePredicates;
import app.events.SubjectRegistry;
import app.stats.ScaledItem;
import app.ui.ActionConsumer;
import app.ui.FilterPredicate;
import app.ui.binding.MainBinding;

public final class MainTabsPage extends ManagedComponent implements BaseActivity.BackHandler, BundleCallbacks {
    /**
     * Assigned only in initScope; selectPage dereferences it, so a restore or page event must come
     * after initScope.
     */
    public ViewPagerBottomSheetBehavior<ViewGroup> bottomSheet;
    /**
     * Holds a menu item id, not a pager index.
     */
    public int currentPage = R.id.menu_timeline;

    public MainTabsPage(BaseActivity activity) {
        super(activity);
    }

    /**
     * Static so any code can request a page; every subscriber to PageEvent on the default registry
     * receives it, including this page's.
     */
    public static void postPageEvent(int page) {
        SubjectRegistry registry = SubjectRegistry.getDefault();
        PageEvent event = new PageEvent(page);
        registry.subject.onNext(event);
    }

    /**
     * Only records the id and notifies property 305; unlike selectPage, it moves neither sheet nor
     * pager.
     */
    public final void setCurrentPage(int page) {
        this.currentPage = page;
        notifyChange(305);
    }

    @Override
    public final void onRestoreState(Bundle bundle) {
        // Falls back to the timeline when no id was saved; restoring the page already current does
        // nothing.
        selectPage(bundle.getInt("3E9FCDAA", R.id.menu_timeline));
    }

    public final void onDrawerStateChanged(int state) {
        Tween tween = (Tween) activity.motion.animators.get(R.id.a_drawer_open);
        Integer dragTouch = R.id.s_drawer_drag_touch;
        // State 1 is dragging, where only the touch spring goes to full; settling and any other
        // state leave everything unchanged.
        if (state != 1) {
            int page;
            // 3: sheet expanded, 4: sheet collapsed
            if (state != 3) {
                if (state != 4) {
                    return;
                }
                tween.setProgress(0.0F);
                // Back handling is only needed while expanded, so it is dropped once the sheet
                // collapses.
                context.removeBackHandler(this);
                ((ScaledItem) activity.motion.springs.get(dragTouch)).applyProgress(0.0F);
                page = R.id.menu_timeline;
            } else {
                tween.setProgress(1.0F);
                ((Tween) activity.motion.animators.get(R.id.a_bottom_bar_hide)).rewind();
                ((ScaledItem) activity.motion.springs.get(R.id.s_bottom_bar_hide)).applyProgress(0.0F);
                ((ScaledItem) activity.motion.springs.get(dragTouch)).applyProgress(0.0F);
                // Registered while expanded, so back calls onBackPressed and returns to the
                // timeline.
                context.addBackHandler(this);
                // Reverses selectPage's mapping: item 0 gives rules, 1 analytics, 2 settings, and
                // any other item throws.
                int currentItem = ((MainPagerFragment) findComponent(MainPagerFragment.class).get()).pager.getCurrentItem();
                if (currentItem != 0) {
                    if (currentItem != 1) {
                        if (currentItem != 2) {
                            throw new IllegalStateException();
                        }
                        page = R.id.menu_settings;
                    } else {
                        page = R.id.menu_analytics;
                    }
                } else {
                    page = R.id.menu_rules;
                }
            }
            // Uses setCurrentPage rather than selectPage, so syncing from the sheet does not set
            // the sheet's state again.
            setCurrentPage(page);
        } else {
            ((ScaledItem) activity.motion.springs.get(dragTouch)).applyProgress(1.0F);
        }
    }

    public final void selectPage(int page) {
        // Reselecting the current page is a no-op, so the sheet and pager are not moved again.
        if (page == this.currentPage) {
            return;
        }
        // FunctionAdapter type 0 closes the matched search component and yields FALSE, so a match
        // closes search and selection continues; with no match, orElse also gives FALSE.
        Optional match = findAll(SearchCallbacks.class).filter(new FilterPredicate(3, this)).findAny();
        // 0 is the rules item, which is why only analytics and settings reassign it.
        int index = 0;
        if ((Boolean) match.map(new FunctionAdapter(0)).orElse(Boolean.FALSE)) {
            return;
        }
        androidx.core.view.WindowInsetsControllerCompat controller = androidx.core.view.WindowCompat.getInsetsController(context.getWindow(), context.getWindow().getDecorView());
        if (controller != null) {
            controller.hide(8);
        }
        if (page == R.id.menu_timeline) {
            // Collapsing alone shows the timeline; the pager keeps whatever item it had.
            this.bottomSheet.setState(4);
        } else {
            this.bottomSheet.setState(3);
            MainPagerFragment mainPager = (MainPagerFragment) findComponent(MainPagerFragment.class).get();
            // Scrolls smoothly only when not coming from the timeline, so opening the sheet jumps
            // straight to the item.
            boolean smoothScroll = ((MainTabsPage) mainPager.findComponent(MainTabsPage.class).get()).currentPage != R.id.menu_timeline;
            ViewPager pager = mainPager.pager;
            if (page != R.id.menu_rules) {
                if (page == R.id.menu_analytics) {
                    index = 1;
                } else {
                    if (page != R.id.menu_settings) {
                        // Any id other than the four menu pages throws.
                        throw new IllegalStateException();
                    }
                    index = 2;
                }
            }
            pager.setCurrentItem(index, smoothScroll);
        }
        // Set and notified at once instead of waiting for the sheet callback, so bindings switch
        // together with the sheet starting to move.
        this.currentPage = page;
        notifyChange(305);
        findAll(SearchCallbacks.class).filter(new PagePredicates(page, 1)).findAny().ifPresent(new ComponentConsumers(4));
    }

    @Override
    public final void onSaveState(Bundle bundle) {
        // Same key onRestoreState reads.
        bundle.putInt("3E9FCDAA", currentPage);
    }

    @Override
    public final boolean onBackPressed() {
        selectPage(R.id.menu_timeline);
        return false;
    }

    @Override
    public final int getPriority(int priority) {
        return priority + 100;
    }

    @Override
    public final void initScope() {
        super.initScope();
        this.bottomSheet = ViewPagerBottomSheetBehavior.from(getBindingAs(MainBinding.class).container);
        // The slide offset drives the drawer-open tween directly, so its progress follows the
        // sheet between collapsed and expanded.
        this.bottomSheet.slideCallback = new ViewPagerBottomSheetBehavior.SlideCallback() {
            @Override
            public final void onSlide(float offset) {
                ((Tween) MainTabsPage.this.activity.motion.animators.get(R.id.a_drawer_open)).setProgress(offset);
            }
        };
        // The sheet's states reach onDrawerStateChanged: collapsed shows the timeline, expanded the
        // pager's page.
        this.bottomSheet.addBottomSheetCallback(new com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public final void onStateChanged(android.view.View sheet, int state) {
                onDrawerStateChanged(state);
            }

            @Override
            public final void onSlide(android.view.View sheet, float offset) {
            }
        });
        // PageEvents are mapped by CommonFunctions type 14 and handled on the main thread by
        // ActionConsumer type 9 until Destroy.
        io.reactivex.internal.operators.observable.ObservableMap pageEvents = SubjectRegistry.getDefault().observe(PageEvent.class);
        CommonFunctions toPage = new CommonFunctions(14);
        ((com.uber.autodispose.ObservableSubscribeProxy) new io.reactivex.internal.operators.observable.ObservableMap<>(pageEvents, toPage).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).as(untilState(LifecycleEvent.Destroy)))
                .subscribe(new ActionConsumer(9, this), new ErrorReporters(21));
        ((ScaledItem) activity.motion.springs.get(R.id.s_drawer_drag_touch)).animation.setSpringConfig(com.facebook.rebound.SpringConfig.fromOrigamiTensionAndFriction(25.0, 4.0));
        ((ScaledItem) activity.motion.springs.get(R.id.s_bottom_bar_hide)).animation.setSpringConfig(com.facebook.rebound.SpringConfig.fromOrigamiTensionAndFriction(40.0, 5.0));
        ((com.uber.autodispose.MaybeSubscribeProxy) io.reactivex.Maybe.timer(600L, TimeUnit.MILLISECONDS).as(untilState(LifecycleEvent.DestroyView)))
                .subscribe(new ActionConsumers(13, this), new ErrorConsumer(26));
    }

    @Override
    public final void onStop() {
        ((Tween) activity.motion.animators.get(R.id.a_bottom_bar_hide)).rewind();
        ((ScaledItem) activity.motion.springs.get(R.id.s_bottom_bar_hide)).applyProgress(0.0F);
        // Posted to the root view, so this work runs after the current message rather than inside
        // onStop.
        getBinding().getRoot().post(new androidx.appcompat.widget.b1_2(7, this));
    }

    @Override
    public final int getLayoutId() {
        return 268;
    }

    /**
     * Carries the requested menu item id from postPageEvent to the subscriber in initScope.
     */
    public static final class PageEvent {
        public final int page;

        public PageEvent(int page) {
            this.page = page;
        }
    }
}
