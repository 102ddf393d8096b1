/*
 * Dialog button listener that, by the int given at construction, either confirms the rule merge on
 * the detail screen or removes a history item from a recycler screen's selection.
 */
package app.lormevia;

import android.content.DialogInterface;

import app.chartdata.RecyclerScreen;
import app.lifecycle.ManagedComponent;
import app.view.BaseActivity;
import notification.history.NotificationHistoryItem;

public final class DialogActionListener implements DialogInterface.OnClickListener {
    public final Object target;
    public final int actionType;
    public final ManagedComponent owner;

    /**
     * Unlike ButtonClickListener, the type tag comes last here, after owner and target.
     */
    public DialogActionListener(ManagedComponent owner, Object target, int v) {
        this.actionType = v;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.actionType) {
            case 0: {
                // Case 0 expects a NotificationDetailPresenter owner and a BaseActivity target, as
                // ActionClickListener passes them.
                NotificationDetailPresenter.mergeRulesAndFinish((NotificationDetailPresenter) this.owner, (BaseActivity) this.target);
                return;
            }
            default: {
                RecyclerScreen screen = (RecyclerScreen) this.owner;
                NotificationHistoryItem notificationHistory = (NotificationHistoryItem) this.target;
                screen.selectedItems.remove(notificationHistory);
                screen.notifyPropertyChanged(338);
                return;
            }
        }
    }
}
