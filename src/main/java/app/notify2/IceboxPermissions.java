/*
 * Decides whether the IceBox SDK can act for a package. The caller's function is consulted first;
 * otherwise the target user, the work-mode value held by workModeLazy and the SDK permission are
 * checked in turn. Once those pass, enabling the package through IceBox is attempted and the
 * caller's function is asked again for the final answer. A missing permission triggers a runtime
 * permission request and a false result.
 */
package app.notify2;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;

import com.mirotra.base.util.CachedSupplier;
import com.mirotra.base.util.UserHandles;

import app.codec.AppUtils;
import app.util.NullChecks;
import androidx.core.app.ActivityCompat;
import app.pkg.PackageUser;
import com.mirotra.icebox.sdk_client.IceBox;
import kotlin.jvm.functions.Function0;

public final class IceboxPermissions {

    public static boolean canUseIcebox(final Context context, final PackageUser packageUser, Function0 whenNotWorkModeOn) {
        NullChecks.checkNotNullParameter("context", context);

        // SDK 可用
        boolean sdkWorkModeOn = (boolean) whenNotWorkModeOn.invoke();
        // A true result from the caller's function short-circuits every other check.
        if (sdkWorkModeOn) {
            return true;
        }

        // 当前不是目标用户, SDK 根本不能用.
        if (packageUser == null || !UserHandles.isCurrentUser(context, packageUser.user)) {
            return false;
        }

        // 计算工作模式开关
        boolean workModeOn = (Boolean) workModeLazy.get();

        // 开启工作模式, 检测 SDK 权限.
        if (!workModeOn) {
            return false;
        }

        // Any throwable from setAppEnabledSettings leaves registered false, and the method then
        // returns false.
        if (context.checkPermission("com.mirotra.icebox.SDK", Process.myPid(), Process.myUid())
                == PackageManager.PERMISSION_GRANTED) {
            boolean registered = false;
            try {
                IceBox.setAppEnabledSettings(context, true, packageUser.packageName);
                registered = true;
            } catch (Throwable ignore) {

            }

            if (!registered) {
                return false;
            }


        } else {
            Activity activity = null;
            try {
                activity = AppUtils.getActivity(context);
            } catch (Throwable ignore) {

            }

            if (activity !=  null) {
                // The result arrives in the activity's permission callback under this request
                // code; without an activity nothing is requested.
                ActivityCompat.requestPermissions(activity, new String[]{"com.mirotra.icebox.SDK"}, 532900334);
            }

            return false;
        }

        return (boolean) whenNotWorkModeOn.invoke();
    }

    public static final CachedSupplier workModeLazy = new CachedSupplier(WorkModeCheck.INSTANCE);
}
