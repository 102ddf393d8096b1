/*
 * Implements several callback interfaces in one class, with the kind passed to the constructor
 * picking which body the called interface method runs. The bodies serve reactive pipelines and
 * settings screens: flattening lists into Observables, turning errors into false, parsing JSON
 * records, handling a ringtone picker result, and reading or writing boolean preferences. get and
 * run ignore kind and always do the same thing. The object holds no state besides kind, so one
 * instance can be reused across calls.
 */
package app.callback;

import app.notification.SettingsReader;
import app.notification.NotificationCache;
import app.notification5.NotificationRecord;
import app.notification5.RuleStats;
import app.notifications.AudioConfig;
import app.codec.AppUtils;
import app.chartdata.MainPagerFragment;
import app.events.DelayedActions;
import app.flow.BooleanObserverHost;
import app.parcel.StringListParcel;
import app.ranking.Ranking;

import android.content.Intent;
import android.media.AudioAttributes;
import android.net.Uri;
import android.service.notification.StatusBarNotification;

import com.mirotra.app_picker.AppPickerActivity;
import com.mirotra.base.util.CrashReporter;
import com.mirotra.base.util.JsonSerializer;
import com.mirotra.base.util.MiuiVersionChecker;
import com.mirotra.base.util.SafeRunner;

import kotlin.collections.CollectionsKt;

import java.util.Optional;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

public final class CallbackDispatcher implements io.reactivex.functions.Function, io.reactivex.functions.BiFunction, SafeRunner.ThrowingSupplier, DelayedActions.ThrowingRunnable, java.util.function.BiFunction, io.reactivex.functions.Predicate, BooleanObserverHost.BooleanCallback, java.util.function.BooleanSupplier {
    // Selects which of the merged lambda bodies this instance runs.
    public final int kind;

    public CallbackDispatcher(int i) {
        this.kind = i;
    }

