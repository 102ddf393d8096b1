/*
 * Search-style component that shows a mute status text built from RecentRuleStore counters. It
 * refreshes the text on resume and on stop, and on resume it first resets the store and cancels
 * the summary notification. initScope plays the enter-search tween for 320 ms and subscribes to
 * pendingStore changes, routing each one through MuteStatusUpdater until Destroy. Its open, close
 * and reset callbacks do nothing.
 */
package app.chartdata;

import androidx.databinding.ObservableBoolean;

import com.mirotra.base.util.DispatchConsumer;
import com.mirotra.nq.R;

import app.animation.Tween;
import app.view.BaseActivity;
import app.binding2.Observables;
import app.binding.PendingStore;
import app.functions.SimpleConsumers;
import app.lifecycle.LifecycleEvent;
import app.lifecycle.ManagedComponent;
import app.notification.RecentRuleStore;
import app.notification4.NotificationUtils;

public final class MuteStatusPage extends ManagedComponent implements SearchCallbacks {
    public String statusText;
    public final ObservableBoolean mutedFlag = new ObservableBoolean(true);
    public final ObservableBoolean unmutedFlag = new ObservableBoolean(false);
    public final PendingStore pendingStore = new PendingStore();
    /**
     * Key of the selected history card (drawn lifted by the history bindings); null when none is
     * selected. The history bindings' name for pendingStore (the same object).
     */
    public final androidx.databinding.ObservableField<String> selectedKey = pendingStore;

    public MuteStatusPage(BaseActivity activity) {
        super(activity);
        new androidx.databinding.ObservableInt(0);
    }

    @Override
    public final void onReset() {
    }

    @Override
    public final void onOpen() {
    }

    @Override
    public final void initScope() {
        super.initScope();
        ((Tween) activity.motion.animators.get(R.id.a_enter_search)).play(320L);
        // get throws if no NotificationFilterViewModel is found, so one must exist before
        // initScope runs.
        NotificationFilterViewModel filterViewModel = (NotificationFilterViewModel) findFirst(NotificationFilterViewModel.class).get();
        MuteStatusUpdater updater = new MuteStatusUpdater(this);
        ((com.uber.autodispose.ObservableSubscribeProxy) Observables.observeWithRunnable(pendingStore).as(untilState(LifecycleEvent.Destroy)))
                .subscribe(new DispatchConsumer(3, this, updater), new SimpleConsumers(22));
    }

    @Override
    public final void onClose() {
    }

    @Override
    public final void onStop() {
        refreshStatusText();
    }

    @Override
    public final void onResume() {
        // Reset runs before the refresh, so the text reflects the store after the reset.
        RecentRuleStore.INSTANCE.reset(context);
        refreshStatusText();
        NotificationUtils.cancelSummary(context);
    }

    @Override
    public final int getLayoutId() {
        return 357;
    }

    public final void refreshStatusText() {
        RecentRuleStore instance = RecentRuleStore.INSTANCE;
        // The recent count and the stored maximum come from two preference keys, and the maximum
        // is raised to at least the recent count. For example, stored 3 and recent 5 give the
        // recently message with 5 and 5, and recent 0 with stored 3 gives the plain message with
        // 3.
        int recent = instance.prefs.getInt("662DC32", 0);
        int max = Math.max(instance.prefs.getInt("662DD32", 0), recent);
        statusText = recent > 0
                ? context.getString(R.string.message_main_status_mute_recently, Integer.valueOf(max), Integer.valueOf(recent))
                : context.getString(R.string.message_main_status_mute, Integer.valueOf(max));
        // Property 170 tells bindings that statusText changed.
        notifyChange(170);
    }
}
