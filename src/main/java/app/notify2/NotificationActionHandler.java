/*
 * Bundles unrelated callbacks behind one class that serves as cache supplier, two runnable types,
 * RxJava function, predicate and single source, and BiFunction, with first and second holding two
 * captured objects. Only get() and run() branch on kind. The one-argument apply, the BiFunction
 * apply, subscribe and test ignore kind and assume first and second hold their own types, so an
 * instance only works for the interface its creator passes it to. The Context constructor stores
 * the Context in second and the other object in first, which is the order the branches read them.
 */
package app.notify2;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.LauncherApps;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.service.notification.StatusBarNotification;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.mirotra.base.util.CacheFunctionUtil;
import com.mirotra.base.util.SafeRunner;
import com.mirotra.base.util.UserHandles;

import app.view.App;
import app.billing.BillingManager;
import app.billing.BillingSetupListener;
import app.chartdata.FilterPredicate;
import app.events.DelayedActions;
import notification.history.NotificationHistoryItem;
import app.filter.FilterList;
import app.filter.FilterListFragment;
import app.filter.FilterViewModel;
import app.notifications.AudioConfig;
import app.notify.NotificationCheck;
import app.pkg.PackageUser;
import app.billing.BillingException;
import app.rule2.RuleEditModel;
import app.codec.AppUtils;
import app.ui.BaseListItem;
import notification.history.MoreNotificationsItem;
import app.notification5.Rule;
import app.notification5.NotificationRecord;

import java.util.Arrays;

