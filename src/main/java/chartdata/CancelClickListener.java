package chartdata;

import android.content.DialogInterface;

import app.chartdata.RecyclerScreen;

import notification.history.NotificationHistoryItem;

/**
 * R8 merged-lambda holder of the app (a dialog button). Kind 0 (app.view.SwitchConsumer kind 11,
 * the cancel button of the dismiss-ongoing dialog): the swiped row is no longer marked for
 * removal, as DialogActionListener's other button does.
 */
public final class CancelClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public CancelClickListener(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        RecyclerScreen screen = (RecyclerScreen) this.first;
        screen.selectedItems.remove((NotificationHistoryItem) this.second);
        screen.notifyPropertyChanged(338);
    }
}
