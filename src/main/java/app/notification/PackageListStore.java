/*
 * Holds the user's package list, stored as one key per entry in its own MMKV file with a boolean
 * value. getList rebuilds the list from the keys set to true and keeps it in list. setList
 * replaces both memory and storage, calls another process through a content URI, and emits the new
 * list on changes. containsPackage also treats the app itself, under the current user, as listed.
 */
package app.notification;

import android.content.Context;

import androidx.appcompat.widget.t0_2;

import app.binding.ThrowableConsumer;
import app.callback.FunctionDispatcher2;
import app.events.EventTracker;
import app.listeners.ErrorConsumer;
import filter.PackageMatchPredicate;
import app.listeners.StoreConsumer;
import app.notify2.MappingFunction;
import app.pkg.PackageUser;
import app.prefs.MmkvPreferenceManager;
import app.prefs.MmkvSharedPreferences;

import com.mirotra.base.util.UserHandles;
import com.mirotra.base.util.shuttle.CrossProcess;

import java.util.Collection;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import io.reactivex.subjects.PublishSubject;
import com.uber.autodispose.SingleSubscribeProxy;

public enum PackageListStore {
    INSTANCE;
    /**
     * Static, so it is built once from the first context passed and reused by every later call.
     */
    public static List<PackageUser> sharedList;
    public List<PackageUser> list;
    public final PublishSubject<List<PackageUser>> changes = PublishSubject.create();// 变化通知

    public final MmkvSharedPreferences store;

    PackageListStore() {
        store = MmkvPreferenceManager.INSTANCE.getPreferences("0x3230DE71");
    }

    public final boolean containsPackage(Context context, PackageUser packageUser) {
        List[] lists = new List[2];
        if (sharedList == null) {
            PackageUser self = new PackageUser(context.getPackageName(), UserHandles.getCurrentUserHandle(context));
            sharedList = List.of(self);
        }
        lists[0] = sharedList;
        lists[1] = getList();
        // True when packageUser matches any entry of either list.
        return Stream.of(lists).flatMap(new FunctionDispatcher2(17)).anyMatch(new PackageMatchPredicate(packageUser, 2));
    }

    public final List<PackageUser> getList() {
        // Storage is read only on the first call; later changes arrive only through setList.
        if (list == null) {
            // Keys stored as false become null before the later steps.
            list = new ArrayList<>((Collection) t0_2.i(21, Stream.of(store.getAllKeys()).map(key -> store.getBoolean(key, false) ? key : null))
                    .map(new FunctionDispatcher2(18)).collect(Collectors.toList()));
        }
        return list;
    }

    public final void setList(Context context, List<PackageUser> pl) {
        list = pl;
        // Storage is cleared first, so packages missing from pl do not stay stored.
        store.clearAll();
        pl.stream().map(new MappingFunction(17)).forEach(new StoreConsumer(7, this));
        // 通知
        ((SingleSubscribeProxy) CrossProcess.on("content://com.mirotra.np.S").with(context).call(new ThresholdCheck(0))
                .as(EventTracker.defaultSingle())).subscribe(new ThrowableConsumer(15), new ErrorConsumer(7));
        // Subscribers of changes receive the same list object that is now held in list.
        changes.onNext(pl);
    }

    /** Callers' name for containsPackage (app.callback.ActionDispatcher2 kind 13). */
    public final boolean contains(Context context, PackageUser packageUser) {
        return containsPackage(context, packageUser);
    }
}
