/*
 * Holds notification filter settings stored as JSON: the screen state the filter applies in, a
 * cooling period, a notification count, and an app mode with its package list.
 */
package app.notification5;

import app.pkg.PackageUser;
import com.alibaba.fastjson.annotation.JSONField;

public final class FilterConfig {

    public static final int SCREEN_STATE_UNLOCKED = 0;
    public static final int SCREEN_STATE_ALWAYS = SCREEN_STATE_UNLOCKED + 1;
    public static final int SCREEN_STATE_LOCKED = SCREEN_STATE_ALWAYS + 1;

    public static final int APP_MODE_ALL = 0;
    public static final int APP_MODE_ALLOW_LIST = APP_MODE_ALL + 1;
    public static final int APP_MODE_DISALLOW_LIST = APP_MODE_ALLOW_LIST + 1;


    @JSONField(name = "screen")
    public int screenState = SCREEN_STATE_UNLOCKED;
    @JSONField(name = "cooling")
    public long coolingDuration = 60 * 1000;
    @JSONField(name = "count")
    public int notificationCount = 3;
    @JSONField(name = "app_mode")
    public int appMode = APP_MODE_ALL;
    @JSONField(name = "apps")
    public PackageUser[] apps = new PackageUser[0];
}
