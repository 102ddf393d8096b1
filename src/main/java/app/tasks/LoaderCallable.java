package app.tasks;

import android.content.pm.ApplicationInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.chartdata.SearchAppFragment;
import app.chartdata.SelectionPresenter;
import app.notify2.AppInfoCache;
import app.pkg.PackageUser;

/**
 * Merged Callable of the list loaders. Kind 2 (SelectionPresenter.SelectionDataSource, the app
 * picker of the history filter): one SearchAppFragment row per app of the cached app list
 * (AppInfoCache.getCachedAppList, what AppLoadTask kind 1 reads), which the data source then filters
 * by its search text and sorts by label (the rows' type is the one the data
 * source's filter casts to).
 */
public final class LoaderCallable implements Callable<Object> {
    public final int kind;
    public final Object target;

    public LoaderCallable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object call() {
        SelectionPresenter.SelectionDataSource source = (SelectionPresenter.SelectionDataSource) this.target;
        List<ApplicationInfo> apps = AppInfoCache.getCachedAppList(source.getContext());
        List<SearchAppFragment> rows = new ArrayList<>(apps.size());
        for (ApplicationInfo info : apps) {
            rows.add(new SearchAppFragment(source, new PackageUser(info)));
        }
        return rows;
    }
}
