package app.screens;

import app.binding2.Observables;
import app.callback.ActionDispatcher;
import app.callback.ActionDispatcher2;
import app.callback.ActionHandler;
import app.callback.CallbackConsumer;
import app.callback.FunctionDispatcher;
import app.events.EventTracker;
import app.flow.BooleanObserverHost;
import app.items.MultiFunction;
import app.lifecycle.LifecycleEvent;
import app.lifecycle.ManagedComponent;
import app.listeners.ActionConsumer;
import app.listeners.ErrorConsumer;
import app.lormevia.RuleIdMapper;
import app.notification.SettingsReader;
import app.notification5.FilterConfig;
import app.notifications.ProcessFunctions;
import app.notify2.FunctionAdapter;
import app.view.BaseActivity;
import app.view.IndexFunction;

import com.mirotra.base.util.ConfigDispatcher;
import com.mirotra.base.util.shuttle.CrossProcess;
import com.mirotra.nq.R;

import com.uber.autodispose.MaybeSubscribeProxy;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.SingleSubscribeProxy;

import java.util.stream.Collectors;
import java.util.stream.IntStream;
import java.util.stream.Stream;

import java.util.List;

import io.reactivex.Maybe;

import popup.PopupMenuHelper;

import io.reactivex.internal.operators.observable.ObservableFilter;

public final class SmartSshScreen extends ManagedComponent {

    public BooleanObserverHost stateRows = new BooleanObserverHost(new ConfigDispatcher(22), new FunctionDispatcher(20));
    /**
     * Entries are built in the order 1, 2, 0, which are the state codes getPhoneStateLabel
     * handles.
     */
    public List<PopupMenuHelper.PopupMenuItem> stateOptions = (List) Stream.of(1, 2, 0).map(new MultiFunction(9, this)).collect(Collectors.toList());

    public boolean pendingUpdate;
    public ActionDispatcher2 appSelector = new ActionDispatcher2(16, this);
    public FilterConfig config;

    /**
     * Durations from 30 s to 5 min are converted to milliseconds (30000 to 300000) before they
     * become entries.
     */
    public List<PopupMenuHelper.PopupMenuItem> durationOptions = (List) IntStream.of(30, 60, 120, 180, 300).map(new SecondsToMillis()).mapToObj(new RuleIdMapper(3, this)).collect(Collectors.toList());

    public app.branovel.ActionDispatcher intervalsHolder = new app.branovel.ActionDispatcher(21, this);
    public List<PopupMenuHelper.PopupMenuItem> countOptions = (List) IntStream.of(2, 3, 4, 5).mapToObj(new IndexFunction(3, this)).collect(Collectors.toList());
    public ActionHandler statusListener = new ActionHandler(18, this);
    /**
     * Below one minute the label shows seconds, so 30000 gives 30. Exactly 60000 uses the singular
     * minute text. Above that the label shows whole minutes by integer division, so 90000 gives 1.
     */
    public final String formatTimeLimit  (long millis) {
        String label;
        if (millis < 60000L) {
            label = this.context.getString(R.string.time_seconds, millis / 1000L);
        } else if (millis == 60000L) {
            label = this.context.getString(R.string.time_minute);
        } else {
            label = this.context.getString(R.string.time_minutes, millis / 1000L / 60L);
        }

        return label;
    }
    /**
     * Maps state codes 0, 1 and 2 to labels; any other code yields null.
     */
    public final CharSequence getPhoneStateLabel (int state) {
        CharSequence label;
        switch(state) {
        case 0:
            label = this.context.getText(R.string.smart_shh_phone_state_unlocked);
            break;
        case 1:
            label = this.context.getText(R.string.smart_shh_phone_state_all);
            break;
        case 2:
            label = this.context.getText(R.string.smart_shh_phone_state_locked);
            break;
        default:
            label = null;
        }

        return label;
    }
    @Override
    public final void initScope() {
        super.initScope();
        // The config must be assigned before property 176 is notified, or listeners would see the
        // old value.
        this.config = SettingsReader.getRecordConfig();
        this.notifyPropertyChanged(176);
        io.reactivex.internal.operators.observable.ObservableCreate stateChanges = Observables.mapToList(this.stateRows);
        Boolean enabled = Boolean.TRUE;
        io.reactivex.internal.operators.observable.ObservableFilter filtered = new io.reactivex.internal.operators.observable.ObservableFilter<>(stateChanges, new ActionDispatcher2(15, enabled));
        Maybe observable = filtered.firstElement();
        // Both subscriptions below end at this Destroy event.
        LifecycleEvent destroy = LifecycleEvent.Destroy;

        ((MaybeSubscribeProxy) observable.as(this.untilState(destroy)))
            .subscribe(new ActionConsumer(13, this), new ErrorConsumer(20));
        ((ObservableSubscribeProxy) Observables.mapToObservable(176, this)
            .observeOn(io.reactivex.schedulers.Schedulers.computation())
            .as(this.untilState(destroy)))
            .subscribe(new ActionDispatcher(13, this), new CallbackConsumer(24));
    }

    @Override
    public final void onStop() {
        // The flag is cleared first, so each pending update triggers one notification and one
        // cross-process call.
        if (this.pendingUpdate) {
            this.pendingUpdate = false;
            this.notifyPropertyChanged(47);
            ((SingleSubscribeProxy) CrossProcess.on("content://com.mirotra.np.S").with(context).call(new ProcessFunctions(2)).as(EventTracker.defaultSingle())).subscribe(new ErrorConsumer(19), new ErrorLogger(0));
        }

    }

    @Override
    public final int getLayoutId() {
        return 321;
    }
    /**
     * Shows at most five app names joined by the localized delimiter. Mode 0 ignores them, modes 1
     * and 2 embed them, and any other mode returns null.
     */
    public final String describeAppScope
    (FilterConfig filterConfig) {
        CharSequence delimiter = this.getContext().getString(R.string.delimiter);
        String appNames = (String) Stream.of(filterConfig.apps).map(new FunctionAdapter(2, this)).limit(5L).collect(Collectors.joining(delimiter));
        String scope;
        switch(filterConfig.appMode) {
        case 0:
            scope = this.getContext().getString(R.string.smart_ssh_app_scope_all);
            break;
        case 1:
            scope = this.getContext().getString(R.string.smart_ssh_app_scope_allow_list, appNames);
            break;
        case 2:
            scope = this.getContext().getString(R.string.smart_ssh_app_scope_disallow_list, appNames);
            break;
        default:
            scope = null;
        }
        return scope;
    }
    public SmartSshScreen(BaseActivity activity) {
        super(activity);
    }

    /* The names SmartSshBinding gives the popups' rows and listeners and describeAppScope. */
    public final List<PopupMenuHelper.PopupMenuItem> screenStateItems = stateOptions;
    public final List<PopupMenuHelper.PopupMenuItem> intervalItems = durationOptions;
    public final List<PopupMenuHelper.PopupMenuItem> countItems = countOptions;
    public final ActionDispatcher2 screenStateSelector = appSelector;
    public final app.branovel.ActionDispatcher intervalSelector = intervalsHolder;
    public final ActionHandler countSelector = statusListener;

    public final String getNotificationHistoryDescription(FilterConfig filterConfig) { return describeAppScope(filterConfig); }
}
