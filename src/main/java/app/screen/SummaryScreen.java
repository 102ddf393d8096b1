package app.screen;

/**
 * A summary screen that is cleared and loaded again (app.lifecycle.CleanupConsumer kind 3; no
 * code of the app builds that kind).
 */
public interface SummaryScreen {
    void clear();

    void load();
}
