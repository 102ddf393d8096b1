/*
 * Sets up the application object in each of the app's processes. attachBaseContext must run first:
 * it sorts the current process by its name into AppUtils.processType, and getSharedPreferences
 * refuses to work until that is set, then picks a store by that type. onCreate does per-process
 * setup, then steps shared by every process: AppCenter, the global RxJava error handler, a crash
 * listener and the billing manager's network requests.
 */
package app.startup;

import app.api.ApiService;
import app.appearance.AppearanceHelper;
import app.billing2.BillingManager;
import app.billing2.BillingPrefs;
import app.bootstrap.BaseApplication;
import app.codec.AppUtils;
import app.events.DelayedActions;
import app.events.EventTracker;
import app.locale.LocaleHelper;
import app.notification.SettingsReader;
import app.notifications.ActivityLifecycleTracker;
import app.notifications.ActivityTracker;
import app.notifications.ApiHostInterceptor;
import app.notifications.ApiServiceFactory;
import app.notifications.CommandReceiver;
import app.notifications.CrashLogListener;
import app.notifications.SnoozeTimes;
import app.prefs.MmkvPreferenceManager;
import app.prefs.PreferenceProvider;
import app.upgrade.UpgradeTask;
import app.util.SupportUtils;
import app.view.App;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Handler;
import android.support.v4.media.c_2;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatDelegate;

import com.mirotra.base.util.BuildUtil;
import com.mirotra.base.util.CrashReporter;
import com.mirotra.base.util.SystemCompat;
import com.mirotra.base.util.UserHandles;
import com.microsoft.appcenter.analytics.Analytics;
import com.microsoft.appcenter.crashes.Crashes;

import device.identity.DeviceFingerprint;

import com.uber.autodispose.ObservableSubscribeProxy;

import java.util.HashMap;
import java.util.HashSet;

import app.flow.ErrorConsumer;

import com.microsoft.appcenter.AppCenter;

import io.reactivex.plugins.RxJavaPlugins;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Observable;



