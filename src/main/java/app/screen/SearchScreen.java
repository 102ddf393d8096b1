package app.screen;

/**
 * A screen whose search can be reset (app.lifecycle.StateConsumer kind 6; no code of the app
 * builds that kind).
 */
public interface SearchScreen {
    void reset();
}
