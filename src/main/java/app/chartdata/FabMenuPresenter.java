/*
 * Managed component behind the main activity's floating action menu. expanded holds whether the
 * menu is open. setExpanded keeps the activity's back stack in step with it, adding this item on
 * open and removing it on close. onMenuClick collapses an open menu, or else looks up the
 * component for the tapped id and hands it the view. The icon methods choose drawables from a
 * tween's progress and an index, and getTooltip chooses text from a menu id. onStart subscribes to
 * tab changes and to the first drawer transition event, bound to the view's lifetime.
 */
package app.chartdata;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.ObservableBoolean;

import app.animation.Tween;
import app.binding.ActionDispatcher;
import app.binding.ThrowableConsumer;
import app.binding2.Observables;
import app.binding2.TweenSource;
import app.callback.ActivityDispatcher;
import app.lifecycle.ActionConsumer2;
import app.lifecycle.LifecycleEvent;
import app.lifecycle.ManagedComponent;
import app.listeners.ErrorConsumer;
import app.listeners.ViewConsumer;
import app.menu.ActionItem;
import app.view.ActionConsumer;
import app.view.BaseActivity;
import app.view.SwitchConsumer;

import com.mirotra.nq.R;

import java.util.Optional;
import java.util.function.Consumer;

public final class FabMenuPresenter extends ManagedComponent implements BaseActivity.BackStackItem, app.screen.ListScreen {

    public final ObservableBoolean expanded = new ObservableBoolean(false);
    public ActionItem[] menuItems;

    public FabMenuPresenter(BaseActivity activity) {
        super(activity);
    }

    /**
     * A tween counts as finished only when its progress is exactly 1.0; until then first is
     * returned, so even 0.999 still selects first.
     */
    public static Tween selectTween(Tween first, Tween second) {
        if (first.getProgress() != 1.0F) {
            return first;
        }
        return second;
    }

    /**
     * While the tween runs, the icon for index is used; once it has finished, the icon for
     * nextIndex + 1, e.g. nextIndex 0 gives index 1, the sort icon.
     */
    public final Drawable getPrimaryIcon(Tween tween, int index, int nextIndex) {
        if (tween.getProgress() != 1.0F) {
            return getActionIcon(index);
        }
        return getActionIcon(nextIndex + 1);
    }

    /**
     * While the tween is still running, the search icon is shown; after it has finished, the
     * action icon for index.
     */
    public final Drawable getSecondaryIcon(Tween tween, int index) {
        if (tween.getProgress() != 1.0F) {
            return androidx.core.content.ContextCompat.getDrawable(this.context, R.drawable.ic_search_24);
        }
        return getActionIcon(index);
    }

    /**
     * Any id other than the four menu ids throws IllegalStateException, so a new menu entry needs
     * its own tooltip branch here.
     */
    public final CharSequence getTooltip(int id) {
        Context ctx;
        int textRes;
        if (id == R.id.menu_timeline) {
            ctx = this.context;
            textRes = R.string.tooltip_fab_timeline;
        } else if (id == R.id.menu_rules) {
            ctx = this.context;
            textRes = R.string.tooltip_fab_filter;
        } else if (id == R.id.menu_analytics) {
            ctx = this.context;
            textRes = R.string.tooltip_fab_analytics;
        } else {
            if (id != R.id.menu_settings) {
                throw new IllegalStateException();
            }
            ctx = this.context;
            textRes = R.string.tooltip_fab_settings;
        }
        return ctx.getText(textRes);
    }

    /**
     * Indices 0, 1 and 2 map to the add, sort and feedback drawables; any other index, negative
     * ones included, gives null.
     */
    public final Drawable getActionIcon(int index) {
        if (index != 0) {
            if (index != 1) {
                if (index != 2) {
                    return null;
                }
                return androidx.core.content.ContextCompat.getDrawable(this.context, R.drawable.ic_feedback_24);
            }
            return androidx.core.content.ContextCompat.getDrawable(this.context, R.drawable.ic_sort_24);
        }
        return androidx.core.content.ContextCompat.getDrawable(this.context, R.drawable.ic_add_24);
    }

