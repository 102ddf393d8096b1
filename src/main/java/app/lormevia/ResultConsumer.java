/*
 * Rx consumer for two presenter subscriptions, chosen by type. Type 0 receives each debounced
 * tracker change and reloads the live notification status for the presenter's own record. Any
 * other type receives a Boolean cancel result and finishes the activity whether it is true or
 * false.
 */
package app.lormevia;

import app.lifecycle.ManagedComponent;
import io.reactivex.functions.Consumer;
import app.notification5.NotificationRecord;

public final class ResultConsumer implements Consumer {
    public final int type;
    public final NotificationDetailPresenter presenter;

    public ResultConsumer(NotificationDetailPresenter notificationDetailPresenter, int i) {
        this.type = i;
        this.presenter = notificationDetailPresenter;
    }

    @Override
    public final void accept(Object object) {
        switch (this.type) {
            case 0:
                NotificationDetailPresenter presenter = this.presenter;
                NotificationRecord record = (NotificationRecord) object;
                presenter.loadNotificationStatus();
                return;
            default:
                ManagedComponent observer = this.presenter;
                Boolean success = (Boolean) object;
                observer.context.finish();
                return;
        }
    }
}
