/*
 * An editor-action listener for the chip input field. On the done action it hands the typed text
 * to the controller's submit listener and clears the field when that listener accepts the text.
 * The submit listener is an ActionHandler whose kind picks the receiver: a text-condition chip
 * bridge for kind 25, or a trigger button effect for any other kind.
 */
package app.chips;

import android.view.KeyEvent;
import android.widget.TextView;

import app.callback.ActionHandler;
import app.rule.TextConditionPage;
import app.rule.effect.TriggerButtonEffect;
import app.util.NullChecks;

import com.mirotra.design.view.inputChips.InputChipsController;

public final class ChipEditorActionListener implements TextView.OnEditorActionListener {
    public final InputChipsController chipInput;

    public ChipEditorActionListener(InputChipsController inputChipsController) {
        this.chipInput = inputChipsController;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        boolean z5;
        InputChipsController inputChipsController = this.chipInput;
        // 6 = EditorInfo.IME_ACTION_DONE
        if (i == 6) {
            InputChipsController.OnSubmitClickListener onSubmitClickListener = inputChipsController.submitClickListener;
            z5 = true;
            // With no submit listener, the current text is set back into the field with true as
            // the second argument, and the action still counts as handled.
            if (onSubmitClickListener == null) {
                inputChipsController.inputView.setText(inputChipsController.getText(), true);
            } else {
                String text = inputChipsController.getText();
                ActionHandler handler = (ActionHandler) onSubmitClickListener;
                boolean accepted;
                switch (handler.kind) {
                    case 25:
                        accepted = ((TextConditionPage.ChipBridge) handler.target).addChip(text);
                        break;
                    default:
                        TriggerButtonEffect effect = (TriggerButtonEffect) handler.target;
                        NullChecks.checkNotNullParameter("this$0", effect);
                        NullChecks.checkNotNullExpressionValue("it", text);
                        accepted = effect.addAction(text);
                        break;
                }
                // Rejected text stays in the field.
                if (accepted) {
                    inputChipsController.inputView.setText(null);
                }
            }
        } else {
            // This throws NullPointerException when the controller is null. Any other action
            // returns false, so it is not consumed here.
            inputChipsController.getClass();
            z5 = false;
        }
        return z5;
    }
}
