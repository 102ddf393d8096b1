/*
 * Bundles many small callbacks into one class and picks the behaviour from the integer type given
 * to the constructor, so each instance acts as one specific callback. The boolean callback and
 * supplier write and read preference flags through SettingsReader. The one-argument apply maps
 * values inside RxJava pipelines, and the two-argument apply pulls data out of activity results.
 * test filters values by type. A type number only matters for the interface it was built for;
 * calling another interface falls into that interface's default branch.
 */
package app.callback;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.service.notification.StatusBarNotification;

import app.chartdata.RecyclerScreen;
import app.codec.AppUtils;
import com.mirotra.base.util.SwitchPredicate;
import com.mirotra.base.util.TimeUtil;
import filter.ExcludedPackages;
import app.flow.BooleanObserverHost;
import app.lifecycle.LifecycleEvent;
import app.lifecycle.LifecycleEventLookup;
import app.binding2.MappingFunction;
import app.notification5.NotificationRecord;
import app.notification5.Rule;
import app.notification.NotificationRuleStore;
import app.notification.NotificationTracker;
import app.notification.SettingsReader;
import app.pkg.PackageUser;
import app.wrapper.ParcelableWrapper;

import java.util.Arrays;
import java.util.Optional;

import java.util.List;
import java.util.Map;

