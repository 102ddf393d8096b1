/*
 * Sends every ObservableList change callback into one notifyChanged hook and drops the position
 * and count arguments. Subclasses override one method to react to any list change.
 */
package listeners;

import androidx.databinding.ObservableList;

public class ObservableListenerAdapter<T> extends ObservableList.OnListChangedCallback<ObservableList<T>> {
    @Override
    public void onChanged(ObservableList<T> observable) {
        notifyChanged(observable);
    }

    @Override
    public void onItemRangeChanged(ObservableList<T> observable, int i, int i2) {
        notifyChanged(observable);
    }

    @Override
    public void onItemRangeInserted(ObservableList<T> observable, int i, int i2) {
        notifyChanged(observable);
    }

    @Override
    public void onItemRangeMoved(ObservableList<T> observable, int i, int i2, int i3) {
        notifyChanged(observable);
    }

    @Override
    public void onItemRangeRemoved(ObservableList<T> observable, int i, int i2) {
        notifyChanged(observable);
    }

    /**
     * This does nothing by default. Inserts, removals, moves, range updates and full changes all
     * arrive here with only the list.
     */
    public void notifyChanged(ObservableList<T> observable) {
    }
}
