/*
 * Groups thirty small stateless tests (kinds 0 to 28 plus a default) in one Predicate class,
 * chosen by the constructor's kind. Most are null or emptiness filters for streams and Optionals.
 * The rest look at application flags, action types, remote inputs, or record and rule fields.
 * test() casts its argument to the type the selected branch expects, so an instance may only be
 * applied to that type. The and, negate and or overrides defer to the interface defaults for every
 * kind.
 */
package app.notify2;

import android.app.Notification;
import android.content.ComponentName;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;
import android.util.Pair;

import com.mirotra.base.util.IntArrayUtils;
import com.mirotra.base.util.StringUtils;

import app.lifecycle.ManagedComponent;
import app.items.VisibleItemsTracker;
import app.ui.BaseListItem;
import app.notification5.Rule;
import app.notification5.NotificationRecord;
import app.notification5.RuleWithActions;
import app.notification3.NotificationFilter;
import app.chartdata.RecyclerScreen;
import app.pkg.PackageUser;

import java.util.Arrays;
import java.util.Optional;
import java.util.function.Predicate;
import java.util.function.Predicate;
import app.predicate.ActionPredicate;

public final class NotificationPredicate implements Predicate
{
    // Selects which of the merged predicates this instance evaluates.
    public final int kind;

    /**
     * kind is the only state, so two instances of the same kind behave identically.
     */
    public NotificationPredicate(int i) {
        this.kind = i;
    }

    @Override
    public final Predicate and(Predicate predicate) {
        // Every branch calls the interface default, so kind has no effect on composition; the
        // combined predicate still calls this instance's test, which dispatches on kind.
        switch (this.kind) {
            case 0:
                return Predicate.super.and(predicate);
            case 1:
                return Predicate.super.and(predicate);
            case 2:
                return Predicate.super.and(predicate);
            case 3:
                return Predicate.super.and(predicate);
            case 4:
                return Predicate.super.and(predicate);
            case 5:
                return Predicate.super.and(predicate);
            case 6:
                return Predicate.super.and(predicate);
            case 7:
                return Predicate.super.and(predicate);
            case 8:
                return Predicate.super.and(predicate);
            case 9:
                return Predicate.super.and(predicate);
            case 10:
                return Predicate.super.and(predicate);
            case 11:
                return Predicate.super.and(predicate);
            case 12:
                return Predicate.super.and(predicate);
            case 13:
                return Predicate.super.and(predicate);
            case 14:
                return Predicate.super.and(predicate);
            case 15:
                return Predicate.super.and(predicate);
            case 16:
                return Predicate.super.and(predicate);
            case 17:
                return Predicate.super.and(predicate);
            case 18:
                return Predicate.super.and(predicate);
            case 19:
                return Predicate.super.and(predicate);
            case 20:
                return Predicate.super.and(predicate);
            case 21:
                return Predicate.super.and(predicate);
            case 22:
                return Predicate.super.and(predicate);
            case 23:
                return Predicate.super.and(predicate);
            case 24:
                return Predicate.super.and(predicate);
            case 25:
                return Predicate.super.and(predicate);
            case 26:
                return Predicate.super.and(predicate);
            case 27:
                return Predicate.super.and(predicate);
            case 28:
                return Predicate.super.and(predicate);
            default:
                return Predicate.super.and(predicate);
        }
    }

    @Override
    public final Predicate negate() {
        switch (this.kind) {
            case 0:
                return Predicate.super.negate();
            case 1:
                return Predicate.super.negate();
            case 2:
                return Predicate.super.negate();
            case 3:
                return Predicate.super.negate();
            case 4:
                return Predicate.super.negate();
            case 5:
                return Predicate.super.negate();
            case 6:
                return Predicate.super.negate();
            case 7:
                return Predicate.super.negate();
            case 8:
                return Predicate.super.negate();
            case 9:
                return Predicate.super.negate();
            case 10:
                return Predicate.super.negate();
            case 11:
                return Predicate.super.negate();
            case 12:
                return Predicate.super.negate();
            case 13:
                return Predicate.super.negate();
            case 14:
                return Predicate.super.negate();
            case 15:
                return Predicate.super.negate();
            case 16:
                return Predicate.super.negate();
            case 17:
                return Predicate.super.negate();
            case 18:
                return Predicate.super.negate();
            case 19:
                return Predicate.super.negate();
            case 20:
                return Predicate.super.negate();
            case 21:
                return Predicate.super.negate();
            case 22:
                return Predicate.super.negate();
            case 23:
                return Predicate.super.negate();
            case 24:
                return Predicate.super.negate();
            case 25:
                return Predicate.super.negate();
            case 26:
                return Predicate.super.negate();
            case 27:
                return Predicate.super.negate();
            case 28:
                return Predicate.super.negate();
            default:
                return Predicate.super.negate();
        }
    }

