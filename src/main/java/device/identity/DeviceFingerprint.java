/*
 * Builds a dash-joined fingerprint from three short hashes and stores it in the static field. The
 * first hash comes from the app's first install time, the second from PackageQuery.contextKey, and
 * the third from a string joined out of the installed package list. Each part goes through
 * shortHash and then MappingFunction(4) before joining. The field stays null until
 * computeFingerprint completes, and a failed package lookup throws before it is assigned.
 */
package device.identity;

import app.text.TextCodec;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.appcompat.widget.t0_2;

import com.mirotra.base.util.OptionalUtil;
import com.mirotra.base.util.PackageUtil;

import java.util.stream.Collectors;
import java.util.stream.Stream;

import app.callback.FunctionDispatcher2;
import app.callback.ValueFunction;
import app.notify2.MappingFunction;

import app.support.DrawableHelper;

import app.packages.PackageQuery;

public final class DeviceFingerprint {
    public static String fingerprint;

    public static void computeFingerprint(Context context)
            throws PackageManager.NameNotFoundException {
        PackageManager packageManager = context.getPackageManager();
        // The array order fixes the order of the parts in the fingerprint. An entry can be null
        // when shortHash gets null input or produces fewer than six characters.
        String[] hashList =
                new String[] {
                        shortHash(
                                PackageUtil.getPackageInfo(packageManager, context.getPackageName())
                                        .firstInstallTime),
                        shortHash(PackageQuery.contextKey(context)),
                        shortHash(
                                (String) t0_2.i(
                                                5,
                                                OptionalUtil.streamOfArray(
                                                                PackageQuery.installedPackages(
                                                                        packageManager,
                                                                        PackageQuery.defaultQuery))
                                                        .flatMap(new FunctionDispatcher2(8)))
                                        .map(new ValueFunction(3))
                                        .collect(Collectors.joining())),
                };
        // Each hash, null ones included, passes through MappingFunction(4) before the parts are
        // joined with "-".
        fingerprint = (String) Stream.of(hashList).map(new MappingFunction(4)).collect(Collectors.joining("-"));
    }

    public static String shortHash(Object item) {
        // Null input yields null rather than a hash.
        if (item == null) {
            return null;
        }
        // The decimal form of hashCode is encoded. If the encoding result is absent, the raw
        // decimal text is used, as orElse's arguments show.
        String v = String.valueOf(item.hashCode());
        String item2 = (String) DrawableHelper.orElse(TextCodec.encode(v), v);
        item2 = item2.toUpperCase();
        // Only the first six upper-cased characters are kept, and anything shorter yields null.
        // For example, "AB12" gives null.
        return item2.length() < 6 ? null : item2.substring(0, 6);
    }
}
