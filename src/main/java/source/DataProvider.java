/*
 * Supplies a SettingsReader and a DialogActionBinding to whoever holds an implementation.
 */
package source;

import app.notification.SettingsReader;

import app.ui.binding.DialogActionBinding;

public interface DataProvider {
    SettingsReader provideSettings();

    DialogActionBinding provideStore();
}
