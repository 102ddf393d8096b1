/*
 * Callable reporting whether the ROM version name contains "12", "13" or "14", computing the
 * answer once and keeping it in MiuiVersionChecker.cachedCheck.
 */
package app.chartdata;

import com.mirotra.base.util.MiuiVersionChecker;
import ext.Extensions;

import java.util.concurrent.Callable;

public final class RomVersionCheck implements Callable {
    @Override
    public final Object call() {
        // The result is computed once and cached
        if (MiuiVersionChecker.cachedCheck == null) {
            // A missing name is replaced by orDefault's fallback before the checks; matching is by
            // substring, so a name such as "V125" also counts through "12".
            final String version = (String) Extensions.orDefault(MiuiVersionChecker.getMiuiVersionName(), "");
            MiuiVersionChecker.cachedCheck = version.contains("12") || version.contains("13") || version.contains("14");
        }
        return MiuiVersionChecker.cachedCheck.booleanValue();
    }
}
