package app.rule.effect;

import android.content.Context;

import androidx.databinding.ObservableArrayList;

import app.chips.ListItem;
import app.ui.TaskMapper;

/**
 * The chips of the trigger-button card and the mapping that turns typed text into a suggestion.
 */
public final class ChipStyle {
    public final Context context;
    public final ObservableArrayList<ListItem<String>> chips = new ObservableArrayList<>();
    public final TaskMapper transformer = new TaskMapper(2, this);

    public ChipStyle(Context context) {
        this.context = context;
    }
}
