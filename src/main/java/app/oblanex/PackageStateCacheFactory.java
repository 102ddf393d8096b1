/*
 * Provider that chooses by kind: 0 builds a PackageVersionCache and any other value builds a
 * PackageInfoProvider, each from the context provider's result. Kind 0 casts contextProvider
 * itself to ContextProvider, so that kind needs exactly that provider type, while other kinds
 * accept any provider that returns a Context.
 */
package app.oblanex;

import android.content.Context;

import app.packageinfo.PackageInfoProvider;
import app.playcore.Provider;

public final class PackageStateCacheFactory implements Provider {

    public final Provider contextProvider;
    public final int kind;

    public PackageStateCacheFactory(Provider contextProvider, int kind) {
        this.kind = kind;
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        switch(this.kind) {
            case 0:
                return new PackageVersionCache(
                        ((ContextProvider) this.contextProvider).get()
                );

            default:
                return new PackageInfoProvider(
                        (Context) this.contextProvider.get()
                );
        }
    }

}
