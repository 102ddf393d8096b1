package app.screen;

/**
 * A screen that shows its content again on request: app.chartdata.BackupScreen
 * (app.lifecycle.LifecycleConsumer kind 9, from LinkClickListener: refresh() shows the backup
 * dialog).
 */
public interface ScreenPresenter {
    void refresh();
}
