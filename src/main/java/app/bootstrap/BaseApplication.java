package app.bootstrap;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import app.appinfo.AppInfoField;
import app.view.App;

import com.mirotra.base.util.BuildUtil;
import com.mirotra.base.util.CrashReporter;

import device.identity.DeviceFingerprint;

import java.lang.reflect.Method;

import me.weishu.reflection.Reflection;

import reflect.FieldRefLookup;

/**
 * Startup hook that runs some setup at attach time and at create time. Errors from these steps are
 * handled so that app creation can go on.
 */
public class BaseApplication extends App {

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);

        // The guard limits this block to API 28 and 29; on every other level attachBaseContext
        // only calls super.
        if (BuildUtil.isSdkBelow(30) && BuildUtil.isSdkAtLeast(28)) {
            // On API 28 and 29, invoke the method held by Reflection with the single prefix "L"
            try {
                Reflection.unseal(base);
            } catch (Throwable e) {
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // The value is filled once per process from the ApplicationInfo field named by
        // AppInfoField.fieldName. Later onCreate calls keep the cached string.
        if (AppInfoField.cachedValue == null) {
            AppInfoField.cachedValue = new FieldRefLookup<>(ApplicationInfo.class, AppInfoField.fieldName)
                    .findFieldRef(String.class)
                    .get(getApplicationInfo());
        }

        // Fingerprint failures are reported and app creation continues; only Exception is caught,
        // so Errors still propagate.
        try {
            DeviceFingerprint.computeFingerprint(this);
        } catch (Exception e) {
            CrashReporter.reportError(e);
        }
    }
}
