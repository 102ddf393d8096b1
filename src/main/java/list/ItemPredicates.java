package list;

import android.app.Notification;

import actions.ActionListViewModel;

/**
 * Shape only: the notification-action test of app.callback.ActionHandler kind 19 (a kind no site
 * builds). Kind 4: the action is the one picked in the filter's list (by semantic action, ?).
 */
public final class ItemPredicates implements java.util.function.Predicate {
    public final int kind;
    public final Object target;

    public ItemPredicates(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean test(Object obj) {
        ActionListViewModel.ActionFilter filter = (ActionListViewModel.ActionFilter) this.target;
        return ((Notification.Action) obj).getSemanticAction() == filter.owner.selectedAction.get();
    }
}
