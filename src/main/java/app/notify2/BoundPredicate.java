/*
 * Packs eight unrelated one-argument tests into one Predicate class. The constructor's kind picks
 * the test, and value holds the object that the tested argument is compared with. test() casts
 * both value and argument to the types of the selected branch, so a mismatched kind and value fail
 * with ClassCastException only when tested, not at construction. The and, negate and or overrides
 * defer to the interface defaults for every kind, so composition works as for any Predicate.
 */
package app.notify2;

import android.app.Notification;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import com.mirotra.base.util.StringUtils;

import app.chartdata.NotificationFilterViewModel;
import notification.history.NotificationHistoryItem;
import app.lifecycle.LifecycleEvent;
import app.notification3.CaptchaNotifier;
import app.notification5.NotificationMatcher;
import app.notification5.Rule;
import app.picker.ExcludeAppsFragment;

import java.util.function.Predicate;
import java.util.function.Predicate;

import java.util.List;
import java.util.Set;

public final class BoundPredicate implements Predicate
{
    // Selects which of the merged predicates this instance evaluates.
    public final int kind;
    // The value captured for the selected predicate.
    public final Object value;

    /**
     * Nothing is checked here; any kind other than 0 to 6 falls to the default branch, which
     * treats value as a NotificationHistoryItem.
     */
    public BoundPredicate(int i, Object obj) {
        this.kind = i;
        this.value = obj;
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
            default:
                return Predicate.super.or(predicate);
        }
    }

    @Override // j$.util.function.Predicate
    public final boolean test(Object obj) {
        switch (this.kind) {
            case 0:
                // Kind 0 keeps every app except the running app itself, comparing package names;
                // TextUtils.equals treats two nulls as equal.
                return !TextUtils.equals(((ApplicationInfo) obj).packageName, ((Context) this.value).getPackageName());
            case 1:
                LifecycleEvent lifecycleEvent = (LifecycleEvent) this.value;
                return lifecycleEvent.matches(obj);
            case 2:
                // Kind 2 hands the captured list and the tested action to CaptchaNotifier and
                // returns its verdict unchanged.
                return CaptchaNotifier.isNotBlocked((List) this.value, (androidx.core.app.NotificationCompat.Action) obj);
            case 3:
                // Kind 3 drops the captured rule by id: with a captured id of 5, a rule with id 5
                // fails and a rule with id 6 passes.
                return ((Rule) obj).id != ((Rule) this.value).id;
            case 4:
                // Kind 4 reverses the roles: the tested object is the matcher and the captured
                // value is the notification, so one notification is checked against a stream of
                // matchers.
                return ((NotificationMatcher) obj).matches((StatusBarNotification) this.value);
            case 5:
                // Kind 5 likewise keeps each tested string that occurs in the captured action's
                // title, ignoring case.
                return StringUtils.containsIgnoreCase(((Notification.Action) this.value).title, (String) obj);
            case 6:
                return ExcludeAppsFragment.containsApp((Set) this.value, (ApplicationInfo) obj);
            default:
                // The default branch tests an Integer rule id against the captured history item.
                return NotificationFilterViewModel.containsRuleId((NotificationHistoryItem) this.value, (Integer) obj);
        }
    }
}
