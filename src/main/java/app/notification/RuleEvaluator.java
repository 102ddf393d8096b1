/*
 * Turns one Rule into a RuleWithActions for one notification. If the rule is enabled and its app,
 * text, screen and charging conditions all hold, the rule's actions are filtered by
 * ActionMatchPredicate; otherwise the action array is empty. RuleManager.buildActions maps every
 * stored rule through one instance, so the notification, ranking map and listener context stay the
 * same for the whole pass.
 */
package app.notification;

import android.content.Context;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import filter.NotificationFilters;
import app.notify.hint.ArrayAllocator;
import app.notify.NotificationListener;
import app.pkg.PackageUser;
import app.notification5.Rule;
import app.notification5.RuleWithActions;
import app.screen.ScreenUtils;

import java.util.Arrays;
import java.util.function.Function;
import java.util.function.Function;

public final class RuleEvaluator implements Function {
    public final StatusBarNotification notification;
    public final NotificationListenerService.RankingMap rankingMap;

    @Override
    public Function andThen(Function function) {
        return Function.super.andThen(function);
    }

    @Override
    public Object apply(Object object) {
        Context context = this.context;
        StatusBarNotification notification = this.notification;
        NotificationListenerService.RankingMap rankingMap = this.rankingMap;
        Rule rule = (Rule) object;
        // Both the posting package/user and the identity NotificationFilters parses from the
        // notification are offered to the app condition.
        PackageUser packageUser = new PackageUser(notification.getPackageName(), notification.getUser());
        PackageUser effectiveUser = NotificationFilters.INSTANCE.parseNotification(notification);
        Rule.Action[] actions;
        if (!rule.disable) {
            Rule.AppCondition appCondition = rule.appCondition;
            PackageUser[] packageUsers = new PackageUser[2];
            packageUsers[0] = effectiveUser;
            // Only the type-1 and type-2 branches below can set this to false.
            boolean screenMatches = true;
            packageUsers[1] = packageUser;
            if (appCondition.matchesAnyApp(packageUsers) && rule.textCondition.matchesNotification(notification)) {
                // Screen condition: 1 = screen on, 2 = screen off, anything else = any
                int type = rule.screenCondition.type;
                if (type != 1) {
                    if (type == 2) {
                        screenMatches = !ScreenUtils.isScreenOn(context);
                    }
                } else {
                    screenMatches = ScreenUtils.isScreenOn(context);
                }
                if (screenMatches && rule.chargeCondition.matchesCharging(context, false)) {
                    // One timestamp per rule means every action of the rule is judged against the
                    // same moment; ActionMatchPredicate receives it as its startTime.
                    long currentTimeMillis = System.currentTimeMillis();
                    actions = (Rule.Action[]) Arrays.stream(rule.actions)
                            .filter(new ActionMatchPredicate(notification, rule, currentTimeMillis, rankingMap, context))
                            .toArray(new ArrayAllocator(4));
                } else {
                    actions = new Rule.Action[0];
                }
            } else {
                actions = new Rule.Action[0];
            }
        } else {
            actions = new Rule.Action[0];
        }
        // A result is produced for every rule, including disabled or non-matching ones, which
        // carry an empty action array.
        return new RuleWithActions(rule, actions);
    }

    @Override
    public Function compose(Function function) {
        return Function.super.compose(function);
    }

    public final Context context;

    /**
     * The listener service doubles as the Context for the screen and charging checks.
     */
    public RuleEvaluator(NotificationListener context, StatusBarNotification statusBarNotification, NotificationListenerService.RankingMap rankingMap) {
        this.context = context;
        this.notification = statusBarNotification;
        this.rankingMap = rankingMap;
    }
}
