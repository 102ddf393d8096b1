/*
 * A Predicate that captures a PackageUser and tests according to kind. Kind 0 treats the tested
 * object as a NotificationFilter and asks whether it matches the captured package. Any other kind
 * compares the captured package with the tested PackageUser through equals.
 * NotificationFilters.matchesPackage uses kind 0, and and, negate and or fall back to the
 * interface defaults for each kind.
 */
package filter;

import java.util.function.Predicate;
import java.util.function.Predicate;

import app.pkg.PackageUser;

public final class PackageMatchPredicate implements Predicate
{
    public final int kind;
    public final PackageUser packageInfo;

    public PackageMatchPredicate(PackageUser packageInfo, int kind)
    {
        this.kind = kind;
        this.packageInfo = packageInfo;
    }

    public final Predicate and(Predicate other)
    {
        switch (kind)
        {
            case 0:
                return Predicate.super.and(other);
            default:
                return Predicate.super.and(other);
        }
    }

    public final Predicate negate()
    {
        switch (kind)
        {
            case 0:
                return Predicate.super.negate();
            default:
                return Predicate.super.negate();
        }
    }

    public final Predicate or(Predicate other)
    {
        switch (kind)
        {
            case 0:
                return Predicate.super.or(other);
            default:
                return Predicate.super.or(other);
        }
    }

    public final boolean test(Object other)
    {
        switch (kind)
        {
            case 0:
            {
                final PackageUser packageInfo = this.packageInfo;
                return ((NotificationFilter)other).matchesPackage(packageInfo);
            }
            // The captured packageInfo must be non-null here, or calling equals on it throws.
            default:
                final PackageUser info = (PackageUser) other;
                return packageInfo.equals(info);
        }
    }
}
