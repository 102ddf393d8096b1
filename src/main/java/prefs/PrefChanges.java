package prefs;

import app.notification.PackageListStore;

/**
 * The stored-preference change stream MainPresenter refreshes the analytics list on: the excluded
 * apps list's change subject (PackageListStore.changes, the same object; the list leaves the
 * excluded apps out).
 */
public enum PrefChanges {
    INSTANCE;

    public final io.reactivex.subjects.PublishSubject changes = PackageListStore.INSTANCE.changes;
}
