package lifecycle;

import com.github.mikephil.charting.data.PieEntry;

/**
 * java.util.function.Consumer of the overview's pies. Kind 2: a slice that is not the selected one
 * shows no label (as EntryResetConsumer kind 6).
 */
public final class MatchedEntryConsumer implements java.util.function.Consumer {
    public final int kind;

    public MatchedEntryConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object obj) {
        ((PieEntry) obj).setLabel(null);
    }
}
