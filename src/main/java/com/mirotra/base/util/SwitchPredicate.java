/*
 * Provides a Predicate whose type picks one of sixteen listed tests plus a default, for filtering
 * streams of strings, options, notification records, rule actions and history items. Most cases
 * are null checks on a cast element or presence checks on Optionals. The others inspect a record's
 * filter rule ids, an action's type code, or a history item's app UID. The and, negate and or
 * overrides return the Predicate defaults for every type, so composition behaves the same whatever
 * type is set.
 */
package com.mirotra.base.util;

import app.filter.FilterViewModel;
import app.notification5.NotificationRecord;
import app.notification5.Rule;
import app.pref.SelectItem;
import filter.NotificationFilters;
import notification.history.NotificationHistoryItem;

import java.util.Optional;
import java.util.function.Predicate;
import java.util.function.Predicate;

public final class SwitchPredicate implements Predicate {
    /**
     * Set once at construction; codes outside 0 to 15 fall to the default null check on
     * Rule.Action.
     */
    public final int type;

    public SwitchPredicate(int i) {
        this.type = i;
    }

    @Override
    public final Predicate and(Predicate predicate) {
        switch (this.type) {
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
            default:
                return Predicate.super.and(predicate);
        }
    }

    @Override
    public final Predicate negate() {
        switch (this.type) {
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
            default:
                return Predicate.super.negate();
        }
    }

    @Override
    public final Predicate or(Predicate predicate) {
        switch (this.type) {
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
            default:
                return Predicate.super.or(predicate);
        }
    }

    @Override
    public final boolean test(Object obj) {
        switch (this.type) {
            case 0:
                // A null check only, although a non-null element that is not a CharSequence still
                // throws ClassCastException.
                return ((CharSequence) obj) != null;
            case 1:
                return ((SelectItem.Option) obj) != null;
            case 2:
                // Passes records linked to at least one filter rule; type 5 repeats this test. A
                // record whose filterRuleIds is null throws NullPointerException.
                return ((NotificationRecord) obj).filterRuleIds.length > 0;
            case 3:
                // Types 3, 4, 6, 14 and 15 all run this same String null check.
                return ((String) obj) != null;
            case 4:
                return ((String) obj) != null;
            case 5:
                return ((NotificationRecord) obj).filterRuleIds.length > 0;
            case 6:
                return ((String) obj) != null;
            case 7:
                // Passes any non-null NotificationRecord, whatever its contents.
                return ((NotificationRecord) obj) != null;
            case 8:
                // Types 8 and 12 both fail an empty Optional; a null Optional throws
                // NullPointerException.
                return ((Optional) obj).isPresent();
            case 9:
                // Uses isNullOrBlankText, so null, "  " and "null" fail while "abc" passes.
                return !StringUtils.isNullOrBlankText((String) obj);
            case 10:
                Rule.Action action = (Rule.Action) obj;
                int i = FilterViewModel.defaultMode;
                // Passes only actions whose type code is exactly -1001.
                return action.type == -1001;
            case 11:
                // Passes any non-null Rule.TriggerButtonAction.
                return ((Rule.TriggerButtonAction) obj) != null;
            case 12:
                return ((Optional) obj).isPresent();
            case 13:
                // Passes a history item when NotificationFilters.INSTANCE reports its
                // notification's appUID as a known package.
                return NotificationFilters.INSTANCE.isKnownPackage(((NotificationHistoryItem) obj).notification.appUID);
            case 14:
                return ((String) obj) != null;
            case 15:
                return ((String) obj) != null;
            default:
                // The default branch passes any non-null Rule.Action, matching type 11's form for
                // a different class.
                return ((Rule.Action) obj) != null;
        }
    }
}
