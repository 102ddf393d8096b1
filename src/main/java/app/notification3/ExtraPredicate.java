/*
 * Tests a StatusBarNotification by reading a boolean from its extras under the key from
 * AppUtils.lookupKey. The test passes when the stored value differs from the expected flag given
 * at construction.
 */
package app.notification3;

import android.service.notification.StatusBarNotification;

import app.codec.AppUtils;

import java.util.function.Predicate;
import java.util.function.Predicate;

public final /* synthetic */ class ExtraPredicate implements Predicate {
    public final /* synthetic */ boolean expected;

    public /* synthetic */ ExtraPredicate(boolean expected) {
        this.expected = expected;
    }

    @Override // j$.util.function.Predicate
    public final Predicate and(Predicate predicate) {
        return Predicate.super.and(predicate);
    }

    @Override // j$.util.function.Predicate
    public final Predicate negate() {
        return Predicate.super.negate();
    }

    @Override // j$.util.function.Predicate
    public final Predicate or(Predicate predicate) {
        return Predicate.super.or(predicate);
    }

    @Override // j$.util.function.Predicate
    public final boolean test(Object obj) {
        // Bundle.getBoolean returns false for a missing key. With expected true, a notification
        // without the key passes; with expected false, it fails.
        return ((StatusBarNotification) obj).getNotification().extras.getBoolean(AppUtils.lookupKey(-3575274018142L)) != this.expected;
    }
}
