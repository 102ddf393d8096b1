package action;

import android.os.Bundle;

import app.launcher.actions.FilterRuleEditActivity;
import app.notification5.Rule;
import app.view.BaseActivity;

/**
 * Opens a rule in the rule editor (NotificationTasks' default kind, posted by FilterCard 180 ms
 * after its edit click with the activity and the transition options): the same call as
 * FilterRuleEditActivity.startFilterRuleEdit. A delegate.
 */
public final class ActionRunner {

    public static void run(BaseActivity activity, Rule rule, boolean noPinAnimate, Bundle options) {
        FilterRuleEditActivity.startFilterRuleEdit(activity, rule, noPinAnimate, options);
    }
}
