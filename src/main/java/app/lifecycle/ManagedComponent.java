/*
 * Base for components that live inside a ComponentHost. Lookups, lifecycle states and binding
 * access are answered through the host field, while each component keeps its own managerEvents
 * stream for attach and detach. untilState ends a subscription at the chosen lifecycle state or at
 * detachment, whichever comes first. idsObservable lazily routes data-binding property changes
 * into managerIds so callers can listen for particular ids. Only getBindingAs checks host for
 * null; the other delegating methods need it set first.
 */
package app.lifecycle;

import a0.s2_2;

import android.content.Context;

import androidx.appcompat.widget.t0_2;
import androidx.databinding.ViewDataBinding;

import app.callback.CallbackAdapter;
import app.callback.ItemPredicate;
import app.model.ContentBinder;
import app.view.BaseActivity;

import java.util.Optional;
import java.util.stream.Stream;

import java.util.Objects;

public abstract class ManagedComponent extends LifecycleHost implements ComponentHost, LayoutIdProvider {
    /**
     * Assigned from outside. While it is null, getBindingAs returns null, and methods that
     * dereference it directly fail.
     */
    public ComponentHost host;
    /**
     * Created on the first idsObservable call; until then, property changes are forwarded nowhere.
     */
    public io.reactivex.subjects.PublishSubject<Integer> managerIds;
    /**
     * BindingLifecycleHost sends ATTACH_TO_MANAGER here on attach, and untilState watches it for
     * DETACH_FROM_MANAGER.
     */
    public final io.reactivex.subjects.PublishSubject<ManagerEvent> managerEvents = io.reactivex.subjects.PublishSubject.create();
    public final BaseActivity context;
    /**
     * The same activity as context, under the name many callers read.
     */
    public final BaseActivity activity;

    public ManagedComponent(BaseActivity baseActivity) {
        this.context = baseActivity;
        this.activity = baseActivity;
    }

    /**
     * Matches with Objects.equals, so a null id matches a null entry and an empty range matches
     * nothing.
     */
    public static boolean containsId(Integer[] range, Integer id) {
        return Stream.of(range)
                .anyMatch(i -> Objects.equals(id, i));
    }

    @Override
    public final io.reactivex.Observable<LifecycleEvent> getLifecycleStates() {
        return host.getLifecycleStates();
    }

    @Override
    public final <T> Optional<T> findFirst(Class<T> type) {
        return host.findFirst(type);
    }

    @Override
    public final <T> Stream<T> findAll(Class<T> type) {
        return host.findAll(type);
    }

    @Override
    public final <T> com.uber.autodispose.AutoDisposeConverter<T> untilState(LifecycleEvent state) {
        // States accepted by StatePredicate mode 0 are merged with detach events; the cast to Enum
        // lets both kinds share one stream.
        io.reactivex.Observable observableUntilState = new io.reactivex.internal.operators.observable.ObservableFilter<>(getLifecycleStates(), new StatePredicate(state, 0))
                .cast(Enum.class)
                .mergeWith(new io.reactivex.internal.operators.observable.ObservableFilter<>(managerEvents, new CallbackAdapter(4, ManagerEvent.DETACH_FROM_MANAGER)));

        // Index 0 takes whichever event arrives first, so detachment ends the scope even before
        // the lifecycle state is reached.
        return (com.uber.autodispose.AutoDisposeConverter<T>) s2_2.M(new io.reactivex.internal.operators.observable.ObservableElementAtMaybe<>(observableUntilState, 0L));
    }

    @Override
    public final <T> T find(Class<T> type) {
        return findFirst(type).orElse(null);
    }

    @Override
    public final ViewDataBinding getBinding() {
        // Goes through getBindingAs, so the result is null while no host is set.
        return getBindingAs(ViewDataBinding.class);
    }

    @Override
    public final BaseActivity getContext() {
        return context;
    }

    @Override
    public final ContentBinder getLifecycleProvider() {
        return t0_2.b(this);
    }

    @Override
    public final io.reactivex.internal.operators.observable.ObservableFilter untilDestroyView() {
        return t0_2.c(this, LifecycleEvent.DestroyView);
    }

    @Override
    public final <B extends ViewDataBinding> B getBindingAs(Class<B> type) {
        // A host that has no binding yet also yields null here.
        return host == null ? null : host.getBindingAs(type);
    }

    @Override
    public abstract int getLayoutId();

    public final BaseActivity getBaseActivity() {
        return context;
    }

    public final BaseActivity getActivity() {
        return context;
    }

    public final io.reactivex.internal.operators.observable.ObservableFilter idsObservable(Integer... ids) {
        // Synchronized so that concurrent first calls create one subject and register one
        // callback.
        synchronized (this) {
            if (managerIds == null) {
                managerIds = io.reactivex.subjects.PublishSubject.create();
                // Registered only while managerIds is still null, so each component gets the
                // callback once.
                addOnPropertyChangedCallback(new BindingCallback(this));
            }
        }
        io.reactivex.internal.operators.observable.ObservableHide source = new io.reactivex.internal.operators.observable.ObservableHide<>(managerIds);
        // Each subscriber sees only ids in its own array; with ids {3, 7}, property 7 passes and 5
        // is dropped. Calling with no ids gives a stream that never emits.
        return new io.reactivex.internal.operators.observable.ObservableFilter<Integer>(source, id -> containsId(ids, id));
    }

    public enum ManagerEvent {
        ATTACH_TO_MANAGER,
        DETACH_FROM_MANAGER
    }

    /** getBindingAs under the name DetailSheet uses. */
    public final <B extends ViewDataBinding> B getBinding(Class<B> type) {
        return getBindingAs(type);
    }

    /** The callers' other name of getLayoutId, the component's variable id (app.view.SwitchConsumer). */
    public int getVariableId() {
        // Returns getLayoutId's value, so an override of getLayoutId changes both methods.
        return getLayoutId();
    }

    /** The activity under the Fragment-style name some components call (NotificationDetailPresenter). */
    public final BaseActivity requireContext() { return context; }

    /** Callers' name for notifyPropertyChanged(int) (SelectionFragment, OverviewFragment). */
    public final void trackEvent(int fieldId) {
        // The change reaches idsObservable subscribers through BindingCallback once managerIds
        // exists.
        notifyPropertyChanged(fieldId);
    }
}
