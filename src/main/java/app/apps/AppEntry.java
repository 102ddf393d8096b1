package app.apps;

/**
 * The head of the suggested-rules list (the first tab of the rules pager): the text its header row
 * shows (rv_suggest_header reads AppListModel.entry.description). Read with fastjson as part of an
 * updates.AppListUpdate.
 */
public final class AppEntry {
    public String description;
}
