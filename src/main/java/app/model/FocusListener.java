/*
 * Focus listener that mirrors a view's focus into an ObservableBoolean, setting it true when the
 * view gains focus and false when it loses it.
 */
package app.model;

import android.view.View;

import androidx.databinding.ObservableBoolean;

public final class FocusListener implements View.OnFocusChangeListener {
   public final ObservableBoolean focusState;

   public FocusListener(ObservableBoolean focusState) {
      this.focusState = focusState;
   }

   @Override
   public final void onFocusChange(View view, boolean hasFocus) {
      this.focusState.set(hasFocus);
   }
}
