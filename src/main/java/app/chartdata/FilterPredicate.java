/*
 * A Predicate over one NotificationRecord with two modes, picked by kind. Kind 0 tests whether a
 * PackageUser is the record's app. Any other kind tests whether a Rule.Action applies to the
 * record, based on whether the notification is ongoing. The filter view model uses kind 0 to match
 * history items against selected apps.
 */
package app.chartdata;

import app.notification5.NotificationRecord;
import app.notification5.Rule;
import app.pkg.PackageUser;
import app.rule2.RuleEditModel;
import app.util.NullChecks;
import java.util.function.Predicate;
import java.util.function.Predicate;

public final class FilterPredicate implements Predicate {
    public final int kind;
    public final NotificationRecord model;

    public FilterPredicate(final int kind, final NotificationRecord model) {
        this.kind = kind;
        this.model = model;
    }

    @Override
    public final Predicate and(final Predicate predicate) {
        // Both branches call the interface's default combinator, so the resulting predicate
        // behaves the same for every kind.
        switch (this.kind) {
            default:
                return Predicate.super.and(predicate);
            case 0:
                return Predicate.super.and(predicate);
        }
    }

    @Override
    public final Predicate negate() {
        switch (this.kind) {
            default:
                return Predicate.super.negate();
            case 0:
                return Predicate.super.negate();
        }
    }

    @Override
    public final Predicate or(final Predicate predicate) {
        switch (this.kind) {
            default:
                return Predicate.super.or(predicate);
            case 0:
                return Predicate.super.or(predicate);
        }
    }

    @Override
    public final boolean test(final Object o) {
        switch (this.kind) {
            case 0: {
                final NotificationRecord model = this.model;
                final PackageUser uid = (PackageUser) o;
                NullChecks.checkParameter("uid", uid);
                // The record matches if the user equals either appUID or originalAppUID, so a
                // notification posted on behalf of another app still matches the original app.
                return NullChecks.areEqual(uid, model.appUID) || NullChecks.areEqual(uid, model.originalAppUID);
            }
            default: {
                final NotificationRecord nh = this.model;
                final Rule.Action action = (Rule.Action) o;
                final int defaultFlag = RuleEditModel.DEFAULT_FLAG;
                NullChecks.checkParameter("$nh", nh);
                NullChecks.checkParameter("action", action);
                final int type = action.type;
                // Type -1001 and types 1 to 5 apply only to non-ongoing notifications. Types -1
                // and 0 also apply to ongoing ones when includeOngoing is set. Every other type
                // always applies. For example, type 0 with includeOngoing false on an ongoing
                // record gives false, and type 42 gives true.
                if (type != -1001) {
                    switch (type) {
                        case -1:
                        case 0:
                            return action.includeOngoing || !nh.isOnGoing;
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                            break;
                        default:
                            return true;
                    }
                }
                return !nh.isOnGoing;
            }
        }
    }
}
