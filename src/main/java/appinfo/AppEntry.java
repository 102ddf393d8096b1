package appinfo;

/**
 * Shape only: the app of app.callback.ActionHandler's default apply branch (no site builds that
 * kind); the app's own app type is app.pkg.PackageUser.
 */
public interface AppEntry {
}
