/*
 * Gives lifecycle-aware objects a coroutine scope and empty lifecycle hooks for subclasses to
 * override, and drives those hooks in order through advanceTo. initScope must run before
 * disposeScope, which throws when no scope has been set.
 */
package app.lifecycle;


import java.util.stream.Stream;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

public abstract class LifecycleHost extends BindableBase {
    /**
     * -1 means no state reached yet, so the first forward advanceTo replays from the first
     * constant.
     */
    public int currentStateOrdinal = -1;
    public final ScopeHolder scopeHolder = new ScopeHolder();

    public void initScope() {
        ScopeHolder scopeHolder = this.scopeHolder;
        Job job = kotlinx.coroutines.SupervisorKt.SupervisorJob(null);
        kotlinx.coroutines.CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        kotlin.coroutines.CoroutineContext context = job.plus(Dispatchers.getMain());
        // The scope joins a SupervisorJob with the main dispatcher; a second initScope call
        // replaces the held scope.
        scopeHolder.scope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(context);
    }

    public void onCreateView() {
    }

    public void disposeScope() {
        kotlinx.coroutines.CoroutineScope scope = scopeHolder.scope;
        if (scope == null) {
            // Throws Kotlin's uninitialized-property exception, so the throw after it is never
            // reached.
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("scope");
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
     * Forward moves replay every skipped state: from ordinal 1 to a target of ordinal 4, constants
     * 2, 3 and 4 are dispatched in order. A backward move dispatches only the target, and the
     * current state does nothing.
     */
    public final void advanceTo(final LifecycleEvent targetState) {
        final int ordinal = targetState.ordinal();
        if (ordinal == currentStateOrdinal) return;

        if (ordinal > currentStateOrdinal) {
            Stream.of(LifecycleEvent.values())
                    .skip(currentStateOrdinal + 1)
                    .filter(body -> body.compareTo(targetState) <= 0)
                    .forEach(event -> event.dispatch(this));
        } else {
            targetState.dispatch(this);
        }
        // Recorded after dispatching, so the hooks run while the old ordinal is still stored.
        currentStateOrdinal = ordinal;
    }
}
