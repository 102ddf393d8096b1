/*
 * A shared, stateless Function1 that narrows any Number to an Integer, for example 2.9 to 2 or
 * 300L to 300.
 */
package app.binding2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Converts a number to its int value.
 */
public final class IntConverter extends Lambda implements Function1 {

  public static final IntConverter INSTANCE;

  static {
    INSTANCE = new IntConverter();
  }

  public IntConverter() {
    super(1);
  }

  @Override
  public Object invoke(Object obj) {
    // A non-Number argument throws ClassCastException, and null throws NullPointerException.
    return ((Number) obj).intValue();
  }
}