public final class ActivityDispatcher
        implements io.reactivex.functions.Function, java.util.function.BiFunction, io.reactivex.functions.Predicate,
        BooleanObserverHost.BooleanCallback, java.util.function.BooleanSupplier {

    /**
     * Fixed at construction; every interface method switches on it, and unknown values go to the
     * default branch.
     */
    public final int type;

    public ActivityDispatcher(int i) {
        this.type = i;
    }

    @Override // app.flow.BooleanObserverHost.BooleanCallback
    public final void onResult(boolean z) {
        // Type 6 and every other value store the given flag unchanged under two different
        // preference keys.
        switch (this.type) {
            case 6:
                SettingsReader.getPrefs().putBoolean(
                        AppUtils.textOf(-12178093512030L), z);
                return;
            default:
                SettingsReader.getPrefs().putBoolean(
                        AppUtils.textOf(-10734984500574L), z);
                return;
        }
    }

    @Override // me.d_2
    public final boolean getAsBoolean() {
        // Type 8 asks SettingsReader.isFeatureEnabled, type 13 reads a flag that is false when
        // unset, and any other type reads a flag that is true when unset.
        switch (this.type) {
            case 8:
                return SettingsReader.isFeatureEnabled();
            case 13:
                return SettingsReader.getPrefs().getBoolean(
                        AppUtils.textOf(-11782956520798L), false);
            default:
                return SettingsReader.getPrefs().getBoolean(
                        AppUtils.textOf(-9888875943262L), true);
        }
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        switch (this.type) {
            case 0:
                ApplicationInfo it = (ApplicationInfo) obj;
                return new PackageUser(it);
            case 2:
                Object it2 = (Enum) obj;
                // Lifecycle events pass through as they are; other enums are looked up in
                // LifecycleEventLookup.map.
                return (LifecycleEvent) (!(it2 instanceof LifecycleEvent) ? LifecycleEventLookup.map.get(it2) : it2);
            case 3:
                org.minidns.hla.ResolverResult batch = (org.minidns.hla.ResolverResult) obj;
                // Only the first answer record is used and it must be a TXT record; an empty
                // answer set makes next() throw NoSuchElementException.
                return ((org.minidns.record.TXT) batch.getAnswers().iterator().next()).getText();
            case 5:
                ParcelableWrapper it3 = (ParcelableWrapper) obj;
                return (StatusBarNotification) it3.value;
            case 7:
                String it4 = (String) obj;
                // If the tracker cache has no map, or no record for the key, the result is an
                // empty Optional rather than null.
                Map<String, NotificationRecord> records = NotificationTracker.INSTANCE.cache.byKey;
                return Optional.ofNullable(records != null ? (NotificationRecord) records.getOrDefault(it4, null) : null);
            case 9:
                NotificationRecord notificationRecord2 = (NotificationRecord) obj;
                return notificationRecord2.getEffectiveAppUID();
            case 10:
                NotificationRecord notificationRecord3 = (NotificationRecord) obj;
                // The record's post time is turned into a local day number by
                // TimeUtil.getLocalDayNumber.
                return TimeUtil.getLocalDayNumber(notificationRecord3.postTime);
            case 16:
                Throwable it5 = (Throwable) obj;
                // Any throwable maps to FALSE, so the result is a value and not a rethrown error.
                return Boolean.FALSE;
            case 19:
                RecyclerScreen.ScrollTag it6 = (RecyclerScreen.ScrollTag) obj;
                // Emits a fresh Object for each scroll tag; the tag's content is not carried over.
                return new Object();
            case 20:
                List it7 = (List) obj;
                return it7;
            case 22:
                List it8 = (List) obj;
                return io.reactivex.Observable.fromIterable(it8);
            case 23:
                // Each group is collected into one list on the computation scheduler, so a grouped
                // stream becomes one list per key.
                io.reactivex.Observable source = (io.reactivex.observables.GroupedObservable) obj;
                return source.toList().toObservable().subscribeOn(io.reactivex.schedulers.Schedulers.computation());
            case 28:
                NotificationRecord notificationRecord4 = (NotificationRecord) obj;
                // Only excluded apps consult the stored list for this key, skipping its first
                // entry, the record itself. Other records go to ld.l_2.x unchanged.
                if (ExcludedPackages.isExcluded(notificationRecord4.getEffectiveAppUID())) {
                    NotificationRuleStore notificationRuleStore = NotificationRuleStore.INSTANCE;
                    NotificationRuleStore.RuleCache cache = notificationRuleStore.getCache();
                    String str = notificationRecord4.key;
                    // computeIfAbsent builds the list for this key through MappingFunction(3,
                    // cache) only on first use, and later calls reuse the stored list.
                    io.reactivex.Observable pending = io.reactivex.Observable.fromIterable((List) cache.pending.computeIfAbsent(str, new MappingFunction(3, cache)));
                    io.reactivex.Observable limited = pending.skip(1L);
                    // ItemMapper(26) runs as an onNext side effect on each remaining stored item;
                    // the items pass through unchanged, and startWith emits the record ahead of
                    // them.
                    ItemMapper mapper = new ItemMapper(26);
                    io.reactivex.functions.Consumer defaultConsumer = io.reactivex.internal.functions.Functions.emptyConsumer();
                    io.reactivex.functions.Action defaultAction = io.reactivex.internal.functions.Functions.EMPTY_ACTION;
                    return new io.reactivex.internal.operators.observable.ObservableDoOnEach<>(limited, mapper, defaultConsumer, defaultAction, defaultAction).startWith(notificationRecord4);
                }
                return io.reactivex.Observable.just(notificationRecord4);
            default:
                List it9 = (List) obj;
                // The default flattens a list into an observable of its elements; an empty list
                // completes without items.
                return io.reactivex.Observable.fromIterable(it9);
        }
    }

    @Override // me.b_2
    public final Object apply(Object obj, Object obj2) {
        switch (this.type) {
            case 1:
                Integer num = (Integer) obj;
                Intent intent = (Intent) obj2;
                // The Integer in obj is ignored; the string array extra "extra.apps" is returned,
                // which Intent gives as null when the extra is absent.
                return intent.getStringArrayExtra("extra.apps");
            case 11:
                Integer resultCode = (Integer) obj;
                Intent data = (Intent) obj2;
                // -1 is Activity.RESULT_OK; only then is the data Uri returned, and any other code
                // ends the stream with IllegalStateException.
                if (resultCode.intValue() == -1) {
                    return data.getData();
                }
                throw new IllegalStateException("resultCode not OK: " + resultCode);
            // Every other type handles the result exactly like type 11.
            default:
                Integer resultCode2 = (Integer) obj;
                Intent data2 = (Intent) obj2;
                if (resultCode2.intValue() == -1) {
                    return data2.getData();
                }
                throw new IllegalStateException("resultCode not OK: " + resultCode2);
        }
    }

    @Override // io.reactivex.functions.Predicate
    public final boolean test(Object obj) {
        switch (this.type) {
            case 4:
                // Drops values equal to the four-letter text "null"; a null reference passes,
                // because "null".equals(null) is false.
                return !"null".equals((String) obj);
            case 12:
                // Types 12 and 15 pass only an exact 1.0f; 0.99f fails.
                return ((Float) obj).floatValue() == 1.0f;
            case 14:
                return ((Boolean) obj).booleanValue();
            case 15:
                return ((Float) obj).floatValue() == 1.0f;
            case 18:
                return !((Boolean) obj).booleanValue();
            case 21:
                Float it = (Float) obj;
                // The bound is inclusive: 10.0f passes, 9.99f does not.
                return it.floatValue() >= 10.0f;
            case 24:
                // Only the integer 2 passes.
                return ((Integer) obj).intValue() == 2;
            default:
                Rule it2 = (Rule) obj;
                // The default keeps a rule when none of its actions match SwitchPredicate(10); a
                // rule with no actions passes.
                return Arrays.stream(it2.actions).noneMatch(new SwitchPredicate(10));
        }
    }
}
