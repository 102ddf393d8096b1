/*
 * Builds a new PackStorage on each get by resolving all of its dependencies and choosing its root
 * directory under the app's external files directory. The executor is handed over as a Lazy rather
 * than resolved here.
 */
package app.oblanex;

import android.content.Context;

import app.playcore.DoubleCheckProvider;
import app.playcore.Lazy;
import app.playcore.Provider;

import java.io.File;
import java.util.concurrent.Executor;

public final class StorageProvider implements Provider {
    public final Provider<String> packNameProvider;
    public final Provider<ZipExtractor> zipExtractorProvider;
    public final Provider<SessionRegistry> sessionRegistryProvider;
    public final Provider<Context> contextProvider;
    public final Provider<PackageVersionCache> packageVersionCacheProvider;
    public final Provider<Executor> executorProvider;

    public StorageProvider(Provider<String> packNameProvider,
                           Provider<ZipExtractor> zipExtractorProvider,
                           Provider<SessionRegistry> sessionRegistryProvider,
                           Provider<Context> contextProvider,
                           Provider<PackageVersionCache> packageVersionCacheProvider,
                           Provider<Executor> executorProvider) {
        this.packNameProvider = packNameProvider;
        this.zipExtractorProvider = zipExtractorProvider;
        this.sessionRegistryProvider = sessionRegistryProvider;
        this.contextProvider = contextProvider;
        this.packageVersionCacheProvider = packageVersionCacheProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public final Object get() {
        String packName = this.packNameProvider.get();
        ZipExtractor zipExtractor = this.zipExtractorProvider.get();
        SessionRegistry sessionRegistry = this.sessionRegistryProvider.get();
        // Casts to ContextProvider, so this provider works only with that implementation; any
        // other Provider<Context> fails with a ClassCastException.
        Context context = ((ContextProvider) this.contextProvider).get();
        PackageVersionCache packageVersionCache = this.packageVersionCacheProvider.get();
        Lazy executorLazy = DoubleCheckProvider.wrapLazy(this.executorProvider);
        Object storageLogger = PackStorage.logger;
        File file;
        // With a pack name, the root is a subdirectory named after it, for example <external files
        // dir>/packName. Without one, the external files directory itself is used.
        if (packName != null) {
            // getExternalFilesDir can return null when shared storage is unavailable; new
            // File(null, packName) then gives just the relative path packName.
            File externalFilesDir = context.getExternalFilesDir(null);
            file = new File(externalFilesDir, packName);
        } else {
            file = context.getExternalFilesDir(null);
        }
        return new PackStorage(file, zipExtractor, context, packageVersionCache, executorLazy);
    }
}
