package com.mirotra.base.util;

import app.filter.FilterViewModel;
import app.notification5.NotificationRecord;
import app.notification5.Rule;
import app.pref.SelectItem;
import filter.NotificationFilters;
import notification.history.NotificationHistoryItem;

import j$.util.Optional;
import j$.util.function.Predicate;
import j$.util.function.Predicate$_CC;

/**
 * The type selects the test. and, negate and or delegate to the default combinators for every
 * type, so their switches behave the same whatever the type.
 */
public final class SwitchPredicate implements Predicate {
    public final int type;

    public SwitchPredicate(int i) {
        this.type = i;
    }

    @Override
    public final Predicate and(Predicate predicate) {
        switch (this.type) {
            case 0:
                return Predicate$_CC.$default$and(this, predicate);
            case 1:
                return Predicate$_CC.$default$and(this, predicate);
            case 2:
                return Predicate$_CC.$default$and(this, predicate);
            case 3:
                return Predicate$_CC.$default$and(this, predicate);
            case 4:
                return Predicate$_CC.$default$and(this, predicate);
            case 5:
                return Predicate$_CC.$default$and(this, predicate);
            case 6:
                return Predicate$_CC.$default$and(this, predicate);
            case 7:
                return Predicate$_CC.$default$and(this, predicate);
            case 8:
                return Predicate$_CC.$default$and(this, predicate);
            case 9:
                return Predicate$_CC.$default$and(this, predicate);
            case 10:
                return Predicate$_CC.$default$and(this, predicate);
            case 11:
                return Predicate$_CC.$default$and(this, predicate);
            case 12:
                return Predicate$_CC.$default$and(this, predicate);
            case 13:
                return Predicate$_CC.$default$and(this, predicate);
            case 14:
                return Predicate$_CC.$default$and(this, predicate);
            case 15:
                return Predicate$_CC.$default$and(this, predicate);
            default:
                return Predicate$_CC.$default$and(this, predicate);
        }
    }

    @Override
    public final Predicate negate() {
        switch (this.type) {
            case 0:
                return Predicate$_CC.$default$negate(this);
            case 1:
                return Predicate$_CC.$default$negate(this);
            case 2:
                return Predicate$_CC.$default$negate(this);
            case 3:
                return Predicate$_CC.$default$negate(this);
            case 4:
                return Predicate$_CC.$default$negate(this);
            case 5:
                return Predicate$_CC.$default$negate(this);
            case 6:
                return Predicate$_CC.$default$negate(this);
            case 7:
                return Predicate$_CC.$default$negate(this);
            case 8:
                return Predicate$_CC.$default$negate(this);
            case 9:
                return Predicate$_CC.$default$negate(this);
            case 10:
                return Predicate$_CC.$default$negate(this);
            case 11:
                return Predicate$_CC.$default$negate(this);
            case 12:
                return Predicate$_CC.$default$negate(this);
            case 13:
                return Predicate$_CC.$default$negate(this);
            case 14:
                return Predicate$_CC.$default$negate(this);
            case 15:
                return Predicate$_CC.$default$negate(this);
            default:
                return Predicate$_CC.$default$negate(this);
        }
    }

    @Override
    public final Predicate or(Predicate predicate) {
        switch (this.type) {
            case 0:
                return Predicate$_CC.$default$or(this, predicate);
            case 1:
                return Predicate$_CC.$default$or(this, predicate);
            case 2:
                return Predicate$_CC.$default$or(this, predicate);
            case 3:
                return Predicate$_CC.$default$or(this, predicate);
            case 4:
                return Predicate$_CC.$default$or(this, predicate);
            case 5:
                return Predicate$_CC.$default$or(this, predicate);
            case 6:
                return Predicate$_CC.$default$or(this, predicate);
            case 7:
                return Predicate$_CC.$default$or(this, predicate);
            case 8:
                return Predicate$_CC.$default$or(this, predicate);
            case 9:
                return Predicate$_CC.$default$or(this, predicate);
            case 10:
                return Predicate$_CC.$default$or(this, predicate);
            case 11:
                return Predicate$_CC.$default$or(this, predicate);
            case 12:
                return Predicate$_CC.$default$or(this, predicate);
            case 13:
                return Predicate$_CC.$default$or(this, predicate);
            case 14:
                return Predicate$_CC.$default$or(this, predicate);
            case 15:
                return Predicate$_CC.$default$or(this, predicate);
            default:
                return Predicate$_CC.$default$or(this, predicate);
        }
    }

    @Override
    public final boolean test(Object obj) {
        switch (this.type) {
            case 0:
                // The cast-then-null cases reject null. A non-null argument of another class
                // throws ClassCastException instead of returning false.
                return ((CharSequence) obj) != null;
            case 1:
                return ((SelectItem.Option) obj) != null;
            case 2:
                // Needs at least one filter rule id. A null record throws.
                return ((NotificationRecord) obj).filterRuleIds.length > 0;
            case 3:
                return ((String) obj) != null;
            case 4:
                return ((String) obj) != null;
            case 5:
                return ((NotificationRecord) obj).filterRuleIds.length > 0;
            case 6:
                return ((String) obj) != null;
            case 7:
                return ((NotificationRecord) obj) != null;
            case 8:
                return ((Optional) obj).isPresent();
            case 9:
                // Rejects null, blank text and a literal "null" in any case, such as " NULL ".
                return !StringUtils.isNullOrBlankText((String) obj);
            case 10:
                Rule.Action action = (Rule.Action) obj;
                // The read does not affect the result. Only actions of type -1001 match.
                int i = FilterViewModel.defaultMode;
                return action.type == -1001;
            case 11:
                return ((Rule.TriggerButtonAction) obj) != null;
            case 12:
                return ((Optional) obj).isPresent();
            case 13:
                return NotificationFilters.INSTANCE.isKnownUid(((NotificationHistoryItem) obj).notification.appUID);
            case 14:
                return ((String) obj) != null;
            case 15:
                return ((String) obj) != null;
            // Every type outside 0 to 15 lands here and tests a Rule.Action for null.
            default:
                return ((Rule.Action) obj) != null;
        }
    }
}
