/*
 * Serves two unrelated callbacks through one stored target, whose runtime type depends on which
 * callback is invoked. deliverResult treats the target as an RxJava SingleEmitter. It succeeds
 * with the list, or fails with a BillingException carrying the response code when the list is null
 * or empty. onMenuItemClick treats the target as a ThemeSettingsPage: it maps the chosen menu item
 * to an AppCompat night mode, stores and applies that mode, broadcasts a theme change and
 * refreshes the page.
 */
package app.theme;

import android.view.MenuItem;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.PopupMenu;

import java.util.ArrayList;
import java.util.UnknownFormatConversionException;

import app.billing.BillingException;
import app.events.SubjectRegistry;
import io.reactivex.SingleEmitter;
import app.launcher.actions.BaseActivity;
import app.menu.MenuCallback;
import app.notification.SettingsReader;
import app.result.ActionResult;

public final class ThemeMenuListener implements PopupMenu.OnMenuItemClickListener, MenuCallback {

    public final Object target;

    public ThemeMenuListener(Object target) {
        this.target = target;
    }

    @Override
    public void deliverResult(ActionResult action, ArrayList list) {

        SingleEmitter resultHolder = (SingleEmitter) target;

        // Only a non-empty list counts as success. Both branches check isDisposed first, so
        // nothing is emitted to a subscriber that has already disposed.
        if (list != null && !list.isEmpty()) {
            SingleEmitter sksCallback = resultHolder;
            if (!sksCallback.isDisposed()) {
                SingleEmitter sksCallback1 =
                        resultHolder;
                sksCallback1.onSuccess(list);
            }
        } else {
            SingleEmitter sksCallback2 =
                    resultHolder;
            if (!sksCallback2.isDisposed()) {
                SingleEmitter sksCallback3 =
                        resultHolder;
                sksCallback3.onError(new BillingException(action.responseCode));
            }

        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {

        ThemeSettingsPage settingsPage = (ThemeSettingsPage) target;

        int pos;
        // Item 0 keeps the current look fixed: themeState 0 or 1 (not night) gives MODE_NIGHT_NO
        // (1), and 2 or 3 gives MODE_NIGHT_YES (2). Item 1 gives MODE_NIGHT_AUTO_TIME (0) and item
        // 2 gives MODE_NIGHT_FOLLOW_SYSTEM (-1). These are the reverse of the mapping
        // refreshStateUi uses for autoSwitchState.
        switch (menuItem.getItemId()) {
            case 0: {
                switch (settingsPage.themeState) {
                    case 0:
                    case 1:
                        pos = 1;
                        break;
                    case 2:
                    case 3:
                        pos = 2;
                        break;
                    default:
                        throw new UnknownFormatConversionException("Unknown themeState: " + settingsPage.themeState);
                }
                break;
            }

            case 1:
                pos = 0;
                break;
            case 2:
                pos = -1;
                break;
            default:
                throw new UnknownFormatConversionException("Unknown state: " + menuItem.getItemId());
        }

        // The mode is stored first and then read back, so AppCompat applies the persisted value.
        SettingsReader.setIntSetting(pos);
        AppCompatDelegate.setDefaultNightMode(SettingsReader.getIntSetting());
        // Touches ThemeEvents so its static state is initialized before the event is sent
        Boolean lastOnlyNight = BaseActivity.lastOnlyNight;
        // Publishes a ThemeChangeEvent on the shared subject. refreshStateUi then recomputes the
        // page states from the new setting.
        SubjectRegistry.getDefault().subject.onNext(new BaseActivity.ThemeChangeEvent());

        settingsPage.refreshStateUi();

        return true;
    }
}
