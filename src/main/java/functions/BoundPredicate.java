package functions;

import app.filter.FilterCard;
import app.filter.FilterViewModel;
import app.notification5.Rule;
import app.ui.BindingListAdapter;

import notification.history.NotificationHistoryItem;
import notification.history.NotificationHistoryLoader;

import io.reactivex.functions.Predicate;

/**
 * An rx Predicate with one captured value (R8-merged holder, by kind; the java Predicate kinds of
 * the same family are app.notify2.BoundPredicate), from TaskFactory's two sites:
 * kind 19 (value: the rules list's item fetcher, whose owner is the FilterViewModel; tested: a
 * FilterCard): the card shows under the selected action-type tab (firstField: Integer.MAX_VALUE =
 * all, else a rule with an action of that type; the tabs count rules the same way, app.ui.
 * ActionConsumer kind 19);
 * kind 20 (value: the history session; tested: a history row): the rows that were snoozed away
 * from the timeline (RecyclerScreen.deleteItem) are left out: the session's ignoredKeys holds them
 * as key and post time (app.notification.ActiveNotificationKeys); other rows pass.
 */
public final class BoundPredicate implements Predicate<Object> {
    public final int kind;
    public final Object value;

    public BoundPredicate(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final boolean test(Object obj) {
        switch (kind) {
            case 19: {
                FilterViewModel model = (FilterViewModel) ((BindingListAdapter.BaseItemLoader) value).owner;
                int type = model.firstField.get();
                if (type == Integer.MAX_VALUE) {
                    return true;
                }
                for (Rule.Action action : ((FilterCard) obj).rule.actions) {
                    if (action.type == type) {
                        return true;
                    }
                }
                return false;
            }
            default: {
                NotificationHistoryLoader.HistoryListSession session = (NotificationHistoryLoader.HistoryListSession) value;
                return !(obj instanceof NotificationHistoryItem)
                        || !session.ignoredKeys.contains(((NotificationHistoryItem) obj).notification.key + ((NotificationHistoryItem) obj).notification.postTime);
            }
        }
    }
}
