/*
 * Runs one of three loads chosen by kind. Kind 0 returns ExcludeAppsFragment's filtered app list
 * for a Context target, and kind 1 returns the cached app list for a Context target. Any other
 * kind returns the rule JSON exported from a FilterCard target. The target's type must match its
 * kind, or the cast in call throws.
 */
package app.picker;

import android.content.Context;

import app.notify2.AppInfoCache;
import app.filter.FilterCard;

import java.util.concurrent.Callable;

public final class AppLoadTask
    implements Callable {
  public final int kind;
  public final Object target;

  public AppLoadTask(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final Object call() {
    Object result = null;
    switch (this.kind) {
      case 0:
        result = ExcludeAppsFragment.loadFilteredApps((Context) this.target);
        break;
      case 1:
        result = AppInfoCache.getCachedAppList((Context) this.target);
        break;
      default:
        {
          result = ((FilterCard) this.target).exportRuleJson();
        }
    }

    return result;
  }
}
