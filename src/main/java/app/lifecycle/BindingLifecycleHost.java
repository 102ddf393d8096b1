/*
 * Hosts ManagedComponents for an activity. It translates incoming state values to LifecycleEvent,
 * brings each new component up to the host's latest state, and connects components to the
 * activity's data binding. attachComponents registers components and either applies the current
 * binding or hands them to a DeferredTask when none exists yet. bindLayout creates the binding and
 * processes the deferred set; when it replaces an earlier binding, it first re-queues every
 * attached component. Lookups search only the attached set, and untilState builds an AutoDispose
 * converter from the translated state stream.
 */
package app.lifecycle;

import a0.s2_2;

import android.content.Context;

import androidx.appcompat.widget.t0_2;
import androidx.databinding.ViewDataBinding;

import app.callback.CallbackConsumer;
import app.listeners.ListenerConsumer;
import app.model.ContentBinder;
import app.stats.InsetsAnimationHelper;
import app.view.BaseActivity;

import com.mirotra.base.util.OptionalUtil;

import java.util.Collection;
import java.util.Optional;
import java.util.stream.Stream;

import java.util.HashSet;

public final class BindingLifecycleHost<B extends ViewDataBinding> implements ComponentHost {
    public final BaseActivity context;
    public final io.reactivex.Observable stateSubject;
    /**
     * Components added by attachComponents. As a HashSet it keeps a single entry when the same
     * instance is attached twice, and its iteration order is unspecified.
     */
    public final HashSet attached = new HashSet<>();
    /**
     * Components waiting to be given a binding; bindLayout processes and then clears them.
     */
    public final HashSet deferred = new HashSet<>();
    /**
     * Empty until the first bindLayout call, so getBinding returns null before then.
     */
    public Optional<B> binding = Optional.empty();
    /**
     * Ordinal of the latest state the host reached. -1 means none, so dispatchToState then limits
     * to zero constants and calls nothing.
     */
    public int currentStateOrdinal = -1;

    public BindingLifecycleHost(BaseActivity baseActivity, io.reactivex.Observable states) {
        this.context = baseActivity;
        // LifecycleEvent values pass through unchanged; any other value goes through
        // LifecycleEventLookup.map. A value missing from that map maps to null, which RxJava's map
        // turns into an error.
        this.stateSubject = states.map(state -> state instanceof LifecycleEvent ? state : LifecycleEventLookup.map.get(state));
        // Runs LifecycleEventSubscriber in mode 0 once for each LifecycleEvent constant, in
        // declaration order.
        Stream.of(LifecycleEvent.values())
                .forEach(new LifecycleEventSubscriber(this, 0));
    }

    @Override
    public final io.reactivex.Observable<LifecycleEvent> getLifecycleStates() {
        // Wrapped in ObservableHide so callers get only an Observable view of the stream, not the
        // source object.
        return new io.reactivex.internal.operators.observable.ObservableHide<>(stateSubject);
    }

    @Override
    public final <T> Optional<T> findFirst(Class<T> type) {
        // findAny on a HashSet stream gives no ordering guarantee, so with several matches any one
        // of them may be returned.
        return attached.stream()
                .filter(component -> type.isInstance(component))
                .map(component -> type.cast(component))
                .findAny();
    }

    @Override
    public final <T> Stream<T> findAll(Class<T> type) {
        return attached.stream()
                .filter(component -> type.isInstance(component))
                .map(component -> type.cast(component));
    }

    @Override
    public final <T> com.uber.autodispose.AutoDisposeConverter<T> untilState(LifecycleEvent state) {
        // Keeps only the states for which the requested state's matches returns true.
        io.reactivex.internal.operators.observable.ObservableFilter filtered = new io.reactivex.internal.operators.observable.ObservableFilter<>(stateSubject, new StateAtLeastPredicate(state, 1));
        // Runs CallbackConsumer mode 1 on each state that passes the filter.
        io.reactivex.internal.operators.observable.ObservableDoOnEach withCallbacks = new io.reactivex.internal.operators.observable.ObservableDoOnEach(filtered, new CallbackConsumer(1), io.reactivex.internal.functions.Functions.emptyConsumer(), io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.EMPTY_ACTION);
        // ElementAt index 0 completes on the first passing state; that Maybe is passed to s2_2.M
        // to produce the converter.
        return (com.uber.autodispose.AutoDisposeConverter<T>) s2_2.M(new io.reactivex.internal.operators.observable.ObservableElementAtMaybe(withCallbacks, 0L));
    }

    @Override
    public final <T> T find(Class<T> type) {
        // Returns null rather than an empty Optional when nothing matches.
        return findFirst(type).orElse(null);
    }

