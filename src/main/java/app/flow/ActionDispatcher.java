package app.flow;

import app.chartdata.ConnectionListModel;
import app.connect.ConnectScreen;
import app.cooling.CoolingConsumer;
import app.cooling.CoolingController;
import app.devices.DeviceEntry;
import app.handlers.LoggingConsumer;
import app.media.MediaSessionWatcher;
import app.notification.NotificationRuleStore;
import app.notification.NotificationTracker;
import app.notification5.NotificationRecord;
import app.rules.RuleEntry;
import app.sections.BaseScreen;
import app.sections.Mode;
import app.sections.ModeAware;
import app.sections.SectionHost;
import app.view.ActionConsumer;

import core.CoreUtils;

import com.mirotra.base.util.CrashReporter;
import com.mirotra.base.util.ToastUtils;
import com.mirotra.nq.R;

import disposal.StreamSubscription;

import grouping.GroupedStream;

import java.util.concurrent.TimeUnit;

import operators.PeriodicStream;
import operators.SubjectStream;

import schedulers.Mapper;

import streamfunctions.Receiver;

import streams.Stream;
import streams.StreamDefaults;
import streams.TaskScheduler;

import subjects.EventSubject;

import validation.Checks;

import android.content.Context;
import android.media.session.MediaController;

/**
 * The meaning of first, second and obj depends on type, so a mismatched argument throws
 * ClassCastException in accept. Any type not in 0 to 6 falls to the default branch.
 */
public final class ActionDispatcher implements Receiver {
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
            case 0:
                {
                    SubscriptionHost host = (SubscriptionHost) first;
                    SubscriptionHost.Listener observer = (SubscriptionHost.Listener) second;
                    Boolean selected = (Boolean) obj;
                    // A new DispatchRelay is built on every call, after n0 has received the value.
                    host.n0(selected);
                    host.e(new DispatchRelay(host, observer));
                    return;
                }
            case 1:
                {
                    SectionHost host = (SectionHost) first;
                    Mode mode = (Mode) second;
                    Mode value = (Mode) obj;
                    // The captured mode is stored, not the received one, as an ordinal. Reordering
                    // the Mode constants changes the stored number.
                    host.selectedMode = mode.ordinal();
                    host.findAll(ModeAware.class).forEach(new ActionConsumer(1, mode));
                    return;
                }
            case 2:
                {
                    NotificationTracker.RemovalHandler tracker = (NotificationTracker.RemovalHandler) first;
                    NotificationRuleStore.RemovalHandler ruleStore = (NotificationRuleStore.RemovalHandler) second;
                    NotificationRecord record = (NotificationRecord) obj;
                    String key = record.key;
                    // The count entry uses key plus "count", so key "abc" also removes "abccount";
                    // the rule store then drops the same key from both its maps.
                    tracker.this$0.store.remove(key);
                    tracker.this$0.countStore.remove(key + "count");
                    String recordKey = record.key;
                    ruleStore.entries.remove(recordKey);
                    ruleStore.this$0$.store.remove(recordKey);
                    return;
                }
            case 3:
                {
                    CoolingController controller = (CoolingController) first;
                    RuleEntry entry = (RuleEntry) second;
                    GroupedStream group = (GroupedStream) obj;
                    long coolingDuration = controller.config.coolingDuration;
                    TimeUnit unit = TimeUnit.MILLISECONDS;
                    TaskScheduler scheduler = Mapper.background;
                    int bufferSize = StreamDefaults.bufferSize;
                    // The stream is not built with a non-positive buffer size or a null scheduler
                    // or unit.
                    Checks.requirePositive(bufferSize, "bufferSize");
                    if (scheduler == null) {
                        throw new NullPointerException("scheduler is null");
                    }
                    if (unit == null) {
                        throw new NullPointerException("unit is null");
                    }
                    // coolingDuration is both the initial delay and the period, in milliseconds;
                    // 3000 gives 3000 and 3000.
                    Stream stream = new PeriodicStream<>(group, coolingDuration, coolingDuration, unit, scheduler, bufferSize);
                    EventSubject lifecycle = controller.lifecycle;
                    ((StreamSubscription) stream.convertWith(CoreUtils.bindTo(new SubjectStream<>(lifecycle))))
                            .subscribe(new CoolingConsumer(0, controller, entry), new LoggingConsumer(8));
                    return;
                }
            case 4:
                {
                    BaseScreen screen = (ConnectScreen) first;
                    Context context = (Context) second;
                    Throwable error = (Throwable) obj;
                    String tag = ConnectScreen.tag;
                    // The toast uses context before the activity finishes, so this order must
                    // stay.
                    CrashReporter.reportError(error);
                    ToastUtils.showText(context, context.getString(R.string.toast_failure_connect));
                    screen.activity.finish();
                    return;
                }
            case 5:
                {
                    MediaSessionWatcher watcher = (MediaSessionWatcher) first;
                    MediaController.Callback callback = (MediaController.Callback) second;
                    Mode value = (Mode) obj;
                    // The received Mode is not used; only the captured callback is unregistered.
                    watcher.controller.unregisterCallback(callback);
                    return;
                }
            case 6:
                {
                    ConnectionListModel model = (ConnectionListModel) first;
                    DeviceEntry entry = (DeviceEntry) second;
                    Throwable error = (Throwable) obj;
                    EventSubject<Object> events = ConnectionListModel.events;
                    CrashReporter.reportError(error);
                    // The entry is removed before listeners are told via notifyChanged, so they
                    // see the shortened list.
                    model.items.remove(entry);
                    model.notifyChanged(338);
                    ToastUtils.showRes(model.context, R.string.toast_failure_connect);
                    return;
                }
            default:
                {
                    DeviceEntry entry = (DeviceEntry) first;
                    Context context = (Context) second;
                    Integer value = (Integer) obj;
                    // Only the captured entry and context are used; the received Integer is not
                    // read.
                    DeviceEntry.refresh(entry, context);
                    return;
                }
        }
    }
}
