/*
 * Runs one of two deferred actions against the owner captured with its argument. Kind 0 lets a
 * BindingLifecycleHost process an array of ManagedComponents; any other kind removes a history
 * item from a RecyclerScreen selection and signals the change.
 */
package app.lifecycle;

import app.chartdata.RecyclerScreen;
import notification.history.NotificationHistoryItem;

public final class DeferredTask implements Runnable {

    public final int kind;

    public final ComponentHost owner;

    public final Object argument;

    public DeferredTask(ComponentHost owner, Object argument, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.kind)
        {
            case 0: {
                // The argument must be a ManagedComponent array and the owner a
                // BindingLifecycleHost for this cast to pass.
                BindingLifecycleHost.deferAll((BindingLifecycleHost) this.owner, (ManagedComponent[]) this.argument);
                return;
            }
            default: {
                RecyclerScreen screen = (RecyclerScreen) this.owner;
                NotificationHistoryItem item = (NotificationHistoryItem) this.argument;
                screen.selectedItems.remove(item);
                // Signalled after the removal, so observers reading selectedItems see the item
                // already gone.
                screen.notifyPropertyChanged(338);
                return;
            }
        }
    }
}
