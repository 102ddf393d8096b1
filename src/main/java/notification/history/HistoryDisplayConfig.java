package notification.history;

/**
 * The history list's display settings as the session reads them from the search presenter
 * (app.chartdata.SearchPresenter.timelineConfig / groupingConfig): whether the timeline header is
 * off, and the grouping level (10 or more turns folding off). Nothing in the decompiled code sets
 * them or says where they are stored; with the defaults the session's code
 * implies (?): timeline on, folding on (level 0).
 */
public final class HistoryDisplayConfig {
    public boolean disabled;
    public float level;
}
