package app.rule;

import app.chips.ListItem;

import com.mirotra.design.view.inputChips.InputChipsController;

/**
 * A picked suggestion of a text condition is added as a chip of its list.
 */
public final class TextSuggestionListener implements InputChipsController.OnCompleteItemClickListener {
    public final TextConditionPage.ChipBridge bridge;

    public TextSuggestionListener(TextConditionPage.ChipBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final boolean onItemClick(Object object) {
        return this.bridge.addChip((String) ((ListItem) object).model);
    }
}
