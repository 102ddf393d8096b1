package binding;

import androidx.databinding.BaseObservable;

import app.binding2.Observables;

/**
 * The data binding observation helpers under the name the main screen's presenters import: the
 * same functions as app.binding2.Observables (G3). Written by G4a as delegates.
 */
public final class BindingRx {
    /** = Observables.observeWithRunnable: runs the action (and notifies targetId) on every change of the source. */
    public static void observeBoth(BaseObservable source, Integer fieldId, BaseObservable target, Integer targetId, Runnable action) {
        Observables.observeWithRunnable(source, fieldId, target, targetId, action);
    }
}
