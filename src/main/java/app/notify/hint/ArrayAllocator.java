/*
 * An IntFunction that allocates an empty array of the requested length, with the element type
 * chosen by kind. It serves as a stream toArray generator, so the result can be cast to a typed
 * array. Several kinds share a type: 0, 6 and 8 give PackageUser[], and 1, 2, 7 and any unlisted
 * kind give String[].
 */
package app.notify.hint;

import app.lormevia.NotificationDetailPresenter;
import app.notification5.Rule;
import app.notification5.RuleWithActions;
import app.pkg.PackageUser;

import java.util.function.IntFunction;

public final class ArrayAllocator implements IntFunction {
    public final int kind;

    @Override
    public final Object apply(int objArr) {
        switch (this.kind) {
            case 0:
                return new PackageUser[objArr];
            case 1:
                return new String[objArr];
            case 2:
                return new String[objArr];
            case 3:
                return new RuleWithActions[objArr];
            case 4:
                return new Rule.Action[objArr];
            case 5:
                return new NotificationDetailPresenter.ActionItem[objArr];
            case 6:
                return new PackageUser[objArr];
            case 7:
                return new String[objArr];
            case 8:
                return new PackageUser[objArr];
            default:
                return new String[objArr];
        }
    }

    public ArrayAllocator(int i) {
        this.kind = i;
    }
}
