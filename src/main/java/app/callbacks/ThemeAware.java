package app.callbacks;

/**
 * Implemented by components that follow a day/night change; the activity calls it on each
 * configuration change.
 */
public interface ThemeAware {
    void onConfigurationChanged();
}
