package app.lifecycle;

public abstract class BindableBase extends androidx.databinding.a_2 {
    /**
     * Passes each id to l0 in the given order; an empty call passes nothing.
     */
    public final void notifyChanges(final int... changes) {
        for (int change : changes) {
            l0(change);
        }
    }
}
