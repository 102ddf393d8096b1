package app.lifecycle;

import app.view.SwitchConsumer;

import java.util.stream.Stream;

import kf.j0_2;
import kf.n1_2;

public abstract class LifecycleHost extends BindableBase {
    /**
     * -1 means no state reached; advanceTo walks forward from here.
     */
    public int currentStateOrdinal = -1;
    public final ScopeHolder scopeHolder = new ScopeHolder();

    public void initScope() {
        ScopeHolder scopeHolder = this.scopeHolder;
        n1_2 job = a5.b_2.f();
        qf.c_2 dispatcher = j0_2.a;
        re.f context = re.f.a_2.a_3.c(job, pf.k_2.a);
        scopeHolder.scope = new pf.c_2(context);
    }

    public void onCreateView() {
    }

    public void disposeScope() {
        kf.a0_2 scope = scopeHolder.scope;
        // Calling before initScope reaches this branch and ends in a throw.
        if (scope == null) {
            af.j_2.l("scope");
            throw null;
        }
        m5.d_2.q(scope);
    }

    public void onDestroyView() {
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onStart() {
    }

    public void onStop() {
    }

    /**
     * Equal ordinals do nothing; forward moves dispatch every skipped state in order, backward
     * moves dispatch only the target. Example: from -1 to ordinal 2 dispatches values 0, 1, 2;
     * from 4 back to 1 dispatches only 1.
     */
    public final void advanceTo(final LifecycleEvent targetState) {
        final int ordinal = targetState.ordinal();
        if (ordinal == currentStateOrdinal) return;

        if (ordinal > currentStateOrdinal) {
            Stream.of(LifecycleEvent.values())
                    .skip(currentStateOrdinal + 1)
                    .filter(body -> body.compareTo(targetState) <= 0)
                    .forEach(new SwitchConsumer(1, this));
        } else {
            targetState.dispatch(this);
        }
        // Set only after dispatching, so handlers still see the previous ordinal.
        currentStateOrdinal = ordinal;
    }
}
