/*
 * Decides which AssetModuleService implementation backs asset packs. It reads the app's own
 * manifest meta-data and returns the PackStorage from packStorageProvider when local_testing_dir
 * is set, and the AssetPackService otherwise.
 */
package app.oblanex;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

import app.playcore.DoubleCheckProvider;
import app.playcore.Lazy;
import app.playcore.Provider;
import common.CoreUtils;

public final class TestingPackProvider implements Provider {
    public final Provider<Context> contextProvider;
    public final Provider<AssetPackService> assetPackServiceProvider;
    public final Provider<PackStorage> packStorageProvider;

    public TestingPackProvider(Provider<Context> contextProvider,
                               Provider<AssetPackService> assetPackServiceProvider,
                               Provider<PackStorage> packStorageProvider) {
        this.contextProvider = contextProvider;
        this.assetPackServiceProvider = assetPackServiceProvider;
        this.packStorageProvider = packStorageProvider;
    }

    @Override
    public final Object get() {
        Context context = ((ContextProvider) this.contextProvider).get();
        // Both backends are wrapped lazily and only the chosen one has get called, so the other is
        // not built here.
        Lazy serviceLazy = DoubleCheckProvider.wrapLazy(this.assetPackServiceProvider);
        Lazy storageLazy = DoubleCheckProvider.wrapLazy(this.packStorageProvider);

        // A "local_testing_dir" meta-data entry switches to the local storage backend.
        String testingDir = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            String packageName = context.getPackageName();
            // The flag 128 is PackageManager.GET_META_DATA; without it, metaData would be null.
            BaseBundle metaData = packageManager.getApplicationInfo(packageName, 128).metaData;
            if (metaData != null) {
                testingDir = metaData.getString("local_testing_dir");
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }

        // A failed package lookup and an absent key both leave testingDir null, which selects the
        // AssetPackService. Both backends must implement AssetModuleService for this cast to
        // succeed.
        AssetModuleService result = (AssetModuleService) (testingDir == null ? serviceLazy.get() : storageLazy.get());
        CoreUtils.checkNotNull(result);
        return result;
    }
}
