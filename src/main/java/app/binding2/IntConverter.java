package app.binding2;

import app.util.k_2;
import ze.l_2;

/**
 * Converts a number to its int value.
 */
public final class IntConverter extends k_2 implements l_2 {

  public static final IntConverter INSTANCE;

  static {
    INSTANCE = new IntConverter();
  }

  public IntConverter() {
    super(1);
  }

  @Override
  public Object x(Object obj) {
    // Truncates toward zero, e.g. 3.9 becomes 3; a null input throws NullPointerException.
    return ((Number) obj).intValue();
  }
}
