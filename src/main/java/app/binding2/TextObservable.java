package app.binding2;

import android.text.TextUtils;

import androidx.databinding.ObservableField;

/**
 * Observable for <code>CharSequence</code>s that fires only when the values are actually different.
 *
 * @see TextUtils#equals(CharSequence, CharSequence) for details of equality.
 */
public final class TextObservable extends ObservableField<CharSequence> {
  @Override
  public void set(CharSequence s) {
    // TextUtils.equals treats two nulls as equal, so clearing an already empty value fires
    // nothing.
    if (TextUtils.equals(get(), s)) {
      return;
    }
    super.set(s);
  }
}
