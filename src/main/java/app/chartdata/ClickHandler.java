/*
 * Click listener that opens the filter rule editor for a newly created rule, using the rule list
 * fragment's context.
 */
package app.chartdata;

import android.view.View;

import app.launcher.actions.FilterRuleEditActivity;
import app.notification.RuleManager;

public final class ClickHandler implements View.OnClickListener {

    public final RuleListFragment owner;
    public final View view;

    @Override
    public void onClick(View vw) {
        // A fresh rule is created on each click and passed with false and null as the remaining
        // editor arguments.
        FilterRuleEditActivity.startFilterRuleEdit(this.owner.context
                , RuleManager.INSTANCE.createRule(), false, null);
    }

    public ClickHandler(View view, RuleListFragment owner) {
        this.owner = owner;
        this.view = view;
    }
}
