package filter;

import j$.util.function.Predicate;
import j$.util.function.Predicate$_CC;

import app.pkg.PackageUser;

/**
 * kind 0 tests a NotificationFilter against the stored package. Any other kind tests a PackageUser
 * for equality with it.
 */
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
                return Predicate$_CC.$default$and(this, other);
            default:
                return Predicate$_CC.$default$and(this, other);
        }
    }

    public final Predicate negate()
    {
        switch (kind)
        {
            case 0:
                return Predicate$_CC.$default$negate(this);
            default:
                return Predicate$_CC.$default$negate(this);
        }
    }

    public final Predicate or(Predicate other)
    {
        switch (kind)
        {
            case 0:
                return Predicate$_CC.$default$or(this, other);
            default:
                return Predicate$_CC.$default$or(this, other);
        }
    }

    public final boolean test(Object other)
    {
        switch (kind)
        {
            case 0:
            {
                final PackageUser packageInfo = this.packageInfo;
                // True when the filter under test claims the stored package.
                return ((NotificationFilter)other).matchesPackage(packageInfo);
            }
            default:
                final PackageUser info = (PackageUser) other;
                // Equality is decided by PackageUser.equals; the stored package must be non-null
                // here.
                return packageInfo.equals(info);
        }
    }
}
