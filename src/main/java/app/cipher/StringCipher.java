package app.cipher;

/**
 * The key BackupPage builds from a decoded constant and caches its version service under
 * (app.cache.StreamHolder): the callers read only `key`, so it holds the key as
 * given.
 */
public final class StringCipher {
    public final String key;

    public StringCipher(String key) {
        this.key = key;
    }
}
