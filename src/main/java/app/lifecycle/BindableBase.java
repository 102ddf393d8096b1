package app.lifecycle;

public abstract class BindableBase extends androidx.databinding.BaseObservable {
    /**
     * Passes each id to l0 in the given order; an empty call passes nothing.
     */
    public final void notifyChanges(final int... changes) {
        for (int change : changes) {
            notifyPropertyChanged(change);
        }
    }
}
