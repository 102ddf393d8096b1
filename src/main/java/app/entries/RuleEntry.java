package app.entries;

import app.notification5.Rule;

/**
 * One suggested rule of the suggested-rules list: the rule itself (a click copies it into the
 * rule editor, see app.listeners.MenuClickListener kind 9) and the card's two texts. Read with
 * fastjson as part of an updates.AppListUpdate. Not app.notification.RuleMap.RuleEntry, the empty
 * per-app marker of the apps that posted notifications.
 */
public final class RuleEntry {
    public Rule rule;
    /** The card's title; the rule's own name (Rule.description) when empty. */
    public String title;
    public String description;
}
