/*
 * Abstract binding base for a layout with one action button inside a LinearLayout container, whose
 * view references are fixed at construction. The 11 passed up reserves that many observer slots
 * for a subclass's updateRegistration calls.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.rule.PollingPage;
import app.rule.RuleEditPage;
import app.rule.effect.PrefTextBinding;

public abstract class ButtonBarBinding extends ViewDataBinding {
  public PollingPage mSecondsLeft;
  public RuleEditPage mEffectSwitch;
  public PrefTextBinding mSwitchState;
  public final Button actionBtn;
  public final LinearLayout buttonContainer;

  public ButtonBarBinding(Object _bindingComponent, View _root,
      Button actionBtn, LinearLayout buttonContainer) {
    super(_bindingComponent, _root, 11);
    this.actionBtn = actionBtn;
    this.buttonContainer = buttonContainer;
  }
}
