package app.stats;

import androidx.databinding.ObservableArrayList;

/**
 * The animation states of a row, read by index (SmartSshBinding: ContentBinder.alphaStates). It is
 * an observable list, so that a binding that registers it redraws when a state is replaced.
 */
public final class StateList<T> extends ObservableArrayList<T> {
}
