package app.notifications;

import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.view.View;
import androidx.appcompat.widget.PopupMenu;

import app.notification.RuleManager;
import app.notification4.NotificationHandler;
import app.notification5.Rule;

import java.util.function.Consumer;

/**
 * kind picks the action: 1 runs the rules on each notification given (first the handler, second
 * the ranking), 2 adds each rule given to a popup menu (first the menu, second its anchor view).
 */
public final class ConsumerTask implements Consumer {
    public final int kind;
    public final Object first;
    public final Object second;

    public ConsumerTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 1:
                ((NotificationHandler) this.first).processNotification((StatusBarNotification) obj, (NotificationListenerService.RankingMap) this.second);
                return;
            default:
                Rule rule = (Rule) obj;
                View anchor = (View) this.second;
                // The item id is the rule id, which the menu's click handler looks up.
                ((PopupMenu) this.first).getMenu().add(0, rule.id, 0, RuleManager.INSTANCE.getRuleName(anchor.getContext(), rule.id));
                return;
        }
    }
}
