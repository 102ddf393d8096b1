/*
 * Builds, extends and merges rules from notification records, and counts rules from RuleManager
 * that pass filter chains. New rules come from buildActionFromNotification. addNotificationTexts
 * and mergeAction fold more data into an existing rule or action in place. The two loaders return
 * filtered rules paired with a count derived from the full list size.
 */
package app.notify.hint;

import android.text.TextUtils;
import android.util.Pair;

import androidx.appcompat.widget.t0_2;

import app.callback.ArrayFactory;
import app.callback.ItemPredicate;
import app.items.MultiFunction;
import app.lifecycle.FilterPredicate;
import app.notification.RuleManager;
import app.notification3.ConditionPredicate;
import app.notification5.NotificationRecord;
import app.notification5.Rule;
import app.notify2.BoundPredicate;
import app.notify2.NotificationFilter;
import app.pkg.PackageUser;

import java.util.Collection;
import java.util.Arrays;
import java.util.stream.Stream;

import java.util.List;

public final class ActionUtils {
    /**
     * Appends the record's four text fields to the given strings, drops null or empty ones and
     * removes duplicates, keeping first occurrences. For example, ["a"] with title "a" and text
     * "b" gives ["a", "b"]. MixedArrayFactory kind 1 allocates a String[], which the cast relies
     * on.
     */
    public static String[] collectTexts(NotificationRecord item, String[] array) {
        return (String[]) Stream.concat(Arrays.stream(array)
                , Stream.of(item.title, item.text, item.subText, item.bigText))
                .filter(i -> !TextUtils.isEmpty(i))
                .distinct()
                .toArray(new MixedArrayFactory(1));
    }

    public static void mergeAction(Rule.Action prev, Rule.Action otherAction) {
        // Actions of different types are left untouched, and types other than -1, 0 and 257 are
        // ignored.
        if (prev.type != otherAction.type) return;
        switch (prev.type) {
            case -1:
                // Union of both day-time lists, deduplicated and sorted: [9, 18] with [18, 7]
                // becomes [7, 9, 18].
                prev.laterTimeOfDays = Stream.of(prev.laterTimeOfDays, otherAction.laterTimeOfDays)
                        .flatMapToInt(Arrays::stream).distinct().sorted().toArray();
                prev.includeOngoing = prev.includeOngoing || otherAction.includeOngoing;
                break;
            case 0:
                prev.dismissedNotify = prev.dismissedNotify || otherAction.dismissedNotify;
                prev.includeOngoing = prev.includeOngoing || otherAction.includeOngoing;
                // Flags are ORed and the longer delay wins, so merging never weakens either
                // action.
                prev.actionDelayTime = Math.max(prev.actionDelayTime,otherAction.actionDelayTime);
                break;
            case 257:
                if (otherAction.triggerButtonAction != null) {
                    if (prev.triggerButtonAction == null) {
                        // prev then holds the same object as otherAction, so later edits through
                        // either action affect both.
                        prev.triggerButtonAction = otherAction.triggerButtonAction;
                    } else {
                        // Union of button names, keeping prev's order first and dropping
                        // duplicates.
                        prev.triggerButtonAction.actionNames = Stream
                                .of(prev.triggerButtonAction.actionNames, otherAction.triggerButtonAction.actionNames)
                                .flatMap(Arrays::stream).distinct().toArray(String[]::new);
                    }
                }
                break;
        }
    }

    public static Stream<Rule> concatActions(Rule action1, Rule[] arrayCopy) {
        // The single rule comes first, followed by the array in order.
        return Stream.concat(Stream.of(action1), Stream.of(arrayCopy));
    }

    public static Rule buildActionFromNotification(NotificationRecord notificationItem) {
        // The new rule has one text condition of type 1 over the record's distinct non-empty texts
        // and one app condition of type 0 for its effective app.
        Rule rule = RuleManager.INSTANCE.createRule();
        rule.textCondition = new Rule.TextCondition();
        rule.textCondition.type = 1;
        rule.textCondition.strArray = (String[])
                Stream.of(notificationItem.title, notificationItem.text, notificationItem.subText, notificationItem.bigText)
                        .filter(i -> !TextUtils.isEmpty(i))
                        .distinct()
                        .toArray(new ArrayFactory(3));

        rule.appCondition = new Rule.AppCondition();
        rule.appCondition.type = 0;
        rule.appCondition.appUIDs = new PackageUser[]{notificationItem.getEffectiveAppUID()};

        Rule.Action action = new Rule.Action();
        // The single default action includes ongoing notifications only when the source record is
        // ongoing.
        if (notificationItem.isOnGoing) action.includeOngoing = true;
        rule.actions = new Rule.Action[]{action};
        return rule;
    }

    public static Pair<Rule[], Integer> loadActionsAndCount() {
        List<Rule> all = RuleManager.INSTANCE.getRules();
        Rule[] validActions = (Rule[]) t0_2.i(14, all.stream()
                .filter(new NotificationFilter(8))
                .filter(new ConditionPredicate(1)))
                .toArray(new ArrayFactory(4));
        // The second value is the number of rules that did not come through the filter chain; for
        // example, 10 rules with 7 passing gives (7 rules, 3).
        return Pair.create(validActions, all.size() - validActions.length);
    }

    public static Pair<Rule[], Integer> filterOtherActions(Rule action) {
        List<Rule> all = RuleManager.INSTANCE.getRules();
        Rule[] validActions = (Rule[]) all.stream()
                .filter(new BoundPredicate(3, action))
                .filter(new ItemPredicate(3, action))
                .filter(new FilterPredicate(5, action))
                .filter(new ActionPredicate(0, action))
                .toArray(new ArrayFactory(5));
        // The count is one less than the number of rules filtered out: 10 rules with 4 passing
        // gives 5. The last filter keeps only rules whose every action matches one in the given
        // rule.
        return Pair.create(validActions, all.size() - validActions.length - 1);
    }

    public static void addNotificationTexts(Rule rule, NotificationRecord baseData) {
        // Both text arrays go through the same MultiFunction built on the record; textCondition
        // and appCondition must already be non-null.
        MultiFunction union = new MultiFunction(3, baseData);
        rule.textCondition.strArray = (String[]) union.apply(rule.textCondition.strArray);
        rule.textCondition.strArray1 = (String[]) union.apply(rule.textCondition.strArray1);
        // Adds the record's effective app to the app list without creating a duplicate entry.
        rule.appCondition.appUIDs = (PackageUser[]) Stream.concat(Arrays.stream(rule.appCondition.appUIDs), Stream.of(baseData.getEffectiveAppUID()))
                .distinct().toArray(PackageUser[]::new);
    }

    /** ConfirmClickListener2's name for concatActions. */
    public static Stream<Rule> concat(Rule action1, Rule[] arrayCopy) {
        return concatActions(action1, arrayCopy);
    }
}
