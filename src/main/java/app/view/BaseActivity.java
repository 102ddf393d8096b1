/*
 * Base activity that keeps a priority stack of back handlers on top of the system back dispatcher
 * and exposes its lifecycle as Rx streams. Components push BackStackItems with addItem or one of
 * its aliases. The list's change callback enables BackPressedCallback only while the stack has
 * items. On a press, that callback picks the item with the highest measure and pops it unless it
 * is sticky. The binding host sends configuration changes and state save or restore to the
 * components it finds. On API 33 and higher, onCreate also attaches a BackStackObserver to the
 * stack.
 */
package app.view;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;

import autobind.CallableScope;
import com.uber.autodispose.AutoDisposeConverter;

import app.binding2.SenderNotifier;

import app.callbacks.BundleCallbacks;
import app.callbacks.ThemeAware;

import app.codec.AppUtils;

import com.mirotra.base.util.BuildUtil;

import filters.ActivityEventPredicate;


import java.util.Optional;
import android.util.Pair;
import java.util.stream.IntStream;

import app.lifecycle.BindingLifecycleHost;

import listeners.ObservableListenerAdapter;

import app.model.ContentBinder;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.internal.operators.observable.ObservableElementAtMaybe;
import io.reactivex.internal.operators.observable.ObservableFilter;

import io.reactivex.internal.operators.maybe.MaybeDefer;

import com.uber.autodispose.AutoDispose;

import scopes.ActivityScope;

import screen.ObservableActivity;

import stages.ActivityStage;

import state.StateConsumer;

public abstract class BaseActivity extends ObservableActivity {
    /**
     * Set true in onResume and false in onPause, so it tells whether the activity is between those
     * two calls.
     */
    public boolean resumed;
    /**
     * Ordered back handlers. addItem keeps equal items out, and every change to the list re-checks
     * whether the callback is enabled.
     */
    public final ObservableArrayList<BackStackItem> backStack = new ObservableArrayList<>();
    /**
     * Starts disabled; the list callback added in the constructor turns it on once the stack holds
     * an item.
     */
    public final BackPressedCallback backPressedCallback = new BackPressedCallback(this);
    public final ContentBinder lifecycleHelper;
    /** The name other components give lifecycleHelper. */
    public final ContentBinder motion;
    public BindingLifecycleHost<ViewDataBinding> binding;

    public BaseActivity() {
        // Field initialisers, including the two fields above, run before this body, so the stack
        // and the callback already exist when the listener is added.
        backStack.addOnListChangedCallback(new ObservableListenerAdapter<BackStackItem>() {
            @Override
            public final void notifyChanged(ObservableList<BackStackItem> list) {
                BaseActivity activity = BaseActivity.this;
                // the callback only takes back presses while something is on the back stack
                activity.backPressedCallback.setEnabled(!activity.backStack.isEmpty());
            }
        });
        lifecycleHelper = new ContentBinder(this);
        motion = lifecycleHelper;
        // The binding host is tied to this activity's own lifecycle stream; onCreate later
        // attaches lifecycleHelper to it.
        binding = new BindingLifecycleHost<>(this, lifecycle());
    }

    /**
     * Casts whatever AppUtils.getActivity returns, so a context whose activity is not a
     * BaseActivity throws ClassCastException here.
     */
    public static BaseActivity from(Context context) {
        return (BaseActivity) AppUtils.getActivity(context);
    }

    /**
     * The cast is unchecked: the caller chooses B, and a wrong choice fails only where a binding
     * of type B is actually used.
     */
    public final <B extends ViewDataBinding> BindingLifecycleHost<B> getBinding() {
        return (BindingLifecycleHost<B>) (BindingLifecycleHost) binding;
    }

    /**
     * Filters lifecycle() with ActivityEventPredicate kind 2 and the RESUME stage. It passes on
     * every matching event for as long as the lifecycle stream runs.
     */
    public final Observable resumeEvents() {
        ActivityStage stage = ActivityStage.RESUME;
        Observable lifecycle = lifecycle();
        ActivityEventPredicate predicate = new ActivityEventPredicate(2, stage);
        return new ObservableFilter<>(lifecycle, predicate);
    }

