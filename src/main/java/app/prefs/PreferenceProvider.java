package app.prefs;

/**
 * Implemented by the application: the context through which MmkvPreferenceManager opens its
 * stores.
 */
public interface PreferenceProvider {
}
