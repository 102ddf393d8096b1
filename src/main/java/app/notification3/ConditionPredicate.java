/*
 * Packs many unrelated predicates into one class, and the kind given to the constructor selects
 * which one runs. test switches on kind and casts its argument to the type that branch expects, so
 * pairing a kind with the wrong argument type throws ClassCastException. Cases 0 to 17 are single
 * checks on rule actions, rules, strings, records, Optionals, status entries and history items.
 * Any other kind runs a check that reports whether a rule action lacks what its type needs. and,
 * negate and or ignore kind and use the interface defaults.
 */
package app.notification3;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.URLUtil;

import notification.history.NotificationHistoryItem;
import app.billing2.LinkHandler;
import app.notification5.ApiRequest;
import app.notification5.NotificationRecord;
import app.notification5.Rule;
import app.config.StatusEntry;

import com.mirotra.base.util.StringUtils;

import filter.NotificationFilters;

import java.util.Optional;
import java.util.function.Predicate;
import java.util.function.Predicate;

public final class ConditionPredicate implements Predicate<Object> {
    /**
     * Fixed for the life of the instance; it alone decides which branch of test runs.
     */
    public final /* synthetic */ int kind;

    public /* synthetic */ ConditionPredicate(int kind) {
        this.kind = kind;
    }

    @Override // j$.util.function.Predicate
    public final Predicate and(Predicate predicate) {
        switch (this.kind) {
            default:
                return Predicate.super.and(predicate);
        }
    }

    @Override // j$.util.function.Predicate
    public final Predicate negate() {
        switch (this.kind) {
            default:
                return Predicate.super.negate();
        }
    }

    @Override // j$.util.function.Predicate
    public final Predicate or(Predicate predicate) {
        switch (this.kind) {
            default:
                return Predicate.super.or(predicate);
        }
    }

    @Override // j$.util.function.Predicate
    public final boolean test(Object obj) {
        switch (this.kind) {
            case 0:
                Rule.Action action = (Rule.Action) obj;
                // Accepts only action types -1, 0 and 2.
                return action.type == -1 || action.type == 0 || action.type == 2;
            case 1:
                Rule rule = (Rule) obj;
                return rule.appCondition.type == 0 || rule.appCondition.type == 2;
            case 2:
                Rule ruleWithText = (Rule) obj;
                return ruleWithText.textCondition.ignoreCase;
            case 3:
                return ((String) obj) != null;
            case 4:
                return ((String) obj) != null;
            case 5:
                return ((String) obj) != null;
            case 6:
                return !StringUtils.isNullOrBlankText((String) obj);
            case 7:
                return !StringUtils.isEmptyOrBlank((String) obj);
            case 8:
                return ((NotificationRecord) obj) != null;
            case 9:
                // True for a record with an empty filterRuleIds array; a null array throws
                // NullPointerException.
                return ((NotificationRecord) obj).filterRuleIds.length == 0;
            case 10:
                return ((String) obj) != null;
            case 11:
                return ((NotificationRecord) obj) != null;
            case 12:
                return ((Optional) obj).isPresent();
            case 13:
                return ((String) obj) != null;
            case 14:
                StatusEntry.Entry entry = (StatusEntry.Entry) obj;
                // A null entry is rejected before its type is read; otherwise only types 0 to 3
                // pass.
                return entry != null && (entry.type == 0 || entry.type == 1 || entry.type == 2 || entry.type == 3);
            case 15:
                Rule.Action webhookAction = (Rule.Action) obj;
                return webhookAction.type == -1001;
            case 16:
                return ((Rule.Action) obj).type == 257;
            case 17:
                return !NotificationFilters.INSTANCE.isGroupSummary((NotificationHistoryItem) obj);
            // Returns true when the action is incomplete for its type. Complete actions and types
            // other than -1001, -1, 3 and 257 return false.
            default:
                Rule.Action candidate = (Rule.Action) obj;
                if (candidate.type == -1001) {
                    ApiRequest webhook = candidate.webhook;
                    // A webhook action with no request, or with a method other than 0 or 1, counts
                    // as incomplete without looking at the URL.
                    if (webhook == null || (webhook.method != 0 && webhook.method != 1)) {
                        return true;
                    }
                    boolean z = (URLUtil.isHttpsUrl(webhook.url) || URLUtil.isHttpUrl(webhook.url)) && !TextUtils.equals(Uri.parse(webhook.url).getHost(), "example.com");
                    return !z;
                } else if (candidate.type == -1) {
                    // For type -1, the action is incomplete when getLaterTimes returns an empty
                    // array.
                    return candidate.getLaterTimes().length <= 0;
                } else if (candidate.type == 3) {
                    return TextUtils.isEmpty(candidate.soundUri);
                } else if (candidate.type == 257) {
                    // Type 257 needs a trigger button action with at least one action name; a null
                    // trigger, null names or an empty array counts as incomplete.
                    return !(candidate.triggerButtonAction != null && candidate.triggerButtonAction.actionNames != null && candidate.triggerButtonAction.actionNames.length > 0);
                } else {
                    return false;
                }
        }
    }
}
