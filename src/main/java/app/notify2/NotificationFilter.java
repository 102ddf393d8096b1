/*
 * Groups many small stream predicates, with index picking the test: null checks, blank-text
 * checks, and checks on rules, rule actions, notification records, notification actions and
 * notification extras. Index 15 and every index above 16 run the same blank-String test as 10.
 * Input is cast to the type its index expects, so the wrong type throws ClassCastException, and
 * indexes that read fields throw NullPointerException on null input.
 */
package app.notify2;

import android.app.Notification;
import android.content.pm.ApplicationInfo;
import android.service.notification.StatusBarNotification;

import com.mirotra.base.util.StringUtils;

import java.util.function.Predicate;
import java.util.function.Predicate;

import app.codec.AppUtils;
import app.notification5.RuleMatch;
import app.notification3.CaptchaNotifier;
import app.notification5.NotificationRecord;
import app.notification5.Rule;

public final class NotificationFilter implements Predicate<Object> {
    public final int index;

    public NotificationFilter(int i) {
        this.index = i;
    }

    @Override
    public final Predicate and(Predicate predicate) {
        switch (this.index) {
            default:
                return Predicate.super.and(predicate);
        }
    }

    @Override
    public final Predicate negate() {
        switch (this.index) {
            default:
                return Predicate.super.negate();
        }
    }

    @Override
    public final Predicate or(Predicate predicate) {
        switch (this.index) {
            default:
                return Predicate.super.or(predicate);
        }
    }

    @Override
    public final boolean test(Object obj) {
        switch (this.index) {
            case 0:
                return (ApplicationInfo) obj != null;
            case 1:
                return (CharSequence) obj != null;
            case 2:
                Rule rule = (Rule) obj;
                // A rule passes when its time range start differs from its end, or when it is not
                // set for all seven weekdays. Start 9 and end 9 with all seven days fails.
                return (rule.timeCondition.rangeStart != rule.timeCondition.rangeEnd) || !(rule.weekCondition.days.length == 7);
            case 3:
                return (RuleMatch) obj != null;
            case 4:
                int type = ((Rule.Action) obj).type;
                // Actions of type -1001 and 257 are rejected; every other type passes.
                return (type == -1001 || type == 257) ? false : true;
            case 5:
                {
                    String[] keywords = CaptchaNotifier.keywords;
                    // TextUtils.isEmpty counts both null and "" as empty.
                    return !android.text.TextUtils.isEmpty((CharSequence) obj);
                }
            case 6:
                {
                    String[] keywords = CaptchaNotifier.keywords;
                    // Reads a boolean extra whose key comes from AppUtils.resolveKey; a missing
                    // extra counts as false.
                    return ((StatusBarNotification) obj).getNotification().extras.getBoolean(AppUtils.resolveKey(-3695533102430L), false);
                }
            case 7:
                // Keeps only actions that carry a PendingIntent to fire.
                return ((Notification.Action) obj).actionIntent != null;
            case 8:
                int i = ((Rule) obj).textCondition.type;
                // Text-condition types 0 and 1 pass; all others fail.
                return i == 1 || i == 0;
            case 9:
                return ((Rule.Action) obj).type == 0;
            case 10:
                return !StringUtils.isNullOrBlankText((String) obj);
            case 11:
                return !StringUtils.isNullOrBlankText((CharSequence) obj);
            case 12:
                // -1 marks a record with no dismiss time.
                return ((NotificationRecord) obj).dismissTime != -1;
            case 13:
                return ((Rule.Action) obj).dismissedNotify;
            case 14:
                return (NotificationRecord) obj != null;
            case 15:
                return !StringUtils.isNullOrBlankText((String) obj);
            case 16:
                return (String) obj != null;
            default:
                return !StringUtils.isNullOrBlankText((String) obj);
        }
    }
}
