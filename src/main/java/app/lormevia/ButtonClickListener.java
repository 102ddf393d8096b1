/*
 * Handles dialog button clicks for several screens. The int from the constructor chooses how the
 * untyped owner and target are cast, so callers must pair each type with matching objects or the
 * casts throw ClassCastException. The cases open a link, replay a row click, follow a dialog
 * button's URL, switch off a theme toggle, or delete a history item.
 */
package app.lormevia;

import android.content.DialogInterface;
import android.view.View;

import androidx.activity.ComponentActivity;

import app.billing2.LinkHandler;
import app.chartdata.HomeScreen;
import app.chartdata.RecyclerScreen;
import app.chartdata.ThemeFragment;
import app.launcher.actions.MainActivity;
import app.config.StatusEntry;
import app.pref.SwitchItem;
import app.notification4.ForegroundController;
import app.view.BaseActivity;
import notification.history.NotificationHistoryItem;

public final class ButtonClickListener implements DialogInterface.OnClickListener {
    public final Object target;
    public final int actionType;
    public final Object owner;

    public ButtonClickListener(int i, Object object, Object object2) {
        this.actionType = i;
        this.owner = object;
        this.target = object2;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Any value outside 0 to 3 opens target as a link, so owner must be a BaseActivity and
        // target a String.
        switch (this.actionType) {
            default: {
                LinkHandler.handleLink((BaseActivity) this.owner, (String) this.target);
                return;
            }
            case 0: {
                NotificationDetailPresenter notificationDetailPresenter = (NotificationDetailPresenter) this.owner;
                View view = (View) this.target;
                // Forwards the view that opened the dialog to the presenter's row menu listener,
                // as if the row were clicked again.
                notificationDetailPresenter.rowMenuListener.onClick(view);
                return;
            }
            case 1: {
                HomeScreen homePage = (HomeScreen) this.owner;
                StatusEntry.DialogInfo button = (StatusEntry.DialogInfo) this.target;
                // The helper is dismissed before the link opens; only when the host is
                // MainActivity is a back press dispatched afterwards.
                homePage.helper.dismiss();
                LinkHandler.handleLink(homePage.context, button.btnUrl);
                ComponentActivity componentActivity = homePage.context;
                if (componentActivity instanceof MainActivity) {
                    ((MainActivity) componentActivity).getOnBackPressedDispatcher().onBackPressed();
                }
                return;
            }
            case 2: {
                ThemeFragment themePreferenceGroup = (ThemeFragment) this.owner;
                SwitchItem themeSwitchImg = (SwitchItem) this.target;
                // Turns off the remote foreground state and unchecks the switch so the toggle
                // matches it.
                ForegroundController.syncRemoteForeground(themePreferenceGroup.context, false);
                themeSwitchImg.setChecked(false);
                return;
            }
            case 3: {
                RecyclerScreen screen = (RecyclerScreen) this.owner;
                NotificationHistoryItem notificationHistory = (NotificationHistoryItem) this.target;
                screen.deleteItem(notificationHistory);
                return;
            }
        }
    }

}
