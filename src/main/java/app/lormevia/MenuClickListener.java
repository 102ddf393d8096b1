/*
 * Links a popup menu to the detail presenter: it keeps the rule array, the primary rule and the
 * anchor view from construction and forwards them with the chosen item to
 * NotificationDetailPresenter.onRuleMenuItemSelected.
 */
package app.lormevia;

import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import app.notification5.Rule;

public final class MenuClickListener implements PopupMenu.OnMenuItemClickListener {
    public final NotificationDetailPresenter owner;

    public final Rule[] actions;

    public final Rule primaryAction;

    public final View anchorView;

    public MenuClickListener(NotificationDetailPresenter notificationDetailPresenter, Rule[] ruleArr, Rule rule, View view) {
        this.owner = notificationDetailPresenter;
        this.actions = ruleArr;
        this.primaryAction = rule;
        this.anchorView = view;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        NotificationDetailPresenter.onRuleMenuItemSelected(this.owner, this.actions, this.primaryAction, this.anchorView, item);
        // Returning true marks every item as handled, so the menu does not pass the click on.
        return true;
    }
}
