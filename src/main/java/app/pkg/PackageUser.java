/*
 * Identifies an app for one user as a package name plus an int user, built from a UserHandle, a
 * StatusBarNotification, an ApplicationInfo or raw values. equals and hashCode both use the
 * package name and the user, so instances work as map keys. toString returns the JsonSerializer
 * form.
 */
package app.pkg;

import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.UserHandle;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import com.mirotra.base.util.BuildUtil;
import com.mirotra.base.util.CompatUtils;
import com.mirotra.base.util.JsonSerializer;
import com.mirotra.base.util.UserHandles;

import java.util.HashMap;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 包名与用户的组合，可代替 UserHandle 使用，并可序列化。
 */

public final class PackageUser {

    /**
     * The JSONField names fix the serialized keys as packageName and user.
     */
    @JSONField(name = "packageName")
    public String packageName;
    @JSONField(name = "user")
    public int user;

    public PackageUser(String packageName, UserHandle userHandle) {
        this.packageName = packageName;
        // UserHandle.hashCode returns the user id, so the handle is stored as a plain int.
        this.user = userHandle.hashCode();
    }

    public PackageUser(StatusBarNotification sbn) {
        this.packageName = sbn.getPackageName();
        this.user = sbn.getUser().hashCode();
    }

    public PackageUser(ApplicationInfo ai) {
        this.packageName = ai.packageName;
        final int uid = ai.uid;
        HashMap cache = UserHandles.handleCache;
        // 每个用户占用 100000 个 uid
        this.user = BuildUtil.isSdkAtLeast(Build.VERSION_CODES.N) ? CompatUtils.getUserHandleForUid(uid).hashCode() : uid / 100000;
    }

    public PackageUser(String pkgName, int user) {
        this.packageName = pkgName;
        this.user = user;
    }

    /**
     * Leaves packageName null and user 0, for deserializers that fill the fields afterwards.
     */
    public PackageUser() {
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof PackageUser) {
            final PackageUser another = (PackageUser) obj;
            // TextUtils.equals treats two null package names as equal.
            return another.user == user && TextUtils.equals(another.packageName, packageName);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Equal objects hash the same text, for example "pkg:10"; a null package name hashes as
        // "null:0" when the user is 0.
        return (packageName + ":" + user).hashCode();
    }

    @Override
    public final String toString() {
        return JsonSerializer.serialize(this);
    }
}
