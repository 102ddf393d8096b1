package app.binding2;

import android.text.TextUtils;

import androidx.databinding.n;

/**
 * Observable for <code>CharSequence</code>s that fires only when the values are actually different.
 *
 * @see TextUtils#equals(CharSequence, CharSequence) for details of equality.
 */
public final class TextObservable extends n<CharSequence> {
  @Override
  public void n0(CharSequence s) {
    // TextUtils.equals treats two nulls as equal, so clearing an already empty value fires
    // nothing.
    if (TextUtils.equals(b, s)) {
      return;
    }
    super.n0(s);
  }
}
