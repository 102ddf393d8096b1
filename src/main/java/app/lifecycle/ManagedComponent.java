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

/**
 * Forwards lookups, states and untilDestroyView to host, so host must be set before those calls;
 * only getBindingAs accepts a null host.
 */
public abstract class ManagedComponent extends LifecycleHost implements ComponentHost, LayoutIdProvider {
    public ComponentHost host;
    public je.b_2<Integer> managerIds;
    public final je.b_2<ManagerEvent> managerEvents = new je.b_2<>();
    public final BaseActivity context;

    public ManagedComponent(BaseActivity baseActivity) {
        this.context = baseActivity;
    }

    /**
     * Objects.equals compares boxed ids by value, and a null id matches a null entry.
     */
    public static boolean containsId(Integer[] range, Integer id) {
        return Stream.of(range)
                .anyMatch(i -> Objects.equals(id, i));
    }

    @Override
    public final ld.l_2<LifecycleEvent> getLifecycleStates() {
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
    public final <T> hd.i_2<T> untilState(LifecycleEvent state) {
        // Both host states passing StatePredicate and this component's DETACH_FROM_MANAGER events
        // feed the result, so detaching counts as well as the state.
        ld.l_2 observableUntilState = new yd.n<>(getLifecycleStates(), new StatePredicate(state, 0))
                .f(Enum.class)
                .j(new yd.n<>(managerEvents, new CallbackAdapter(4, ManagerEvent.DETACH_FROM_MANAGER)));

        return (hd.i_2<T>) s2_2.M(new yd.k_2<>(observableUntilState));
    }

    @Override
    public final <T> T find(Class<T> type) {
        return findFirst(type).orElse(null);
    }

    @Override
    public final ViewDataBinding getBinding() {
        return getBindingAs(ViewDataBinding.class);
    }

    @Override
    public final Context getContext() {
        return context;
    }

    @Override
    public final ContentBinder getLifecycleProvider() {
        return t0_2.b(this);
    }

    @Override
    public final yd.n untilDestroyView() {
        return t0_2.c(this, LifecycleEvent.DestroyView);
    }

    @Override
    public final <B extends ViewDataBinding> B getBindingAs(Class<B> type) {
        // A component not yet given a host gets null here instead of an exception.
        return host == null ? null : host.getBindingAs(type);
    }

    @Override
    public abstract int getLayoutId();

    public final BaseActivity getBaseActivity() {
        return context;
    }

    public final yd.n idsObservable(Integer... ids) {
        // Lazy creation under the lock keeps concurrent first calls from making two subjects or
        // registering two BindingCallbacks.
        synchronized (this) {
            if (managerIds == null) {
                managerIds = new je.b_2<>();
                e(new BindingCallback(this));
            }
        }
        // managerIds is set once and never replaced, so reading it outside the lock is consistent.
        yd.u_2 source = new yd.u_2<>(managerIds);
        return new yd.n<>(source, new ItemPredicate(5, ids));
    }

    public enum ManagerEvent {
        ATTACH_TO_MANAGER,
        DETACH_FROM_MANAGER
    }
}
