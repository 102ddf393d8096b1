/*
 * Exposes one int through getLayoutId, which ManagedComponent also returns from getVariableId.
 */
package app.lifecycle;

public interface LayoutIdProvider {
    int getLayoutId();
}
