package app.screen;

/**
 * A screen whose menu can be reloaded (app.lifecycle.ActionConsumer kind 4; no code of the app
 * builds that kind).
 */
public interface MenuScreen {
    void reload();
}
