package lifecycle;

import com.github.mikephil.charting.data.PieEntry;

/**
 * java.util.function.Consumer of the overview's pies. Kind 6 (nothing selected): the slice shows no
 * label again (a selected slice is labelled with its app's description).
 */
public final class EntryResetConsumer implements java.util.function.Consumer {
    public final int kind;

    public EntryResetConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object obj) {
        ((PieEntry) obj).setLabel(null);
    }
}
