package app.loader;

import android.content.Context;

import app.notify2.AppInfoCache;

import java.util.concurrent.Callable;

/**
 * A Callable on a Context, picked by kind. Kind 1 (app.binding2.MappingFunction kind 4, the
 * app-name search) gives the cached list of installed apps, as app.picker.AppLoadTask kind 1 does.
 */
public final class ContextLambda implements Callable<Object> {
    public final int kind;
    public final Context context;

    public ContextLambda(int kind, Context context) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public Object call() {
        return AppInfoCache.getCachedAppList(context);
    }
}