    @Override
    public final Predicate or(Predicate predicate) {
        switch (this.kind) {
            case 0:
                return Predicate.super.or(predicate);
            case 1:
                return Predicate.super.or(predicate);
            case 2:
                return Predicate.super.or(predicate);
            case 3:
                return Predicate.super.or(predicate);
            case 4:
                return Predicate.super.or(predicate);
            case 5:
                return Predicate.super.or(predicate);
            case 6:
                return Predicate.super.or(predicate);
            case 7:
                return Predicate.super.or(predicate);
            case 8:
                return Predicate.super.or(predicate);
            case 9:
                return Predicate.super.or(predicate);
            case 10:
                return Predicate.super.or(predicate);
            case 11:
                return Predicate.super.or(predicate);
            case 12:
                return Predicate.super.or(predicate);
            case 13:
                return Predicate.super.or(predicate);
            case 14:
                return Predicate.super.or(predicate);
            case 15:
                return Predicate.super.or(predicate);
            case 16:
                return Predicate.super.or(predicate);
            case 17:
                return Predicate.super.or(predicate);
            case 18:
                return Predicate.super.or(predicate);
            case 19:
                return Predicate.super.or(predicate);
            case 20:
                return Predicate.super.or(predicate);
            case 21:
                return Predicate.super.or(predicate);
            case 22:
                return Predicate.super.or(predicate);
            case 23:
                return Predicate.super.or(predicate);
            case 24:
                return Predicate.super.or(predicate);
            case 25:
                return Predicate.super.or(predicate);
            case 26:
                return Predicate.super.or(predicate);
            case 27:
                return Predicate.super.or(predicate);
            case 28:
                return Predicate.super.or(predicate);
            default:
                return Predicate.super.or(predicate);
        }
    }

    @Override // j$.util.function.Predicate
    public final boolean test(Object obj) {
        switch (this.kind) {
            case 0:
                // Kind 0 tests bit 0x800000 (1 << 23) of ApplicationInfo.flags.
                return IntArrayUtils.containsFlags(new int[]{8388608}, ((ApplicationInfo) obj).flags);
            case 1:
                // Kinds 1, 3, 4, 9, 10, 11, 16, 17, 19, 24, 25 and 28, and the default branch,
                // only drop nulls. Their casts still check the element type, so a non-null element
                // of the wrong type throws ClassCastException. Kind 5 has no cast and accepts any
                // non-null object.
                return ((ManagedComponent) obj) != null;
            case 2:
                // Kinds 2 and 21 use TextUtils.isEmpty, which rejects only null and zero-length
                // strings, so "  " passes; kinds 13 and 27 use StringUtils.isNullOrBlankText
                // instead.
                return !TextUtils.isEmpty((String) obj);
            case 3:
                return ((VisibleItemsTracker.VisibleItem) obj) != null;
            case 4:
                return ((BaseListItem) obj) != null;
            case 5:
                return obj != null;
            case 6:
                // Kinds 6, 7 and 12 compare an action's type with a fixed code.
                return ((Rule.Action) obj).type == -1001;
            case 7:
                // Kind 7 reads the action from a Pair's second half and throws
                // NullPointerException when that half is null; kind 8 tests exactly that half for
                // null.
                return ((Rule.Action) ((Pair) obj).second).type == -1;
            case 8:
                return ((Pair) obj).second != null;
            case 9:
                return ((ComponentName) obj) != null;
            case 10:
                return ((PackageUser) obj) != null;
            case 11:
                return ((NotificationFilter) obj) != null;
            case 12:
                return ((Rule.Action) obj).type == 2;
            case 13:
                return !StringUtils.isNullOrBlankText((String) obj);
            case 14:
                // Kind 14 passes a rule when any of its actions satisfies ActionPredicate kind 9;
                // a rule with an empty action array fails because anyMatch on an empty stream is
                // false.
                return Arrays.stream(((Rule) obj).actions).anyMatch(new ActionPredicate(9));
            case 15:
                // Kinds 15 and 18 apply the same test: a record passes when at least one filter
                // rule id is attached, and a null array throws NullPointerException.
                return ((NotificationRecord) obj).filterRuleIds.length > 0;
            case 16:
                return ((String) obj) != null;
            case 17:
                return ((Notification.Action[]) obj) != null;
            case 18:
                return ((NotificationRecord) obj).filterRuleIds.length > 0;
            case 19:
                return ((PackageUser) obj) != null;
            case 20:
                // Kind 20 keeps rules that carry at least one action; an empty array fails.
                return ((RuleWithActions) obj).actions.length != 0;
            case 21:
                return !TextUtils.isEmpty((String) obj);
            case 22:
                // Kind 22 passes only a dismissTime of exactly -1L; any other value, including 0,
                // fails.
                return ((NotificationRecord) obj).dismissTime == -1L;
            case 23:
                // Kind 23 keeps actions whose getRemoteInputs() is null; an action with a
                // RemoteInput array, even an empty one, is rejected.
                return ((Notification.Action) obj).getRemoteInputs() == null;
            case 24:
                return ((String) obj) != null;
            case 25:
                return ((RecyclerScreen.SwipeInfo) obj) != null;
            case 26:
                // Kind 26 drops empty Optionals; a null Optional element throws
                // NullPointerException instead of being dropped.
                return ((Optional) obj).isPresent();
            case 27:
                return !StringUtils.isNullOrBlankText((String) obj);
            case 28:
                return ((io.reactivex.Observable) obj) != null;
            default:
                return ((String) obj) != null;
        }
    }
}
