/*
 * Maps one value to another by kind, for stream map calls. It turns back stack index pairs into
 * items, rules and actions into pairs, text into a classifier score, and keys into stored strings.
 * It also turns package users into list items or chips, chart entries into negated keys, and
 * package names into PackageUser values. Any kind other than 0 to 6 runs the default case.
 */
package app.view;

import android.os.UserHandle;
import android.util.Pair;

import app.callback.ValueFunction;

import java.util.function.Function;
import java.util.function.Function;

import app.nlp.BertClassifier;

import app.notification.NotificationTracker;

import app.picker.ExcludeAppsFragment;

import app.pkg.PackageUser;

import app.notification5.PieChartEntry;
import app.notification5.Rule;

import app.rule.AppConditionPage;

import app.notify.NotificationListener;

public final class SwitchFunction implements Function {
    public final int kind;
    public final Object target;

    public SwitchFunction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Function andThen(Function function) {
        return Function.super.andThen(function);
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                {
                    BaseActivity.BackPressedCallback callback = (BaseActivity.BackPressedCallback) target;
                    Pair pair = (Pair) obj;
                    // The pair's first is the stack index, so the winning (index, measure) pair
                    // becomes the back stack item at that index.
                    return (BaseActivity.BackStackItem) callback.activity.backStack.get((Integer) pair.first);
                }
            case 1:
                return Pair.create((Rule) target, (Rule.Action) obj);
            // The classifier's score, null when it has none (so the cache does not keep it).
            case 2:
                {
                    NotificationListener service = (NotificationListener) target;
                    String text = (String) obj;
                    Float score = BertClassifier.classify(service, text);
                    return score;
                }
            case 3:
                {
                    // Kind 3 reads from NotificationTracker.INSTANCE's primary store and passes
                    // null as the fallback for the key; the cast target is not used further.
                    NotificationTracker.PostedNotifications postedNotifications = (NotificationTracker.PostedNotifications) target;
                    String key = (String) obj;
                    return NotificationTracker.INSTANCE.primaryStore.getString(key, null);
                }
            case 4:
                return ((ExcludeAppsFragment) target).toItem((PackageUser) obj);
            case 5:
                // The value is negated, so ordering by this key ascending puts larger values
                // first: 7 and 3 become -7 and -3, and 7 comes first.
                return -((Integer) ((ValueFunction) target).apply((PieChartEntry) obj)).intValue();
            case 6:
                {
                    UserHandle userHandle = (UserHandle) target;
                    String packageName = (String) obj;
                    // Each package name is paired with the one user handle fixed at construction.
                    return new PackageUser(packageName, userHandle);
                }
            default:
                // Every other kind turns a package user into a chip through AppConditionPage.
                return ((AppConditionPage) target).toChip((PackageUser) obj);
        }
    }

    @Override
    public final Function compose(Function function) {
        return Function.super.compose(function);
    }
}
