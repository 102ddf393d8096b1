package app.listeners;

import com.mirotra.design.view.inputChips.InputChipsController;

/**
 * The chips input's submit listener under the name RuleConditionBindingImpl types it with
 * (TextConditionPage.ChipBridge.submitClickListener, an app.callback.ActionHandler of kind 25):
 * InputChipsController.OnSubmitClickListener.
 */
public interface SubmitClickListener extends InputChipsController.OnSubmitClickListener {
}