    /** The resume events, as the filter resumeEvents builds. */
    public final ObservableFilter events() {
        return (ObservableFilter) resumeEvents();
    }

    /**
     * Uses the same source with predicate kind 1, then keeps only element 0. The Maybe succeeds
     * with the first match, or completes empty if the lifecycle stream ends first.
     */
    public final Maybe resumeObservable() {
        ActivityStage stage = ActivityStage.RESUME;
        Observable lifecycle = lifecycle();
        ActivityEventPredicate predicate = new ActivityEventPredicate(1, stage);
        Observable resumes = new ObservableFilter<>(lifecycle, predicate);
        return new ObservableElementAtMaybe<>(resumes, 0L);
    }

    @Deprecated
    public final void removeItem(BackStackItem backStackItem) {
        // Removes the first equal item. Removing an item that is not on the stack changes nothing
        // and fires no list callback.
        backStack.remove(backStackItem);
    }

    @Override
    @Deprecated
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // Each ThemeAware component the binding host finds is told of the change after the
        // platform has handled it.
        binding.findAll(ThemeAware.class).forEach(ThemeAware::onConfigurationChanged);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Clears items left on the stack before registering. If there were any, the list callback
        // disables backPressedCallback again.
        this.backStack.clear();
        BackCallbacks.register(this, backPressedCallback);
        // From API 33 an extra observer, built with a BackInvokedHandler for this activity, gets
        // every stack change through SenderNotifier.
        if (BuildUtil.isSdkAtLeast(33)) {
            BackInvokedHandler backInvokedHandler = new BackInvokedHandler(this);
            ObservableArrayList backStack = this.backStack;
            BackStackObserver backStackObserver = new BackStackObserver(this, backInvokedHandler);
            backStack.addOnListChangedCallback(new SenderNotifier(backStack, backStackObserver));
        }
        binding.attachComponents(lifecycleHelper);
    }

    @Override
    public final void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public final void onRestoreInstanceState(Bundle bundle) {
        super.onRestoreInstanceState(bundle);
        // The restore side of state handling: each BundleCallbacks component found is passed to
        // StateConsumer kind 1, which holds the restored bundle.
        binding.findAll(BundleCallbacks.class).forEach(new StateConsumer(1, bundle));
    }

    @Override
    public final void onResume() {
        super.onResume();
        resumed = true;
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Components write their own state after the platform's save, into the same bundle.
        binding.findAll(BundleCallbacks.class).forEach(c -> c.onSaveState(bundle));
    }

    @Deprecated
    public final void addItem(BackStackItem backStackItem) {
        // Adding an equal item again does nothing, so an item sits on the stack at most once and a
        // single removeItem takes it off.
        if (backStack.contains(backStackItem)) {
            return;
        }
        backStack.add(backStackItem);
    }

    /*
     * The names other components give addItem and removeItem.
     */
    public final void addBackHandler(BackStackItem backStackItem) {
        addItem(backStackItem);
    }

    public final void removeBackHandler(BackStackItem backStackItem) {
        removeItem(backStackItem);
    }

    public final void addBackListener(BackStackItem backStackItem) {
        addItem(backStackItem);
    }

    public final void removeBackListener(BackStackItem backStackItem) {
        removeItem(backStackItem);
    }

    public final void addBackPressHandler(BackStackItem backStackItem) {
        addItem(backStackItem);
    }

    public final void removeBackPressHandler(BackStackItem backStackItem) {
        removeItem(backStackItem);
    }

    public final AutoDisposeConverter observeLifecycle(ActivityStage stage) {
        ActivityScope activityScope = new ActivityScope(this, stage);
        CallableScope callableScope = new CallableScope(activityScope);
        // MaybeDefer asks CallableScope for the scope each time something subscribes.
        // ignoreElement turns the scope into the Completable that AutoDispose watches, so streams
        // passed through this converter are disposed when it finishes.
        return AutoDispose.autoDisposable(new MaybeDefer<>(callableScope).ignoreElement());
    }

    @Deprecated
    public interface BackStackItem {
        /**
         * True keeps the item on the stack after it takes a back press; false lets the press pop
         * it.
         */
        boolean isSticky();

        /**
         * The item's priority for a back press, given its index i in the stack. The highest value
         * wins, and a tie goes to the later index.
         */
        int measure(int i);
    }

    /** A back stack item under another name. */
    public interface Callback extends BackStackItem {
    }

    /**
     * A back stack item under the names some components use: onBackPressed is isSticky (true
     * keeps it on the stack) and getPriority is measure.
     */
    public interface BackHandler extends BackStackItem {
        boolean onBackPressed();

        int getPriority(int priority);

        @Override
        default boolean isSticky() {
            return onBackPressed();
        }

        @Override
        default int measure(int i) {
            return getPriority(i);
        }
    }

    /**
     * Registered disabled through super(false); only the stack's change callback enables it.
     */
    public static final class BackPressedCallback extends OnBackPressedCallback {
        final BaseActivity activity;

        BackPressedCallback(BaseActivity activity) {
            super(false);
            this.activity = activity;
        }

        @Override
        public final void handleOnBackPressed() {
            // close the back stack item with the highest measure, else let the activity handle the press
            Optional optional = IntStream.range(0, activity.backStack.size()).mapToObj(i -> Pair.create(i, activity.backStack.get(i).measure(i)))
                    .reduce(new ReducerOp(0)).map(new SwitchFunction(0, this));
            // ReducerOp kind 0 keeps the pair with the larger measure and keeps the right-hand
            // pair on a tie. Measures 3, 5, 5 at indexes 0, 1, 2 therefore pick index 2, and
            // SwitchFunction kind 0 maps that pair back to the item. The Optional is empty only
            // when the stack is empty.
            if (optional.isPresent()) {
                BackStackItem backStackItem = (BackStackItem) optional.get();
                // A sticky item takes the press and stays. Any other item is popped, and if the
                // stack is left empty the list callback disables this callback.
                if (!backStackItem.isSticky()) {
                    activity.backStack.remove(backStackItem);
                }
            } else {
                // With nothing to pop, the callback takes itself off the dispatcher before sending
                // the press again. The press then reaches the next enabled callback or the
                // dispatcher's fallback instead of returning here, and this callback stays
                // unregistered afterwards.
                activity.backPressedCallback.remove();
                activity.getOnBackPressedDispatcher().onBackPressed();
            }
        }
    }

    /** addItem / removeItem under the names the drawer's back-drop toggle uses (app.listeners.MenuClickListener kind 4). */
    public final void addBackCallback(BackStackItem backStackItem) {
        addItem(backStackItem);
    }

    public final void removeBackCallback(BackStackItem backStackItem) {
        removeItem(backStackItem);
    }

    /** The back drop scrim's touch handler (app.chartdata.DelayedTouchListener kind 0 calls touchHandler.onTouchDown()). */
    public final app.chartdata.ScrimTouchHandler touchHandler = new app.chartdata.ScrimTouchHandler(this);

    /** The drag-to-select target of the activity's list (AppPickerViewModel.showAppTouchHint clears it; no reader is left in the decompiled code). */
    public Object dragSelectTarget;
    public final void setDragSelectTarget(Object target) { this.dragSelectTarget = target; }

    /** Action slots of the activity's clicks (app.ui.click.ActivityAction): controller = ClickActionHandler kind 4 (drawer status icon, a back press), fabClickAction = AppSelectBinding's FAB. */
    public final app.ui.click.ActivityAction controller = new app.ui.click.ActivityAction();
    {
        // The drawer's status icon is its back button (tooltip "Back"): a click presses back.
        controller.set(() -> getOnBackPressedDispatcher().onBackPressed());
    }
    public final app.ui.click.ActivityAction fabClickAction = new app.ui.click.ActivityAction();
}
