/*
 * Declares hooks for a search UI that is opened, closed and reset.
 */
package app.chartdata;

public interface SearchCallbacks {
    void onOpen();

    void onClose();

    void onReset();
}
