/*
 * A stateless Function1 that returns whatever it is given, null included. The shared INSTANCE
 * avoids creating one per use.
 */
package app.binding2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Returns its argument unchanged.
 */
public final class IdentityFunction extends Lambda implements Function1 {

  public static final IdentityFunction INSTANCE;

  static {
    INSTANCE = new IdentityFunction();
  }

  public IdentityFunction() {
    // Declares arity 1 to the Kotlin Lambda base.
    super(1);
  }

  @Override
  public Object invoke(Object obj) {
    if (obj == null) {
      return null;
    }
    return obj;
  }
}
