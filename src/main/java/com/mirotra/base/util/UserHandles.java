/*
 * Per-process lookups of UserHandle objects. Handles for any user id are built once by
 * UserHandleFactory and kept in a static map, and the app's own handle is computed on first use
 * and then reused.
 */
package com.mirotra.base.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Process;
import android.os.UserHandle;

import java.util.Map;

import java.util.HashMap;

public final class UserHandles {

    @SuppressLint("UseSparseArrays")
    public static final HashMap handleCache;
    public static UserHandle currentUserHandle;

    public static UserHandle getUserHandle(int userId) {
        // Keyed by boxed user id, so repeated calls for one id return the same handle object.
        return (UserHandle) handleCache.computeIfAbsent(Integer.valueOf(userId), new UserHandleFactory(userId));
    }

    public static UserHandle getCurrentUserHandle(Context context) {
        if (currentUserHandle == null) {
            currentUserHandle = BuildUtil.isSdkAtLeast(24) ? CompatUtils.getUserHandleForUid(context.getApplicationInfo().uid) : Process.myUserHandle();
        }
        return currentUserHandle;
    }

    public static boolean isCurrentOrAllUsers(Context context, int userId) {
        // Compares against the current handle's hashCode; any negative id, such as -1, also counts
        // as a match.
        return userId == getCurrentUserHandle(context).hashCode() || userId < 0;
    }

    public static boolean isCurrentUser(Context context, int userId) {
        return userId == getCurrentUserHandle(context).hashCode();
    }

    static {
        handleCache = new HashMap();
    }
}
