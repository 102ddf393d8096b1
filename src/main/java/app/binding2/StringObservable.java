package app.binding2;

import android.text.TextUtils;

import androidx.databinding.ObservableField;

/**
 * Observable for strings that fires only when the value actually changes.
 *
 * @see n for details of observability.
 */
public class StringObservable extends ObservableField<String> {

  public StringObservable() {
    super();
  }

  public StringObservable(String value) {
    super(value);
  }

  /**
   * Sets the stored value and fires the change event if the new value does not {@link
   * TextUtils#equals(CharSequence, CharSequence)} the existing one.
   */
  @Override
  public final void set(String s) {
    // Two nulls count as equal, so setting null over null fires nothing. Being final, the check
    // cannot be bypassed by subclasses.
    if (TextUtils.equals(get(), s)) {
      return;
    }
    super.set(s);
  }
}