    @Override
    public final io.reactivex.internal.operators.observable.ObservableFilter untilDestroyView() {
        return t0_2.c(this, LifecycleEvent.DestroyView);
    }

    @Override
    public final <T extends ViewDataBinding> T getBinding() {
        // The cast is unchecked, so a wrong T only fails where the caller uses the result.
        return (T) binding.orElse(null);
    }

    @Override
    public final Context getContext() {
        return t0_2.a(this);
    }

    @Override
    public final <Binding extends ViewDataBinding> Binding getBindingAs(Class<Binding> type) {
        // The type argument is not checked; the current binding is returned with an unchecked
        // cast.
        return (Binding) getBinding();
    }

    @Override
    public final ContentBinder getLifecycleProvider() {
        return t0_2.b(this);
    }

    public final void bindLayout(int layoutId) {
        // Each call replaces the activity's content view and yields a new binding.
        ViewDataBinding newBinding = androidx.databinding.DataBindingUtil.setContentView(context, layoutId);
        if (binding.isPresent()) {
            // An earlier binding means every attached component was tied to the old views, so all
            // of them are queued to receive the new binding below.
            deferred.addAll(attached);
        }
        InsetsAnimationHelper.attachInsetsListener(newBinding.getRoot(), getLifecycleProvider());

        // Stored before the deferred components are processed, so getBinding already returns the
        // new binding during that step.
        binding = Optional.of((B) newBinding);
        deferred.stream()
                .forEach(new DataBindingRefresher(newBinding, 0));
        // Cleared afterwards so a later bindLayout does not process the same components again
        // unless they are re-queued.
        deferred.clear();
    }

    public final void attachComponents(final ManagedComponent... managedComponents) {
        // The arguments go through t0_2.i with 1 and are collected into one array, so every pass
        // below works on the same components.
        final ManagedComponent[] array = (ManagedComponent[]) t0_2.i(1, Stream.of(managedComponents))
                .toArray(ManagedComponent[]::new);

        // Each component in turn is added to attached, passed to ListenerConsumer mode 2 and
        // LifecycleEventSubscriber mode 1, and then sent ATTACH_TO_MANAGER.
        Stream.of(array)
                .peek(attached::add)
                .peek(new ListenerConsumer(2, this))
                .peek(new LifecycleEventSubscriber(this, 1))
                .forEach(component -> ((ManagedComponent) component).managerEvents.onNext(ManagedComponent.ManagerEvent.ATTACH_TO_MANAGER));

        // State catch-up is a second pass, so it starts only after every component in the array
        // has been attached and notified.
        Stream.of(array)
                .forEach(component -> dispatchToState(this, component));

        // With a binding present, the array goes to ListenerConsumer mode 3; without one, it goes
        // to a DeferredTask instead.
        OptionalUtil.ifPresentOrElse(binding, new ListenerConsumer(3, array), new DeferredTask(this, array, 0));
    }

    public static <B extends ViewDataBinding>
    void notifyAttached(BindingLifecycleHost<B> host, ManagedComponent component) {
        // Every attached component except component itself, compared by identity, is passed to an
        // EventForwarder built for component.
        host.attached.stream()
                .filter(existing -> component != existing)
                .forEach(new EventForwarder(component, 0));
    }

    /**
     * With currentStateOrdinal 2, limit(3) keeps the first three constants and reduce keeps the
     * last, so advanceTo receives the constant with ordinal 2.
     */
    public static <B extends ViewDataBinding>
    void dispatchToState(BindingLifecycleHost<B> host, ManagedComponent component) {
        // Brings the component up to the host's latest reached state.
        Stream.of(LifecycleEvent.values())
                .limit(host.currentStateOrdinal + 1)
                .reduce((previous, next) -> next)
                .ifPresent(component::advanceTo);
    }

    public static <B extends ViewDataBinding>
    void deferAll(BindingLifecycleHost<B> host, ManagedComponent[] components) {
        // Adds to the deferred set; a component already queued is kept only once.
        Stream.of(components)
                .forEach(host.deferred::add);
    }

    public static void bindAll(ManagedComponent[] components, ViewDataBinding data) {
        // Applies DataBindingRefresher mode 1 with the given binding to each component.
        Stream.of(components)
                .forEach(new DataBindingRefresher(data, 1));
    }

    /** Callers' name for attachComponents (app.listeners.ActionConsumer kind 12, PlanScreen's screens). */
    public final void registerAll(final ManagedComponent... managedComponents) {
        attachComponents(managedComponents);
    }
}
