package app.notification5;

import app.pkg.PackageUser;
import app.builder.SerializedField;

public final class FilterConfig {

    /**
     * Stored as plain ints, each one more than the previous. Reordering or renumbering changes the
     * meaning of saved configs.
     */
    public static final int SCREEN_STATE_UNLOCKED = 0;
    public static final int SCREEN_STATE_ALWAYS = SCREEN_STATE_UNLOCKED + 1;
    public static final int SCREEN_STATE_LOCKED = SCREEN_STATE_ALWAYS + 1;

    public static final int APP_MODE_ALL = 0;
    public static final int APP_MODE_ALLOW_LIST = APP_MODE_ALL + 1;
    public static final int APP_MODE_DISALLOW_LIST = APP_MODE_ALLOW_LIST + 1;


    @SerializedField(name = "screen")
    public int screenState = SCREEN_STATE_UNLOCKED;
    @SerializedField(name = "cooling")
    public long coolingDuration = 60 * 1000;
    @SerializedField(name = "count")
    public int notificationCount = 3;
    @SerializedField(name = "app_mode")
    public int appMode = APP_MODE_ALL;
    @SerializedField(name = "apps")
    public PackageUser[] apps = new PackageUser[0];
}
