/*
 * Implements a java.util.function.Predicate whose test is chosen by mode, comparing each tested
 * object with a target fixed at construction. The modes cover lifecycle ordering, exclusion by
 * identity, group summaries, package and rule comparisons, action filtering, session identity,
 * and, by default, whether a package is installed. The target and the tested object must have the
 * types the mode casts them to, or test throws ClassCastException.
 */
package app.lifecycle;

import android.app.Notification;
import android.content.pm.PackageManager;

import app.action.ActionFilter;
import app.notification5.Rule;
import app.pkg.PackageUser;
import app.recorder.ActiveRecordSession;
import app.recorder.RecordSession;

import com.mirotra.base.util.PackageUtil;

import filter.NotificationFilter;
import filter.NotificationFilters;

import java.util.function.Predicate;
import java.util.function.Predicate;

import notification.history.NotificationHistoryItem;

// Holds several predicates in one class; the mode picks which one runs.
public final class FilterPredicate implements Predicate {
    public final int mode;
    public final Object target;

    public FilterPredicate(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Predicate and(Predicate predicate) {
        return Predicate.super.and(predicate);
    }

    @Override
    public final Predicate negate() {
        return Predicate.super.negate();
    }

    @Override
    public final Predicate or(Predicate predicate) {
        return Predicate.super.or(predicate);
    }

    @Override
    public final boolean test(Object o) {
        switch (mode) {
            case 0:
                // Enum order decides: with a target of ordinal 3, events of ordinals 0 to 3 pass
                // and 4 and above fail.
                return ((LifecycleEvent) o).compareTo((LifecycleEvent) target) <= 0;
            case 1:
                // Compares references, so an equal but distinct component still passes.
                return (ManagedComponent) o != (ManagedComponent) target;
            case 2: {
                NotificationHistoryItem item = (NotificationHistoryItem) target;
                NotificationFilter notificationFilter = (NotificationFilter) o;
                NotificationFilters filters = NotificationFilters.INSTANCE;
                return notificationFilter.isGroupSummary(item);
            }
            case 3:
                return ((PackageUser) target).equals((PackageUser) o);
            case 4:
                return ActionFilter.accepts((ActionFilter) target, (Notification.Action) o);
            case 5: {
                Rule rule = (Rule) target;
                // Compares only the app condition types, so two rules naming different apps match
                // when their condition type is the same.
                return ((Rule) o).appCondition.type == rule.appCondition.type;
            }
            case 6:
                return ((Rule.AppCondition) target).matchesApp((PackageUser) o);
            case 7:
                // Rejects only the exact active session instance; every other session passes.
                return (RecordSession) o != (ActiveRecordSession) target;
            default:
                // Every mode outside 0 to 7 lands here, so the target must then be a
                // PackageManager.
                return PackageUtil.isInstalled((PackageManager) target, ((PackageUser) o).packageName, true);
        }
    }
}
