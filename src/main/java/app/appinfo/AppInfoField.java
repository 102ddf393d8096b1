package app.appinfo;

/**
 * The ApplicationInfo field that BaseApplication.onCreate reads once per process by reflection,
 * and the value it read. The field is the primary ABI of the installed app (a guess: the name is
 * not in the code; the app ships native libraries, which need it).
 */
public final class AppInfoField {
    public static final String fieldName = "primaryCpuAbi";
    public static String cachedValue;

    private AppInfoField() {
    }
}
