package app.rule2;

import collections.ListUtils;

import functions.Session;

import java.util.ArrayList;

import tuples.LayoutEntry;

import app.ui.SimpleListItem;

import kotlin.jvm.internal.Lambda;

/**
 * Turns layout entries into SimpleListItems. It keeps only the entries whose supplier returns true
 * and preserves their order.
 */
public final class VisibleEntriesSupplier extends Lambda implements Session {
    public final LayoutEntry<Integer, Session<Boolean>>[] entries;
    public final RuleEditModel owner;

    public VisibleEntriesSupplier(RuleEditModel owner, LayoutEntry[] entries) {
        super(0);
        this.entries = entries;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        LayoutEntry<Integer, Session<Boolean>>[] entries = this.entries;
        ArrayList visible = new ArrayList<>();

        // Keep the entries whose visibility supplier currently returns true.
        for (LayoutEntry entry : entries) {
            // The supplier must return a non-null Boolean, because null fails on unboxing.
            if ((Boolean) ((Session) entry.second).invoke()) {
                visible.add(entry);
            }
        }

        RuleEditModel owner = this.owner;
        ArrayList items = new ArrayList<>(ListUtils.capacityFor(visible, 10));
        for (LayoutEntry entry : (ArrayList<LayoutEntry>) visible) {
            items.add(new SimpleListItem(owner, ((Number) entry.first).intValue()));
        }

        // A new list is returned on each call, and it is empty when no entry is visible.
        return items;
    }
}
