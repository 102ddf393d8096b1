package app.binding;

import com.mirotra.design.view.inputChips.InputChipsView;

/**
 * Binding adapter of a chips input's chip listener (RuleConditionBindingImpl: the text condition
 * pages' ChipBridge.chipClickHandler = addChipListener, which keeps the bound InputChipsView on its
 * bridge so that a chip's long press can put the chip's text back into that view). Same as
 * PayCodes.applyIfPresent, which ExtraChipBinding uses for the trigger-button chips.
 */
public final class ChipBindings {

    public static void setChipClickListener(InputChipsView view, ViewActionListener listener) {
        PayCodes.applyIfPresent(view, listener);
    }
}
