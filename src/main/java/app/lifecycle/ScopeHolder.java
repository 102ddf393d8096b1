/*
 * Mutable holder for LifecycleHost's coroutine scope, null until initScope sets it.
 */
package app.lifecycle;

public final class ScopeHolder {
    public kotlinx.coroutines.CoroutineScope scope;
}
