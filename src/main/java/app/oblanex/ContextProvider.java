/*
 * Supplies the Context held by AppModule, passing it through CoreUtils.checkNotNull on each get.
 * StorageProvider and TestingPackProvider cast their context provider to this class.
 */
package app.oblanex;

import android.content.Context;

import app.playcore.Provider;
import common.CoreUtils;

public final class ContextProvider implements Provider<Context> {
    public final AppModule module;

    public ContextProvider(AppModule appModule) {
        this.module = appModule;
    }

    @Override
    public final Context get() {
        Context context = this.module.context;
        CoreUtils.checkNotNull(context);
        return context;
    }
}
