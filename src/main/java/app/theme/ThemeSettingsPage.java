/*
 * Backs a theme settings screen. It exposes autoSwitchState and themeState, which it recomputes
 * from the stored night-mode setting, a legacy preference flag, and whether the context is
 * currently in night mode. onStart records the starting flag and night state and builds a popup
 * menu of three auto-switch options, which ThemeMenuListener handles. applyThemeMode stores a
 * theme choice, applies it and broadcasts the change. onResume posts a timeline page event when
 * the flag or night mode now differ from what onStart recorded. refreshStateUi runs after each
 * change so the bound UI stays in step.
 */
package app.theme;

import static androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_AUTO_TIME;
import static androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM;
import static androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_NO;
import static androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_YES;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.PopupMenu;

import com.mirotra.nq.R;

import java.util.UnknownFormatConversionException;
import java.util.stream.Stream;

import app.chartdata.MainTabsPage;
import app.core.CoreUtils;
import app.events.SubjectRegistry;
import app.lifecycle.ManagedComponent;
import app.listeners.ActionClickListener;
import app.notification.SettingsReader;
import app.pref.DispatchConsumer;
import app.text.StringDecoder;
import app.ui.binding.BaseBinding;
import app.view.BaseActivity;
import popup.PopupClickListener;

public final class ThemeSettingsPage
        extends ManagedComponent {
    /**
     * 0 means no auto switch, 1 means by time and 2 means follow system. getModeTitle and the menu
     * item ids in ThemeMenuListener use the same numbering.
     */
    public int autoSwitchState;

    /**
     * 0 is day, 1 is day with the legacy flag, 2 is night and 3 is night with the legacy flag, as
     * refreshStateUi computes them.
     */
    public int themeState;

    /**
     * Captured in onStart and compared in onResume to detect changes made while the page was not
     * shown.
     */
    public boolean initialForceDark, initialNightMode;

    public ThemeSettingsPage(BaseActivity context) {
        super(context);
    }

    public void applyThemeMode(int themeMode) {
        // Uses themeState numbering: modes 1 and 3 store true under the decoded preference key,
        // and modes 0 and 2 store false. Any value outside 0 to 3 writes nothing here.
        switch (themeMode) {
            case 0: {
                SettingsReader.getPrefs().putBoolean(StringDecoder.decode(-9734257120606L), false);
                break;
            }
            case 1: {
                SettingsReader.getPrefs().putBoolean(StringDecoder.decode(-9734257120606L), true);
            }
            break;
            case 2: {
                SettingsReader.getPrefs().putBoolean(StringDecoder.decode(-9734257120606L), false);
                break;
            }
            case 3: {
                SettingsReader.getPrefs().putBoolean(StringDecoder.decode(-9734257120606L), true);
                break;
            }
        }

        boolean isNightNow = CoreUtils.isNightMode(context);

        // The stored mode changes only when the current look disagrees with the choice. For
        // example, mode 3 while in day sets MODE_NIGHT_YES (2), while mode 0 while already in day
        // leaves the setting untouched.
        switch (themeMode) {
            case 0:
            case 1:
                if (isNightNow) SettingsReader.setIntSetting(MODE_NIGHT_NO);
                break;

            case 2:
            case 3:
                if (!isNightNow) SettingsReader.setIntSetting(MODE_NIGHT_YES);
                break;
        }

        // Reapplies whatever mode is stored, even when neither branch wrote a new one, so an
        // out-of-range mode still reapplies and broadcasts.
        AppCompatDelegate.setDefaultNightMode(SettingsReader.getIntSetting());

        // Touches ThemeEvents so its static state is initialized before the event is sent
        Boolean lastOnlyNight = app.launcher.actions.BaseActivity.lastOnlyNight;
        SubjectRegistry.getDefault().subject.onNext(new app.launcher.actions.BaseActivity.ThemeChangeEvent());
        refreshStateUi();
    }

    public void refreshStateUi() {
        final int mode = SettingsReader.getIntSetting();
        final boolean legacyEnabled = SettingsReader.isLegacyEnabled();
        final boolean isNightNow = CoreUtils.isNightMode(context);

        // Maps AppCompat modes back to auto-switch positions: FOLLOW_SYSTEM (-1) gives 2,
        // AUTO_TIME (0) gives 1, and every other mode, including NO (1) and YES (2), gives 0.
        switch (mode) {
            case MODE_NIGHT_FOLLOW_SYSTEM:
                autoSwitchState = 2;
                break;
            case MODE_NIGHT_AUTO_TIME:
                autoSwitchState = 1;
                break;
            default:
                autoSwitchState = 0;
                break;
        }
        // themeState adds 1 for the legacy flag and 2 for night mode. For example, flag on at
        // night gives 3.
        if (legacyEnabled) {
            if (isNightNow) themeState = 3;
            else themeState = 1;
        } else {
            if (isNightNow) themeState = 2;
            else themeState = 0;
        }
        notifyChange();
    }

    @Override
    public void onStart() {

        // Captured before the user can change anything, so onResume has a baseline to compare
        // against.
        initialForceDark = SettingsReader.isLegacyEnabled();
        initialNightMode = CoreUtils.isNightMode(getContext());

        refreshStateUi();
        {
            final BaseBinding binding = (BaseBinding) getBinding();

            // The popup is anchored to the card view; the title and summary texts each get a click
            // listener that holds this menu.
            final PopupMenu menu = new PopupMenu(getContext(), binding.cardView);

            // Ids 0 to 2 are each handed to DispatchConsumer together with this page and the menu.
            Stream.of(
                    0,
                    1,
                    2
            ).forEach(new DispatchConsumer(4, this, menu));

            menu.setOnMenuItemClickListener(new ThemeMenuListener(this));

            binding.titleText.setOnClickListener(new ActionClickListener(12, menu));
            binding.summaryText.setOnClickListener(new PopupClickListener(menu, 1));

        }
    }

    @Override
    public void onResume() {

        boolean currentForceDark = SettingsReader.isLegacyEnabled();
        boolean isForceDarkChanged = initialForceDark != currentForceDark;
        boolean currentNightMode = CoreUtils.isNightMode(context);
        boolean isNightModeChanged = initialNightMode != currentNightMode;

        // The baselines are never updated here, so every later resume posts the event again while
        // the difference persists.
        if (isForceDarkChanged || isNightModeChanged) {
            MainTabsPage.postPageEvent(R.id.menu_timeline);
        }

    }

    @Override
    public int getLayoutId() {
        return 351;
    }

    /**
     * Takes autoSwitchState numbering; any other value throws UnknownFormatConversionException.
     */
    public CharSequence getModeTitle(int target) {
        int resId;
        switch (target) {
            case 0:
                resId = R.string.option_auto_switch_none;
                return this.context.getText(resId);
            case 1:
                resId = R.string.option_auto_switch_time;
                return this.context.getText(resId);
            case 2:
                resId = R.string.option_auto_switch_system;
                return this.context.getText(resId);
        }
        throw new UnknownFormatConversionException("Unknown state: " + target);
    }
}