    /**
     * Kinds 16 and 21 each write their own decoded preference key; every other kind writes the
     * default key, so a mistyped kind writes that default key rather than failing.
     */
    @Override
    public final void onResult(boolean bool) {
        switch (this.kind) {
            case 16:
                SettingsReader.getPrefs().setBoolean(AppUtils.decodeKey(-11920395474270L), bool);
                return;
            case 21:
                SettingsReader.getPrefs().setBoolean(AppUtils.decodeKey(-11782956520798L), bool);
                return;
            default:
                SettingsReader.getPrefs().setBoolean(AppUtils.decodeKey(-9888875943262L), bool);
                return;
        }
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.kind;
        switch (i) {
            // Turns a String array into an app list via AppPickerActivity.toAppList.
            case 0:
                return AppPickerActivity.toAppList((String[]) obj);
            case 1:
                // Kinds 1, 8, 12 and 15 all re-emit each list element as its own Observable item,
                // for use in a flatMap.
                List it = (List) obj;
                return io.reactivex.Observable.fromIterable(it);
            case 5:
                // Kinds 5 and 20 swallow the error and yield false; kind 6 reports it to
                // CrashReporter first.
                Throwable it2 = (Throwable) obj;
                return Boolean.FALSE;
            case 6:
                Throwable it3 = (Throwable) obj;
                CrashReporter.reportError(it3);
                return Boolean.FALSE;
            case 8:
                List it4 = (List) obj;
                return io.reactivex.Observable.fromIterable(it4);
            case 9:
                // A null result from deserializeOrNull becomes Optional.empty(), so downstream
                // code tests presence instead of null.
                String it5 = (String) obj;
                return Optional.ofNullable((NotificationRecord) JsonSerializer.deserializeOrNull(NotificationRecord.class, it5));
            case 10:
                StringListParcel it6 = (StringListParcel) obj;
                androidx.collection.LruCache<String, StatusBarNotification> notificationCache = NotificationCache.recentCache;
                // Throws if the parcel or its item list is null; otherwise duplicates drop out in
                // the returned set.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it6, "it");
                List<String> list = it6.items;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(list, "it.list");
                return CollectionsKt.toSet(list);
            case 12:
                List it7 = (List) obj;
                return io.reactivex.Observable.fromIterable(it7);
            case 15:
                List it8 = (List) obj;
                return io.reactivex.Observable.fromIterable(it8);
            case 17:
                // Collects each group into a single list emitted once the group completes, with
                // the collection subscribed on the io scheduler.
                io.reactivex.observables.GroupedObservable it9 = (io.reactivex.observables.GroupedObservable) obj;
                return it9.toList().toObservable().subscribeOn(io.reactivex.schedulers.Schedulers.io());
            case 20:
                Throwable it10 = (Throwable) obj;
                return Boolean.FALSE;
            case 23:
                // Always yields 0 whatever the list holds; only a null list is rejected.
                List it11 = (List) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it11, "it");
                return 0;
            default:
                // Any other kind, including unlisted ones, wraps the list in RuleStats.
                return new RuleStats((List) obj);
        }
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        int i = this.kind;
        Integer integer = 0;
        switch (i) {
            case 7:
                Integer resultCode = (Integer) obj;
                Intent intent = (Intent) obj2;
                AudioAttributes audioAttributes = AudioConfig.audioAttributes;
                // -1 is Activity.RESULT_OK; any other code, or OK without a picked URI extra, ends
                // in the IllegalStateException below, so a cancelled pick reaches the subscriber
                // as an error.
                if (resultCode.intValue() == -1) {
                    Uri uri = (Uri) intent.getParcelableExtra("android.intent.extra.ringtone.PICKED_URI");
                    if (uri != null) {
                        return uri;
                    }
                }
                throw new IllegalStateException("User canceled!");
            case 13:
                // Pairs each record with its rank in a Ranking.Entry.
                Integer rank = (Integer) obj;
                NotificationRecord record = (NotificationRecord) obj2;
                int i2 = Ranking.DEFAULT_RANK;
                return new Ranking.Entry(record, rank);
            case 19:
                stages.ActivityStage hado = (stages.ActivityStage) obj;
                MainPagerFragment mainPagerFragment = (MainPagerFragment) obj2;
                // Kind 19 and every unlisted kind ignore both arguments and return 0.
                return integer;
            default:
                app.lifecycle.LifecycleEvent hado2 = (app.lifecycle.LifecycleEvent) obj;
                Integer value = (Integer) obj2;
                return integer;
        }
    }

    @Override
    public final boolean getAsBoolean() {
        int i = this.kind;
        if (i == 26) {
            return SettingsReader.isAutoDismiss();
        } else if (i != 27) {
            return SettingsReader.isBadgeEnabled();
        } else {
            return SettingsReader.isShowIcon();
        }
    }

    @Override
    public final Object get() throws IOException {
        Process exec = Runtime.getRuntime().exec("getprop ro.miui.ui.version.name");
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(exec.getInputStream()), 1024);
        try {
            Object readLine = bufferedReader.readLine();
            bufferedReader.close();
            return readLine;
        } catch (Throwable th) {
            try {
                bufferedReader.close();
            } catch (Throwable th2) {
                th.addSuppressed(th2);
            }
            throw th;
        }
    }

    @Override
    public final void run() {
        if (MiuiVersionChecker.isMiui13Or14()) {
            SettingsReader.getPrefs().setBoolean(AppUtils.decodeKey(-10464401560926L), false);
        }
    }

    @Override
    public final boolean test(Object obj) {
        int i = this.kind;
        boolean z = true;
        if (i == 11) {
            return !((Boolean) obj).booleanValue();
        }
        if (i != 14) {
            if (i != 18) {
                CrashReporter.reportError((Throwable) obj);
                return true;
            }
            return ((MainPagerFragment) obj).currentPage != 1 ? false : z;
        }
        return ((Optional) obj).isPresent();
    }
}