@SuppressLint(value={"Registered"})
public class MainApplication extends BaseApplication
implements PreferenceProvider {
    public static final int UNSET_PROCESS = 0;

    public MainApplication() {}

    // ApplicationFactory uses this constructor; reading CrashReporter.listeners makes the JVM
    // initialize CrashReporter if it has not been initialized yet.
    public MainApplication(int unused) {
        AppUtils.decode(-12912532919646L);
        HashSet listeners = CrashReporter.listeners;
    }

    public static MainApplication getInstance() {
        return (MainApplication)App.instance;
    }

    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // The type must still be 0, meaning unset; a second call in the same process throws
        // IllegalStateException.
        if (AppUtils.processType != 0) {
            throw new IllegalStateException(c_2.h("Process has been initialized with ").append(AppUtils.processType).toString());
        }
        System.currentTimeMillis();
        HashMap processLoadTime = UserHandles.handleCache;
        String processName;
        // From API 28 the name comes from SystemCompat; older versions call
        // ActivityThread.currentProcessName by reflection, and any failure there is rethrown as
        // RuntimeException.
        if (BuildUtil.isSdkAtLeast(28)) {
            processName = SystemCompat.getProcessName();
        } else {
            try {
                processName = (String) Class.forName("android.app.ActivityThread").getDeclaredMethod("currentProcessName")
                        .invoke(null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        // Removing the package name leaves the process suffix: for package com.example.app,
        // process com.example.app:Service gives ":Service" and type 2, ":Isolation" gives type 3,
        // and the main process's empty suffix, like any other suffix, gives type 1.
        String suffix = processName.replace(base.getPackageName(), "");
        // The process kind is taken from the suffix of the process name
        AppUtils.processType = !suffix.equals(":Isolation") ? !suffix.equals(":Service") ? 1 : 2 : 3;
        // Locale and appearance are applied to the base context before onCreate runs;
        // onConfigurationChanged repeats both calls.
        LocaleHelper.applyLocale(this);
        AppearanceHelper.apply(this, SettingsReader.isEnabledByDefault());
    }

    @Override
    public final SharedPreferences getSharedPreferences(String filename, int mode) {
        // A call made before attachBaseContext has set the process type throws
        // IllegalStateException.
        int processType = AppUtils.processType;
        if (processType == 0) {
            throw new IllegalStateException("Process name has not been set!");
        }
        // The isolation process keeps the platform preferences
        if (processType == 3) {
            return super.getSharedPreferences(filename, mode);
        }
        // Every other process gets the MMKV-backed store; mode is not passed on, so only the file
        // name selects the store.
        return MmkvPreferenceManager.instance.loadPreferences(this, filename);
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LocaleHelper.applyLocale(this);
        AppearanceHelper.apply(this, SettingsReader.isEnabledByDefault());
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Only the main process tracks activities and registers a CommandReceiver for a fixed
        // broadcast action.
        if (AppUtils.isMainProcess()) {
            HashSet activities = ActivityTracker.activities;
            registerActivityLifecycleCallbacks(new ActivityLifecycleTracker());
            registerReceiver(new CommandReceiver(), new IntentFilter("bjehukou"));
        } else if (AppUtils.isSecondaryProcess()) {
            SnoozeTimes.scheduleNextSnooze();
            // The stored value is -1 when absent, so on a first run -1 < 102727491 starts
            // UpgradeTask with -1; storing 102727491 right after makes later starts skip it.
            // setInt takes the value first and the key second.
            int lastVersion = SettingsReader.getPrefs().getInt(AppUtils.decode(-11155891295582L), -1);
            if (lastVersion < 102727491) {
                DelayedActions.runAsync(new UpgradeTask(this, lastVersion));
                SettingsReader.getPrefs().setInt(102727491, AppUtils.decode(-11155891295582L));
            }
        }
        String key = AppUtils.decode(-1861227870L);
        Class[] services = {Analytics.class, Crashes.class};
        Class hub = AppCenter.class;
        // The start runs under a lock on AppCenter's class; an empty app secret logs an error and
        // skips the start, but the AppCenter calls below still run.
        synchronized (hub) {
            if (key.isEmpty()) {
                SupportUtils.logError("AppCenter", "appSecret may not be null or empty.");
            } else {
                AppCenter.start(this, key, services);
            }
        }
        String key2 = AppUtils.decode(-160775017822L);
        AppCenter.setLogUrl(key2);
        // From here on, RxJava errors that cannot reach a subscriber go to ErrorConsumer(4), which
        // reports them.
        RxJavaPlugins.setErrorHandler(new ErrorConsumer(4));
        CrashLogListener crashLogListener = new CrashLogListener();
        CrashReporter.listeners.add(crashLogListener);
        String userId = DeviceFingerprint.fingerprint;
        AppCenter.setUserId(userId);
        if (AppUtils.isMainProcess()) {
            AppCompatDelegate.setDefaultNightMode(SettingsReader.getIntSetting());
        }
        // The manager gets its context and ApiService before the requests below, because both are
        // made through manager.subscriptionRepo.
        BillingManager manager = BillingManager.instance;
        ApiService service = ApiServiceFactory.getService(this, ApiService.class, new ApiHostInterceptor());
        manager.context = this;
        manager.subscriptionRepo = service;
        // The settings request runs only while the billing store lacks this key, on the io
        // scheduler, scoped by EventTracker.defaultSingle.
        if (!BillingPrefs.instance.store.contains(SupportUtils.decodeString(-1708599284073L))) {
            Observable settings = manager.subscriptionRepo.fetchSettings();
            ((ObservableSubscribeProxy) settings
                    .subscribeOn(Schedulers.io())
                    .as(EventTracker.defaultSingle()))
                    .subscribe(new app.chartdata.ErrorConsumer(14), new app.listeners.ErrorConsumer(26));
        }
        // Feedback is submitted on each onCreate, with no check of stored state.
        Observable feedback = manager.subscriptionRepo.submitFeedback();
        ((ObservableSubscribeProxy) feedback
                .subscribeOn(Schedulers.io())
                .as(EventTracker.defaultSingle()))
                .subscribe(new app.chartdata.ErrorConsumer(15), new app.listeners.ErrorConsumer(27));
    }
    /** Read (and unused) by app.binding2.MappingFunction kind 2: an R8 class-init residue of UNSET_PROCESS. */
    public static final int flags = UNSET_PROCESS;
}
