/*
 * Forwards a completion item picked in the chips input to a ChipBridge, which adds it as a chip
 * when the item is a String.
 */
package app.rule;

import com.mirotra.design.view.inputChips.InputChipsController;

public final class ChipInputFilter implements InputChipsController.OnCompleteItemClickListener {
    public final TextConditionPage.ChipBridge chipBridge;

    public ChipInputFilter(TextConditionPage.ChipBridge chipBridge) {
        this.chipBridge = chipBridge;
    }

    @Override
    public final boolean onItemClick(Object item) {
        TextConditionPage.ChipBridge bridge = this.chipBridge;
        // Non-String items are rejected with false; for a String the result is addChip's, which is
        // false only for empty or blank text.
        if (!(item instanceof String)) {
            return false;
        }
        return bridge.addChip((String) item);
    }
}
