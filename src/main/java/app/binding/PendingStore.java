package app.binding;

import app.binding2.StringObservable;

/**
 * The main screen's selected-history-card store (MuteStatusPage.pendingStore, the field the history
 * bindings read as MuteStatusPage.selectedKey): the key of the selected card, null when none is
 * selected (MuteStatusPage), as a StringObservable, which is what the bindings
 * register. Callers' names: submit(key) selects a card, setValue(null) clears it (both = set).
 */
public class PendingStore extends StringObservable {
    public final void submit(String key) {
        set(key);
    }

    public final void setValue(String key) {
        set(key);
    }
}
