/*
 * Maps an int to an object, with the target cast according to the type field. Type 0 finds a rule
 * by id in the given RuleManager. Type 1 returns a rule's display name for the presenter's
 * context. Type 2 fetches the item for that int from a NotificationHistoryLoader. Any other type
 * builds a popup item from the int and the screen's formatTimeLimit text.
 */
package app.lormevia;

import java.util.function.IntFunction;

import notification.history.NotificationHistoryLoader;
import app.notification.RuleManager;
import popup.PopupMenuHelper;
import app.screens.SmartSshScreen;

public final class RuleIdMapper implements IntFunction {
    public final int type;
    public final Object target;

    /**
     * The target must be of the class its type expects, or the cast in apply fails.
     */
    public RuleIdMapper(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final Object apply(int ruleId) {
        switch (this.type) {
            case 0:
                return ((RuleManager) this.target).findRule(ruleId);
            case 1:
                NotificationDetailPresenter presenter = (NotificationDetailPresenter) this.target;
                return RuleManager.INSTANCE.getRuleName(presenter.context, ruleId);
            case 2:
                return ((NotificationHistoryLoader) this.target).getItem(ruleId);
            default:
                SmartSshScreen screen = (SmartSshScreen) this.target;
                return new PopupMenuHelper.PopupMenuItem(ruleId, screen.formatTimeLimit(ruleId));
        }
    }
}
