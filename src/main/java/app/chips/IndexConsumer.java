/*
 * An IntConsumer that acts on an index, with kind choosing the action. Kind 0 builds the view for
 * the chip at that index in the controller's list and places it at the same position. Any other
 * kind treats the index as a record id, increments that id's counter in RecordStore and saves the
 * record back as JSON.
 */
package app.chips;

import app.binding.PayCodes;
import app.notification.RecordStore;
import app.notification5.NotificationRecord;

import com.mirotra.base.util.JsonSerializer;
import com.mirotra.design.view.inputChips.InputChipsController;
import com.mirotra.design.view.inputChips.InputChipsController.ChipIndexListener;

import java.util.function.IntConsumer;
import java.util.function.IntConsumer;

public final class IndexConsumer implements IntConsumer {
    public final Object payload;
    public final int kind;

    public IndexConsumer(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void accept(int i) {
        switch (this.kind) {
            case 0:
                ChipIndexListener chipIndexListener = (ChipIndexListener) payload;
                InputChipsController controller = chipIndexListener.controller;
                // The index must lie within the chip list, or List.get throws
                // IndexOutOfBoundsException.
                controller.addChipView((ListItem) controller.chips.get(i), i);
                return;
            default:
                NotificationRecord record = (NotificationRecord) payload;
                RecordStore restoreSnapshot = RecordStore.INSTANCE;
                String str = record.key;
                RecordStore.IdRecord idRecord = restoreSnapshot.getRecord(i);
                // An id with no stored record starts from a new IdRecord(0) before the increment.
                if (idRecord == null) {
                    idRecord = new RecordStore.IdRecord(0);
                }
                idRecord.count++;
                // The updated record is written under a key built from the id, replacing any
                // earlier value there.
                restoreSnapshot.storage.setString(PayCodes.concatIntSuffix("", i), JsonSerializer.serialize(idRecord));
                return;
        }
    }

    @Override
    public final IntConsumer andThen(IntConsumer consumer) {
        switch (this.kind) {
            case 0:
                return IntConsumer.super.andThen(consumer);
            default:
                return IntConsumer.super.andThen(consumer);
        }
    }
}
