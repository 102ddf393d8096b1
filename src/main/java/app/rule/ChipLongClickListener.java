/*
 * A long press on a chip moves it back into editing: the chip is taken off the bridge's list, its
 * text goes into the input, the input gets focus, and haptic feedback plays.
 */
package app.rule;

import android.view.View;

import app.chips.ListItem;

public final class ChipLongClickListener implements View.OnLongClickListener {
    public final TextConditionPage.ChipBridge chipBridge;
    public final ListItem chipChip;
    public final String chipText;

    public ChipLongClickListener(TextConditionPage.ChipBridge chipBridge, ListItem chip, String text) {
        this.chipBridge = chipBridge;
        this.chipChip = chip;
        this.chipText = text;
    }

    @Override
    public final boolean onLongClick(View view) {
        this.chipBridge.chips.remove(this.chipChip);
        this.chipBridge.chipsView.setInputString(this.chipText);
        this.chipBridge.chipsView.requestInputFocus();
        this.chipBridge.chipsView.performHapticFeedback(0);
        // Returning true consumes the long press.
        return true;
    }
}
