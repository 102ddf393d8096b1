/*
 * A Function whose behavior is chosen by kind. Kind 0 turns a PackageUser into an
 * ExcludeAppsFragment row through toItem. Kind 1 returns a Boolean telling whether the value
 * equals the target PackageUser. Any other kind builds a PackageUser from a package-name String
 * and the target UserHandle. For every kind, andThen and compose fall back to the default Function
 * composition. The target's type must match the kind, or apply throws on the cast.
 */
package app.picker;

import android.os.UserHandle;

import app.pkg.PackageUser;

import java.util.function.Function;
import java.util.function.Function;

public final class MappingFunction
    implements Function {
  public final int kind;
  public final Object target;

  public MappingFunction(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final Function andThen(Function after) {
    switch (this.kind) {
      case 0:
        return Function.super.andThen(after);
      case 1:
        return Function.super.andThen(after);
      default:
        return Function.super.andThen(after);
    }
  }

  @Override
  public final Object apply(Object value) {
    switch (this.kind) {
      case 0:
        return ((ExcludeAppsFragment) this.target).toItem((PackageUser) value);
      case 1:
        return ((PackageUser) this.target).equals((PackageUser) value);
      default:
        {
          UserHandle user = (UserHandle) this.target;
          String packageName = (String) value;
          return new PackageUser(packageName, user);
        }
    }
  }

  @Override
  public final Function compose(Function before) {
    switch (this.kind) {
      case 0:
        return Function.super.compose(before);
      case 1:
        return Function.super.compose(before);
      default:
        return Function.super.compose(before);
    }
  }
}
