/*
 * An IntConsumer that removes the chip view at a given index from the chip controller's container
 * view.
 */
package app.chips;

import android.view.View;

import com.mirotra.design.view.inputChips.InputChipsController.ChipIndexListener;

import java.util.function.IntConsumer;
import java.util.function.IntConsumer;

public final class RemoveChildConsumer implements IntConsumer {
    public final ChipIndexListener chip;

    public RemoveChildConsumer(ChipIndexListener chipIndexListener) {
        this.chip = chipIndexListener;
    }

    @Override
    public final void accept(int i) {
        ChipIndexListener chipIndexListener = this.chip;
        View childAt = chipIndexListener.controller.container.getChildAt(i);
        // ViewGroup.getChildAt returns null for an index out of range, so such an index is ignored
        // rather than throwing. Removing a view shifts later children down by one.
        if (childAt != null) {
            chipIndexListener.controller.container.removeView(childAt);
        }
    }

    @Override
    public final IntConsumer andThen(IntConsumer consumer) {
        return IntConsumer.super.andThen(consumer);
    }
}
