/*
 * Maps an object to an int key chosen by kind. Kind 0 gives a Rule's id, kind 1 parses a String as
 * a decimal integer, and kind 2 and every other kind give a Rule.Action's type.
 * RuleManager.createRule uses kind 0 to find the highest rule id.
 */
package app.notification;

import notification.history.NotificationHistoryItem;
import app.notification5.Rule;

import java.util.function.ToIntFunction;

public final class IntKeyExtractor implements ToIntFunction {
    public final int kind;
    @Override
    public int applyAsInt(Object object) {
        switch (kind) {
            case 0:
                Rule rule = (Rule) object;
                {
                    return rule.id;
                }
            case 1:
                String key = (String) object;
                {
                    // A non-numeric key throws NumberFormatException.
                    return Integer.parseInt(key);
                }
            case 2:
                Rule.Action action = (Rule.Action) object;
                {
                    return action.type;
                }
            default:
                Rule.Action action1 = (Rule.Action) object;
                String str = NotificationHistoryItem.ACTION_APP_NOTIFICATION_SETTINGS;
                return action1.type;
        }
    }

    public IntKeyExtractor(int i) {
        this.kind = i;
    }
}
