package app.notifications;

import android.app.Activity;

import java.util.HashSet;

/**
 * The activities of the main process that are alive now.
 */
public final class ActivityTracker {
    public static final HashSet<Activity> activities = new HashSet<>();
}
