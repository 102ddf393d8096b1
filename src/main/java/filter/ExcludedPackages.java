/*
 * Holds a fixed list of package names and reports whether a PackageUser's package name equals any
 * of them.
 */
package filter;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import app.pkg.PackageUser;

public final class ExcludedPackages
{
    public final static List<String> EXCLUDED_PACKAGES = Arrays.asList(
            "com.tencent.mobileqq",
            "com.twitter.android"
    );

    public static boolean isExcluded(final PackageUser packageUser)
    {
        // Matching is exact and case-sensitive through Objects.equals, so a null package name
        // matches nothing, while a null packageUser throws.
        for (String pkg : EXCLUDED_PACKAGES)
        {
            if (Objects.equals(packageUser.packageName, pkg))
            {
                return true;
            }
        }
        return false;
    }
}
