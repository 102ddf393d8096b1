package app.rule.effect;

import android.content.Context;

import androidx.databinding.ObservableArrayList;

import app.chips.ListItem;

/**
 * The chips of the later-time card (LaterTimeEffect): one chip per time of day, its model the time
 * in milliseconds after midnight. The card's chip view binds the same list as items.
 */
public final class TimeChipBridge {
    public final Context context;
    public final ObservableArrayList<ListItem<Integer>> chips = new ObservableArrayList<>();
    /** Other name of chips, as the card's binding reads it. */
    public final ObservableArrayList<ListItem<Integer>> items = chips;

    public TimeChipBridge(Context context) {
        this.context = context;
    }
}
