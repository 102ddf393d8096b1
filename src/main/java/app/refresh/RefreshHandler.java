package app.refresh;

/**
 * What a pull-to-refresh gesture runs (the binding attaches it with SwipeHelper.setRefreshAction).
 */
public interface RefreshHandler {
    void handle();
}
