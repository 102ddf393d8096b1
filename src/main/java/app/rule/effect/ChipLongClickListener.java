package app.rule.effect;

import android.view.View;

import app.chips.ListItem;

/**
 * A long press on a chip of the trigger-button card removes the chip and puts its text back into
 * the card's input for editing (as app.rule.ChipLongClickListener does for text conditions).
 */
public final class ChipLongClickListener implements View.OnLongClickListener {
    public final TriggerButtonEffect effect;
    public final ListItem chip;
    public final String text;

    public ChipLongClickListener(TriggerButtonEffect effect, ListItem chip, String text) {
        this.effect = effect;
        this.chip = chip;
        this.text = text;
    }

    @Override
    public final boolean onLongClick(View view) {
        this.effect.chipsBridge.chips.remove(this.chip);
        // The input is there once the card is bound.
        if (this.effect.getChipsView() != null) {
            this.effect.getChipsView().setInputString(this.text);
            this.effect.getChipsView().requestInputFocus();
        }
        view.performHapticFeedback(0);
        return true;
    }
}