import java.util.HashSet;
import java.util.Map;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class NotificationActionHandler implements CacheFunctionUtil.Supplier, DelayedActions.ThrowingRunnable, SafeRunner.ThrowingRunnable, io.reactivex.functions.Function, java.util.function.BiFunction, io.reactivex.functions.Predicate, io.reactivex.SingleOnSubscribe {
    // Selects which of the merged callbacks this instance runs.
    public final int kind;
    /**
     * Its type depends on the callback, for example a StatusBarNotification, a BillingClient, a
     * Rule or a JSONObject.
     */
    public final Object first;
    public final Object second;

    /**
     * Stores obj as first and obj2 as second; the Context constructor instead puts its first
     * argument into second.
     */
    public NotificationActionHandler(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    public NotificationActionHandler(Context context, Object obj, int i) {
        this.kind = i;
        this.second = context;
        this.first = obj;
    }

    @Override
    public final Object apply(Object obj) {
        Context context = (Context) this.second;
        StatusBarNotification statusBarNotification = (StatusBarNotification) this.first;
        // A true result from the previous step short-circuits to true. Otherwise the
        // NotificationCheck callable is wrapped, and it runs only when the returned Single is
        // subscribed.
        return ((Boolean) obj).booleanValue() ? io.reactivex.Single.just(Boolean.TRUE) : io.reactivex.Single.fromCallable(new NotificationCheck(1, context, statusBarNotification));
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        FilterList.Params params = (FilterList.Params) this.first;
        FilterListFragment fragment = (FilterListFragment) this.second;
        Integer integer = (Integer) obj;
        BaseListItem item = (BaseListItem) obj2;
        // The fragment is emitted as an extra element ahead of the item only when the Integer is
        // 10, the display is not collapsed, the source is not loading and the fragment is
        // expandable; otherwise only the item is emitted.
        return integer.intValue() == 10 && !params.display.collapsed && !params.source.state.loading && fragment.isExpandable()
                ? List.of(fragment, item) : List.of(item);
    }

    /**
     * Turns the asynchronous purchase query into a Single. Response 0 (OK) or 7
     * (ITEM_ALREADY_OWNED) emits the purchase list, and any other code becomes a BillingException
     * carrying that code. Nothing is emitted once the subscriber has disposed.
     */
    @Override
    public final void subscribe(io.reactivex.SingleEmitter emitter) {
        ((com.android.billingclient.api.BillingClient) this.first).queryPurchasesAsync((String) this.second, (result, purchases) -> { if (!emitter.isDisposed()) { int code = result.getResponseCode(); if (code == 0 || code == 7) { emitter.onSuccess(purchases); } else { emitter.onError(new BillingException(code)); } } });
    }

    @Override // com.mirotra.base.util.CacheFunctionUtil.Supplier
    public final Object get() {
        switch (this.kind) {
            case 0:
                // Kind 0 loads the app icon; any other kind reports whether the package has at
                // least one launcher activity in its user.
                return ((ApplicationInfo) this.first).loadIcon(((Context) this.second).getPackageManager());
            default:
                Context context = (Context) this.second;
                PackageUser packageUser = (PackageUser) this.first;
                return Boolean.valueOf(androidx.core.content.ContextCompat.getSystemService(context, LauncherApps.class).getActivityList(packageUser.packageName, UserHandles.getUserHandle(packageUser.user)).size() > 0);
        }
    }

    @Override
    public final void run() throws JSONException {
        switch (this.kind) {
            case 2: {
                Context context = (Context) this.second;
                CharSequence text = (CharSequence) this.first;
                // The application context is used so the toast does not keep an activity alive; 0
                // is Toast.LENGTH_SHORT.
                Toast.makeText(context.getApplicationContext(), text, 0).show();
                return;
            }
            case 3: {
                JSONObject jSONObject = (JSONObject) this.first;
                // Kind 3 copies the app-name field into the key that the captured function
                // produces for the {app} placeholder; JSONObject.get throws JSONException when
                // that field is missing.
                jSONObject.put((String) ((java.util.function.Function) this.second).apply("{app}"), jSONObject.get("filterbox.field.APP_NAME"));
                return;
            }
            case 5: {
                Context app = (Context) this.first;
                Uri uri = (Uri) this.second;
                // A null ringtone URI means no sound.
                if (uri != null) {
                    HashSet playingUris = AudioConfig.pendingKeys;
                    // Plays each ringtone at most once while it stays in the set; it is removed again after a second.
                    if (!playingUris.contains(uri)) {
                        playingUris.add(uri);
                        DelayedActions.runDelayed(() -> AudioConfig.pendingKeys.remove(uri), 1000L);
                        // getRingtone returns null for a URI it cannot open; that case plays
                        // nothing, but the URI still stays in the set until its one-second
                        // removal.
                        Ringtone ringtone = RingtoneManager.getRingtone(app, uri);
                        if (ringtone != null) {
                            ringtone.setAudioAttributes(AudioConfig.audioAttributes);
                            ringtone.play();
                        }
                    }
                }
                return;
            }
            case 6: {
                MoreNotificationsItem viewModel = (MoreNotificationsItem) this.first;
                NotificationHistoryItem fragment = (NotificationHistoryItem) this.second;
                // Rebuilds the tinted category icon for the item, then notifies data binding of
                // property id 57 so bound views refresh.
                viewModel.colorScheme = ThemeCache.tintDrawable(androidx.appcompat.widget.t0_2.a(viewModel),
                        ThemeCache.createScaledIcon(androidx.appcompat.widget.t0_2.a(viewModel), fragment.getCategory()).drawable);
                viewModel.notifyPropertyChanged(57);
                return;
            }
            case 9: {
                Activity activity = (Activity) this.first;
                String orderInfo = (String) this.second;
                Map<String, String> result = new PayTask(activity).payV2(orderInfo, false);
                AppUtils.decode(-1309167325545L);
                result.toString();
                return;
            }
            default: {
                // The default branch makes sure the billing client is connected. A ready client
                // goes straight to the ready listener. Otherwise, unless a connection is already
                // in progress, it marks connecting, builds the client once from the application
                // context and starts a connection whose outcome goes to BillingSetupListener.
                BillingManager billingManager = (BillingManager) this.first;
                Context context = (Context) this.second;
                Context applicationContext = context.getApplicationContext();
                com.android.billingclient.api.BillingClient client = billingManager.client;
                if (client != null && client.isReady()) {
                    billingManager.readyListener.onClientReady(billingManager.client);
                } else if (!billingManager.connecting.get()) {
                    // The flag is set before startConnection so that a later call, while this
                    // connection is pending, skips starting another.
                    billingManager.connecting.set(true);
                    if (billingManager.client == null) {
                        // Reached only when getApplicationContext returned null.
                        if (applicationContext == null) {
                            throw new IllegalArgumentException("Please provide a valid Context.");
                        }
                        billingManager.client = com.android.billingclient.api.BillingClient.newBuilder(applicationContext).enablePendingPurchases().setListener(billingManager).build();
                    }
                    billingManager.client.startConnection(new BillingSetupListener(billingManager));
                }
                return;
            }
        }
    }

    @Override
    public final boolean test(Object obj) {
        // Applies a rule to one record. The app, action, text, time-of-day and weekday conditions
        // must all match before the charge condition is checked against the editor's context. The
        // first failing condition returns false.
        Rule rule = (Rule) this.first;
        RuleEditModel tester = (RuleEditModel) this.second;
        NotificationRecord record = (NotificationRecord) obj;
        if (rule.appCondition.matches(record.appUID) && Arrays.stream(rule.actions).anyMatch(new FilterPredicate(1, record))
                && rule.textCondition.matches(record) && rule.timeCondition.matches(record.postTime)
                && rule.weekCondition.matches(record.postTime)) {
            tester.getContext();
            if (rule.chargeCondition.matches(tester.getContext(), true)) {
                return true;
            }
        }
        return false;
    }
}
