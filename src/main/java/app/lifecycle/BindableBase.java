package app.lifecycle;

public abstract class BindableBase extends androidx.databinding.BaseObservable implements BindableModel {
    /**
     * Passes each id to l0 in the given order; an empty call passes nothing.
     */
    public final void notifyChanges(final int... changes) {
        for (int change : changes) {
            notifyPropertyChanged(change);
        }
    }

    /**
     * The callers' other names for notifyChanges; notifyChanged() without ids = notifyChange().
     */
    public final void notifyChange(final int... changes) {
        notifyChanges(changes);
    }

    public final void notifyProperty(final int... changes) {
        notifyChanges(changes);
    }

    public final void notifyProperties(final int... changes) {
        notifyChanges(changes);
    }

    public final void notifyPropertiesChanged(final int... changes) {
        notifyChanges(changes);
    }

    public final void notifyChanged(final int... changes) {
        notifyChanges(changes);
    }

    public final void notifyChanged() {
        notifyChange();
    }
    /**
     * More names callers give notifyPropertyChanged: sendMessage (RecyclerScreen) and l0, R8's
     * name for it (the app.lifecycle merged holders, app.binding.ActionDispatcher).
     */
    public final void sendMessage(final int change) {
        notifyPropertyChanged(change);
    }

    public final void l0(final int change) {
        notifyPropertyChanged(change);
    }
}