    public final void onMenuClick(int id, View view) {
        // A tap on any item while the menu is open only collapses it; the tap is not forwarded to
        // a component.
        if (this.expanded.get()) {
            setExpanded(false);
            return;
        }
        Optional optional;
        Consumer consumer;
        // Timeline, rules and settings are found with findFirst, analytics with findComponent; an
        // unknown id returns without doing anything.
        if (id == R.id.menu_timeline) {
            optional = findFirst(SearchPresenter.class);
            consumer = new ActionConsumer(7, view);
        } else if (id == R.id.menu_rules) {
            optional = findFirst(RuleListFragment.class);
            consumer = new ActionConsumer2(11, view);
        } else if (id == R.id.menu_analytics) {
            optional = findComponent(MainPresenter.class);
            consumer = new ViewConsumer(10, view);
        } else {
            if (id != R.id.menu_settings) {
                return;
            }
            optional = findFirst(ThemeFragment.class);
            consumer = new SwitchConsumer(10, view);
        }
        // When the lookup finds no component, the click is dropped.
        optional.ifPresent(consumer);
    }

    public final void setExpanded(boolean expand) {
        ObservableBoolean state = this.expanded;
        // Setting the current value again returns early, so this item is never added to or removed
        // from the back stack twice.
        if (expand == state.get()) {
            return;
        }
        state.set(expand);
        if (this.expanded.get()) {
            this.context.addItem(this);
        } else {
            this.context.removeItem(this);
        }
    }

    @Override
    public int getLayoutId() {
        return 107;
    }

    @Override
    public int measure(int force) {
        // Adds 100 to the given value, e.g. 5 gives 105.
        return force + 100;
    }

    @Override
    public boolean isSticky() {
        // Collapses the menu if it is open, then reports false.
        this.setExpanded(false);
        return false;
    }

    @Override
    public void onStart() {
        // Both lookups call get(), so onStart throws NoSuchElementException when MainPresenter or
        // RulesFragment is missing.
        MainPresenter presenter2 = (MainPresenter) this.findFirst(MainPresenter.class).get();
        RulesFragment presenter3 = (RulesFragment) this.findComponent(RulesFragment.class).get();
        // Changes of property 305 on the main presenter and page changes are merged into one
        // stream, handled by ActionConsumer kind 8 until DestroyView.
        io.reactivex.Observable tabChanges = Observables.propertyChanges(305, presenter2).cast(Object.class)
                .mergeWith(Observables.valueChanges(presenter3.onPageChanged));
        LifecycleEvent destroyView = LifecycleEvent.DestroyView;
        ((com.uber.autodispose.ObservableSubscribeProxy) tabChanges.as(this.untilState(destroyView)))
                .subscribe(new app.listeners.ActionConsumer(8, this), new ErrorConsumer(14));
        Tween menuTransition = (Tween) androidx.appcompat.widget.t0_2.b(this).defaultFactory
                .get(R.id.a_drawer_open);
        TweenSource tweenSource = new TweenSource(menuTransition);
        // Tween updates become an observable that is filtered by ActivityDispatcher kind 12.
        // firstElement then takes only the first passing update, on the main thread, so this
        // reacts once per onStart.
        io.reactivex.internal.operators.observable.ObservableCreate created = new io.reactivex.internal.operators.observable.ObservableCreate<>(tweenSource);
        ActivityDispatcher dispatcher = new ActivityDispatcher(12);
        io.reactivex.internal.operators.observable.ObservableFilter mapped = new io.reactivex.internal.operators.observable.ObservableFilter<>(created, dispatcher);
        ((com.uber.autodispose.MaybeSubscribeProxy) mapped.firstElement().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).as(this.untilState(destroyView)))
                .subscribe(new ActionDispatcher(12, this), new ThrowableConsumer(23));
    }

    /* The names the main activity binding calls; each forwards to the member above. */
    public final void onMenuItemClicked(int id, View view) { onMenuClick(id, view); }

    public static Tween combine(Tween first, Tween second) { return selectTween(first, second); }

    public final Drawable getTargetIcon(Tween tween, int index) { return getSecondaryIcon(tween, index); }

    public final Drawable getSourceIcon(Tween tween, int index, int nextIndex) { return getPrimaryIcon(tween, index, nextIndex); }

    public final CharSequence getDescription(int id) { return getTooltip(id); }
    /** app.screen.ListScreen (app.lifecycle LifecycleConsumer 7, ActionConsumer 3) = setExpanded. */
    @Override
    public final void setActive(boolean active) { setExpanded(active); }
}
