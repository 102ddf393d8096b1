package app.chartdata;

import com.mirotra.base.util.RomVersion;
import ext.Extensions;

import java.util.concurrent.Callable;

public final class RomVersionCheck implements Callable {
    @Override
    public final Object call() {
        // The result is computed once and cached
        if (RomVersion.cachedResult == null) {
            final String version = (String) Extensions.orDefault(RomVersion.read(), "");
            // Any version text containing 12, 13 or 14 gives true. A missing version reads as ""
            // and gives false.
            RomVersion.cachedResult = version.contains("12") || version.contains("13") || version.contains("14");
        }
        return RomVersion.cachedResult.booleanValue();
    }
}
