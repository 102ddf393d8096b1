/*
 * Acts as one RxJava Consumer for several unrelated callbacks: type picks the branch, first and
 * second hold values captured when the dispatcher is built, and accept receives the emitted item
 * as obj. Each branch casts first, second and obj to the types it expects, so a dispatcher built
 * with mismatched arguments throws ClassCastException on its first emission. Branches either
 * update shared state, start a further subscription, or handle an error by reporting it and
 * telling the user.
 */
package app.flow;

import app.chartdata.ConnectionListModel;
import app.lormevia.NotificationDetailPresenter;
import app.cooling.CoolingConsumer;
import app.notification3.NotificationFilterImpl;
import notification.history.NotificationHistoryItem;
import app.handlers.LoggingConsumer;
import app.notification2.MediaNotificationItem;
import app.notification.NotificationRuleStore;
import app.notification.NotificationTracker;
import app.notification5.NotificationRecord;
import app.notify.NotificationListener;
import app.lifecycle.ManagedComponent;
import app.lifecycle.LifecycleEvent;
import app.lifecycle.LifecycleHost;
import app.lifecycle.BindingLifecycleHost;
import app.view.ActionConsumer;

import core.CoreUtils;

import com.mirotra.base.util.CrashReporter;
import com.mirotra.base.util.ToastUtils;
import com.mirotra.nq.R;

import com.uber.autodispose.ObservableSubscribeProxy;

import io.reactivex.observables.GroupedObservable;

import java.util.concurrent.TimeUnit;

import io.reactivex.internal.functions.ObjectHelper;

import schedulers.Mapper;

import io.reactivex.functions.Consumer;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import io.reactivex.subjects.PublishSubject;


import android.content.Context;
import android.media.session.MediaController;

public final class ActionDispatcher implements Consumer {
    public final int type;
    public final Object first;
    public final Object second;

    public ActionDispatcher(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.type) {
            // The host's boolean is set to the emitted value before the DispatchRelay is attached,
            // so this first value does not reach the listener; only later changes do.
            case 0:
                {
                    SubscriptionHost host = (SubscriptionHost) first;
                    SubscriptionHost.Listener observer = (SubscriptionHost.Listener) second;
                    Boolean selected = (Boolean) obj;
                    host.set(selected);
                    host.addOnPropertyChangedCallback(new DispatchRelay(host, observer));
                    return;
                }
            // The stored ordinal comes from the captured mode, not from the emitted event, and
            // that same mode is pushed to every LifecycleHost the host finds.
            case 1:
                {
                    BindingLifecycleHost host = (BindingLifecycleHost) first;
                    LifecycleEvent mode = (LifecycleEvent) second;
                    LifecycleEvent value = (LifecycleEvent) obj;
                    host.currentStateOrdinal = mode.ordinal();
                    host.findAll(LifecycleHost.class).forEach(new ActionConsumer(1, mode));
                    return;
                }
            // Clears a removed notification by its key from both tracker stores and both rule
            // stores; the secondary store uses the key with "count" appended, so key "abc" clears
            // "abccount".
            case 2:
                {
                    NotificationTracker.NotificationCache tracker = (NotificationTracker.NotificationCache) first;
                    NotificationRuleStore.RuleCache ruleStore = (NotificationRuleStore.RuleCache) second;
                    NotificationRecord record = (NotificationRecord) obj;
                    String key = record.key;
                    NotificationTracker.INSTANCE.primaryStore.remove(key);
                    NotificationTracker.INSTANCE.secondaryStore.remove(key + "count");
                    String recordKey = record.key;
                    ruleStore.pending.remove(recordKey);
                    NotificationRuleStore.INSTANCE.ruleStorage.remove(recordKey);
                    return;
                }
            // Splits each group's items into back-to-back windows of coolingDuration milliseconds
            // on Mapper.background; with 3000, a window opens every 3000 ms and lasts 3000 ms, so
            // windows neither overlap nor leave gaps. Each window goes to a CoolingConsumer, and
            // errors go to a LoggingConsumer.
            case 3:
                {
                    NotificationFilterImpl controller = (NotificationFilterImpl) first;
                    NotificationListener entry = (NotificationListener) second;
                    GroupedObservable group = (GroupedObservable) obj;
                    long coolingDuration = controller.settings.coolingDuration;
                    TimeUnit unit = TimeUnit.MILLISECONDS;
                    Scheduler scheduler = Mapper.background;
                    int bufferSize = Observable.bufferSize();
                    // verifyPositive throws IllegalArgumentException for a buffer size of zero or
                    // less, and the null checks throw before window is called.
                    ObjectHelper.verifyPositive(bufferSize, "bufferSize");
                    if (scheduler == null) {
                        throw new NullPointerException("scheduler is null");
                    }
                    if (unit == null) {
                        throw new NullPointerException("unit is null");
                    }
                    Observable stream = group.window(coolingDuration, coolingDuration, unit, scheduler, bufferSize);
                    // Only the first item of controller.ticks, turned into a completion signal,
                    // scopes the subscription, so it is disposed when ticks first emits.
                    PublishSubject lifecycle = controller.ticks;
                    ((ObservableSubscribeProxy) stream.as(CoreUtils.bindTo(lifecycle.firstElement().ignoreElement())))
                            .subscribe(new CoolingConsumer(0, controller, entry), new LoggingConsumer(8));
                    return;
                }
            // Error path for the detail screen: the failure is reported, a connection-failure
            // toast is shown, and the screen's activity is finished.
            case 4:
                {
                    ManagedComponent screen = (NotificationDetailPresenter) first;
                    Context context = (Context) second;
                    Throwable error = (Throwable) obj;
                    String tag = NotificationDetailPresenter.ACTION_APP_NOTIFICATION_SETTINGS;
                    CrashReporter.reportError(error);
                    ToastUtils.showText(context, context.getString(R.string.toast_failure_connect));
                    screen.activity.finish();
                    return;
                }
            // Removes the captured callback from the watcher's media controller; which lifecycle
            // event arrived is not checked.
            case 5:
                {
                    MediaNotificationItem watcher = (MediaNotificationItem) first;
                    MediaController.Callback callback = (MediaController.Callback) second;
                    LifecycleEvent value = (LifecycleEvent) obj;
                    watcher.mediaController.unregisterCallback(callback);
                    return;
                }
            // Error path for a history entry: after reporting, the entry is removed from the
            // model's list and observers are notified with id 338 before the failure toast.
            case 6:
                {
                    ConnectionListModel model = (ConnectionListModel) first;
                    NotificationHistoryItem entry = (NotificationHistoryItem) second;
                    Throwable error = (Throwable) obj;
                    PublishSubject<Object> events = ConnectionListModel.events;
                    CrashReporter.reportError(error);
                    model.items.remove(entry);
                    model.notifyChanged(338);
                    ToastUtils.showRes(model.context, R.string.toast_failure_connect);
                    return;
                }
            // Type 7 and any other unlisted type land here and rebind the entry's resources with
            // the captured context.
            default:
                {
                    NotificationHistoryItem entry = (NotificationHistoryItem) first;
                    Context context = (Context) second;
                    Integer value = (Integer) obj;
                    NotificationHistoryItem.bindResources(entry, context);
                    return;
                }
        }
    }
}
