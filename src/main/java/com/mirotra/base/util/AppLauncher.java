/*
 * Starts a package's launcher activity for a given user. It resolves the user id to a cached
 * UserHandle through UserHandles, asks LauncherApps for that package's launchable activities under
 * that user, and opens the first one, starting from the given source bounds.
 */
package com.mirotra.base.util;

import android.content.Context;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.UserHandle;

import app.binding.PayCodes;

import java.util.List;

public final class AppLauncher {

    public static void launch(Context context, String packageName, int userId, Rect sourceBound) {
        LauncherApps launcherApps = androidx.core.content.ContextCompat.getSystemService(context, LauncherApps.class);
        UserHandle userHandle = UserHandles.getUserHandle(userId);
        // The list holds the package's launcher activities visible to that user; when several
        // exist, only the first is opened.
        List list = launcherApps.getActivityList(packageName, userHandle);
        if (list.isEmpty()) {
            // The message names the package and the user handle's hashCode.
            throw new IllegalStateException(PayCodes.joinToBuilder("Can not open ", packageName, " [").append(userHandle.hashCode()).append("] , empty LauncherActivityInfo!").toString());
        }
        launcherApps.startMainActivity(((LauncherActivityInfo) list.get(0)).getComponentName(), userHandle, sourceBound, new Bundle());
    }
}
