package apps;

import app.lifecycle.ComponentHost;

/**
 * Shape only: the owner of app.callback.ActionHandler's default apply branch (an app's icon for
 * an app row), which no site builds; the branch only needs a ComponentHost (for its activity).
 */
public interface AppListViewModel extends ComponentHost {
}
