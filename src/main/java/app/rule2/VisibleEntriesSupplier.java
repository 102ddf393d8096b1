/*
 * Turns an ordered array of (layout id, visibility supplier) pairs into a new list of
 * SimpleListItems owned by the given RuleEditModel. Each invoke runs every supplier again, so the
 * result follows current state, and filtering keeps the array order. RuleEditModel uses it for the
 * rule and test sections, and WebhookSection uses it for the webhook rows.
 */
package app.rule2;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function0;

import java.util.ArrayList;

import androidx.core.util.Pair;

import app.ui.SimpleListItem;

import kotlin.jvm.internal.Lambda;

public final class VisibleEntriesSupplier extends Lambda implements Function0 {
    public final Pair<Integer, Function0<Boolean>>[] entries;
    public final RuleEditModel owner;

    public VisibleEntriesSupplier(RuleEditModel owner, Pair[] entries) {
        super(0);
        this.entries = entries;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        Pair<Integer, Function0<Boolean>>[] entries = this.entries;
        ArrayList visible = new ArrayList<>();

        // Keep the entries whose visibility supplier currently returns true.
        for (Pair entry : entries) {
            // Each supplier must return a non-null Boolean, because unboxing a null throws
            // NullPointerException.
            if ((Boolean) ((Function0) entry.second).invoke()) {
                visible.add(entry);
            }
        }

        RuleEditModel owner = this.owner;
        // collectionSizeOrDefault returns the size of any Collection, so the list is sized exactly
        // to the number of visible entries.
        ArrayList items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(visible, 10));
        for (Pair entry : (ArrayList<Pair>) visible) {
            items.add(new SimpleListItem(owner, ((Number) entry.first).intValue()));
        }

        return items;
    }
}
