package source;

import settings.AppSettings;

import ui.MainDrawerBarBinding;

/**
 * Supplies the settings and the store to holders of this provider.
 */
public interface DataProvider {
    AppSettings provideSettings();

    MainDrawerBarBinding provideStore();
}
