/*
 * A Predicate whose test behaviour is picked by an integer mode given at construction. Mode 0
 * checks whether the stored text contains the tested string, as the captcha and keyword matching
 * in CaptchaNotifier uses it. Modes 1 to 3 call onCleared on the tested listener and always pass.
 * Any other mode checks for string equality.
 */
package app.notification3;

import java.util.function.Predicate;
import java.util.function.Predicate;

import app.prefs.MmkvSharedPreferences;

public final class KeywordPredicate implements Predicate {
  public final int mode;
  public final String text;

  public KeywordPredicate(String text, int mode) {
    this.mode = mode;
    this.text = text;
  }

  @Override
  public final Predicate and(Predicate predicate) {
    // Every branch falls through to the default composition, so the mode does not affect and,
    // negate or or.
    switch (this.mode) {
      case 0:
      case 1:
      case 2:
      case 3:
      default:
        return Predicate.super.and(predicate);
    }
  }

  @Override
  public final Predicate negate() {
    switch (this.mode) {
      case 0:
      case 1:
      case 2:
      case 3:
      default:
        return Predicate.super.negate();
    }
  }

  @Override
  public final Predicate or(Predicate predicate) {
    switch (this.mode) {
      case 0:
      case 1:
      case 2:
      case 3:
      default:
        return Predicate.super.or(predicate);
    }
  }

  @Override
  public final boolean test(Object obj) {
    switch (this.mode) {
      case 0:
        // Substring test on the stored text: with text "copy code", the element "code" passes.
        return text.contains((String) obj);
      // Modes 1 to 3 use the predicate to notify each listener of clearing; returning true keeps
      // every element in a filter.
      case 1:
        ((MmkvSharedPreferences.ChangeListener) obj).onCleared();
        return true;
      case 2:
        ((MmkvSharedPreferences.ChangeListener) obj).onCleared();
        return true;
      case 3:
        ((MmkvSharedPreferences.ChangeListener) obj).onCleared();
        return true;
      default:
        // Exact, case-sensitive match; the stored text must not be null.
        return text.equals((String) obj);
    }
  }
}
