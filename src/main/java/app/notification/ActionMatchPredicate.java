/*
 * Decides whether one action of a rule applies to one notification, and serves as the stream
 * filter over a rule's actions. test first gates by the action type and the notification's ongoing
 * flag. It then checks the rule's time-of-day and weekday conditions. For types 3, 4 and 5 it also
 * requires the notification's alert moment to lie within three seconds of startTime. All inputs
 * are fixed at construction, so one instance judges every action of one rule against one
 * notification at one moment.
 */
package app.notification;

import android.content.Context;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import core.NotificationSettings;
import app.notification5.Rule;

import com.mirotra.base.util.BuildUtil;

import java.util.function.Predicate;
import java.util.function.Predicate;


public final class ActionMatchPredicate implements Predicate {
    public final StatusBarNotification notification;
    public final Rule rule;
    /**
     * Reference moment in milliseconds; RuleEvaluator passes the wall-clock time taken just before
     * it filters the rule's actions.
     */
    public final long startTime;
    public final NotificationListenerService.RankingMap rankingMap;
    public final Context context;


    public ActionMatchPredicate(StatusBarNotification statusBarNotification, Rule rule, long j, NotificationListenerService.RankingMap rankingMap, Context context) {
        this.notification = statusBarNotification;
        this.rule = rule;
        this.startTime = j;
        this.rankingMap = rankingMap;
        this.context = context;
    }

    @Override
    public Predicate and(Predicate predicate) {
        return Predicate.super.and(predicate);
    }

    @Override
    public Predicate negate() {
        return Predicate.super.negate();
    }

    @Override
    public Predicate or(Predicate predicate) {
        return Predicate.super.or(predicate);
    }

    @Override
    public final boolean test(Object object) {
        boolean result;
        Rule.Action it = (Rule.Action) object;
        Rule.TriggerButtonAction action = it.triggerButtonAction;
        int type = 0;
        // True only when the action has a trigger-button action that finds at least one matching
        // action on this notification; it lets type 1 accept ongoing notifications.
        boolean isAutoInput = action != null && action.findActions(this.notification).length > 0;
        int type2 = it.type;
        // Types -1001 and 257 skip the switch and, like types 2 to 5, match only non-ongoing
        // notifications; any type the switch does not list is rejected.
        if (type2 != -1001 && type2 != 257) {
            switch (type2) {
                // Also rejected for an ongoing notification unless includeOngoing is set; a
                // getNextLaterTime of exactly 60000 fails, while 60001 passes.
                case -1:
                    // Needs API 26 and a duration longer than one minute
                    if (!it.includeOngoing && this.notification.isOngoing() || !BuildUtil.isSdkAtLeast(26) || it.getNextLaterTime() <= 60000L) {
                        result = false;
                        break;
                    }
                    result = true;
                    break;
                case 0:
                    // With includeOngoing set every notification passes; otherwise only
                    // non-ongoing ones do.
                    result = it.includeOngoing || !this.notification.isOngoing();
                    break;
                case 1:
                    if (isAutoInput) {
                        result = true;
                    } else {
                        result = !this.notification.isOngoing();
                    }
                    break;
                case 2:
                case 3:
                case 4:
                case 5:
                    if (!this.notification.isOngoing()) {
                        result = true;
                    } else {
                        result = false;
                    }
                    break;
                default:
                    result = false;
                    break;
            }
        } else {
            if (!this.notification.isOngoing()) {
                result = true;
            } else {
                result = false;
            }
        }
        if (!result) {
            return false;
        } else {
            int type3 = it.type;
            // Marks the -1 type, whose time and week checks must hold for both the post time and
            // startTime instead of the post time alone.
            if (type3 == -1) {
                type = 1;
            }
            // Types 3, 5 and 4 need the extra three-second closeness check further down.
            boolean isAppOpen = type3 == 3;
            boolean isAppOpen2 = type3 == 5;
            boolean isAppOpen3 = type3 == 4;
            Rule.TimeCondition time = this.rule.timeCondition;
            if (type != 0) {
                // Both the post time and the start time have to satisfy the condition
                long[] times = {this.notification.getPostTime(), this.startTime};
                java.util.stream.LongStream range = java.util.Arrays.stream(times, 0, 2);
                java.util.function.LongPredicate matcher = time::isInTimeRange;
                boolean sequence = range.allMatch(matcher);
                if (!sequence) {
                    return false;
                }
            } else if (!time.isInTimeRange(this.notification.getPostTime())) {
                return false;
            }
            Rule.WeekCondition week = this.rule.weekCondition;

            if (type != 0) {
                long[] times = {this.notification.getPostTime(), this.startTime};
                java.util.stream.LongStream range = java.util.Arrays.stream(times, 0, 2);
                java.util.function.LongPredicate matcher = week::isEnabledOn;
                boolean sequence = range.allMatch(matcher);
                if (!sequence) {
                    return false;
                }
            } else if (!week.isEnabledOn(this.notification.getPostTime())) {
                return false;
            }
            if (isAppOpen) {
                // getEffectiveTime returns 0 for low-importance or negative-priority
                // notifications, which against a current-time startTime is far more than 3000 ms
                // away, so those fail here.
                if (Math.abs(RuleManager.getEffectiveTime(this.notification, this.rankingMap) - this.startTime) > 3000) {
                    return false;
                }
            }
            if (isAppOpen2) {
                if (Math.abs(RuleManager.getEffectiveTime(this.notification, this.rankingMap) - this.startTime) > 3000) {
                    return false;
                }
            }
            if (isAppOpen3) {
                long alertTime;
                // A setting picks whether the post time or the ranking-based effective time is
                // compared; a post time of 10000 with startTime 12500 differs by 2500 and passes,
                // while 13001 fails.
                if (NotificationSettings.usePostTime(this.context)) {
                    alertTime = this.notification.getPostTime();
                } else {
                    alertTime = RuleManager.getEffectiveTime(this.notification, this.rankingMap);
                }
                if (Math.abs(alertTime - this.startTime) > 3000) {
                    return false;
                }
            }
            return true;
        }
    }
}
