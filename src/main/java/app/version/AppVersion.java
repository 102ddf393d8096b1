/*
 * Holds a fixed version code of 1 and a shared singleton instance.
 */
package app.version;

public final class AppVersion {
    public static final int CURRENT_VERSION_CODE = 1;
    public static final AppVersion INSTANCE = new AppVersion();
}
