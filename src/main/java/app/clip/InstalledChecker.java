package app.clip;

import android.content.Context;

import com.mirotra.base.util.CacheFunctionUtil;
import com.mirotra.base.util.PackageUtil;

/**
 * Answers whether the companion app Clip Sync (com.mirotra.clipsync), which receives the
 * forwarded captchas, is installed. Used through ClipSyncCache.
 */
public final class InstalledChecker implements CacheFunctionUtil.Supplier<Boolean> {
    public static final String PACKAGE_NAME = "com.mirotra.clipsync";
    public final Context context;

    public InstalledChecker(Context context) {
        this.context = context;
    }

    @Override
    public final Boolean get() {
        return PackageUtil.hasAppFlag(this.context.getPackageManager(), PACKAGE_NAME, false);
    }
}
