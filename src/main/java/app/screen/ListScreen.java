package app.screen;

/**
 * A list component that can be opened and closed: app.chartdata.FabMenuPresenter
 * (app.lifecycle.LifecycleConsumer kind 7, ActionConsumer kind 3: setActive(false) closes it).
 */
public interface ListScreen {
    void setActive(boolean active);
}
