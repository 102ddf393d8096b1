/*
 * Holds one observable flag, true from the start, set as the item of the upload dialog's binding.
 */
package app.lormevia;

import androidx.databinding.ObservableBoolean;

public final class DialogState {
   public final ObservableBoolean observable = new ObservableBoolean(true);
}
