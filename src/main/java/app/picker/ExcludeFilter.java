/*
 * Handles a completed chip selection, with behavior chosen by kind. Kind 0 converts the item into
 * a row, appends it to an ExcludeAppsFragment's items and reports true. Any other kind adds the
 * item as an action on a TriggerButtonEffect, but only if the item is a String. It reports whether
 * addAction accepted it, so a non-String item or a rejected action yields false.
 */
package app.picker;

import app.rule.effect.TriggerButtonEffect;
import app.lifecycle.BindableBase;

import com.mirotra.design.view.inputChips.InputChipsController;

public final class ExcludeFilter
    implements InputChipsController.OnCompleteItemClickListener {
  public final int kind;
  public final BindableBase target;

  public ExcludeFilter(BindableBase target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final boolean onItemClick(Object item) {
    boolean result = true;
    boolean added = true;
    label:
    {
      switch (this.kind) {
        case 0:
          {
            ExcludeAppsFragment fragment = (ExcludeAppsFragment) this.target;
            fragment.items.add(fragment.toItem(item));
            break label;
          }
        default:
          {
            TriggerButtonEffect effect = (TriggerButtonEffect) this.target;
            if (!(item instanceof String) || !effect.addAction((String) item)) {
              added = false;
            }

            result = added;
          }
      }

      return result;
    }

    return true;
  }
}
