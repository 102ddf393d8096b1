/*
 * Click listener for two presenter actions, chosen by type. Type 0 opens the create-rule popup
 * through NotificationDetailPresenter.showRuleMenu, anchored at the clicked view. Any other type
 * hands the clicked view, the presenter's current StatusBarNotification and its record to
 * ShareHelper.share.
 */
package app.lormevia;

import android.view.View;

import app.notifications.ShareHelper;

public final class MenuClickListener2 implements View.OnClickListener {
    public final int type;
    public final NotificationDetailPresenter presenter;

    public MenuClickListener2(NotificationDetailPresenter notificationDetailPresenter, int i) {
        this.type = i;
        this.presenter = notificationDetailPresenter;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                NotificationDetailPresenter.showRuleMenu(this.presenter, view);
                return;
            default:
                NotificationDetailPresenter presenter = this.presenter;
                ShareHelper.share(view, presenter.statusBarNotification, presenter.record);
                return;
        }
    }
}
