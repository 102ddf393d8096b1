package app.screen;

/**
 * The main screen's search toolbar (app.chartdata.SearchPresenter): update() puts it back to the
 * plain timeline (app.lifecycle.StateConsumer kind 3).
 */
public interface ToolbarScreen {
    void update();
}
