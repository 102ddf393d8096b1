package app.binding2;

import app.util.k_2;
import ze.l_2;

/**
 * Returns its argument unchanged.
 */
public final class IdentityFunction extends k_2 implements l_2 {

  public static final IdentityFunction INSTANCE;

  static {
    INSTANCE = new IdentityFunction();
  }

  public IdentityFunction() {
    super(1);
  }

  @Override
  public Object x(Object obj) {
    // Both branches return obj unchanged, so null simply passes through.
    if (obj == null) {
      return null;
    }
    return obj;
  }
}
