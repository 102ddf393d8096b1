/*
 * Bundles many small RxJava consumers into one class: the constructor stores a kind number and a
 * target object, and accept() switches on the kind, casts the target and the emitted value to the
 * types that branch expects, and acts on them. The branches cover list reloading, error reporting
 * with toasts, sharing an image, blur changes, page selection, rule and app list updates, and
 * purchase acknowledgement. A target whose type does not fit its kind makes the first cast throw
 * ClassCastException. Any kind outside 0 to 24 falls to the purchase branch.
 */
package app.ui;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Pair;
import android.util.SparseArray;

import androidx.appcompat.widget.t0_2;
import androidx.databinding.ObservableInt;

import app.applist.AppListModel;

import app.billing.PurchaseAcknowledger;

import blur.BlurMode;

import com.android.billingclient.api.Purchase;
import com.mirotra.base.util.BuildUtil;
import com.mirotra.base.util.CrashReporter;
import com.mirotra.base.util.ToastUtils;
import com.mirotra.nq.R;

import io.reactivex.functions.Consumer;

import app.dialog.DialogHolder;

import app.dnd.NotificationMuter;

import app.events.DelayedActions;

import app.filter.FilterCard;

import handlers.ErrorHandler;

import notification.history.NotificationHistoryItem;

import java.util.Arrays;

import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.List;

import app.launcher.actions.BaseActivity;

import app.lifecycle.ManagedComponent;

import app.notification3.NotificationFilterImpl;

import app.notify.NotificationListener;

import org.json.JSONException;

import java.util.function.BiConsumer;

import app.pkg.PackageUser;

import predicate.FilterPredicate;

import app.rule.AppConditionPage;
import app.rule.RuleListPage;

import app.rule2.RuleEditModel;

import app.chartdata.BackupScreen;
import app.chartdata.BlurFragment;
import app.chartdata.HomeScreen;
import app.chartdata.MainTabsPage;
import app.chartdata.MuteStatusPage;
import app.chartdata.RecyclerScreen;
import app.chartdata.ScrollBarFragment;
import app.chartdata.ThemeFragment;

import app.screens.SmartSshScreen;

import updates.AppListUpdate;


public final class ActionConsumer implements Consumer {
    /**
     * Chooses the branch in accept(). It is fixed at construction, so one instance always runs the
     * same callback.
     */
    public final int kind;
    /**
     * Receiver of the chosen branch. Each case casts it to a different type.
     */
    public final Object target;

    public ActionConsumer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object parameter) throws PendingIntent.CanceledException, FileNotFoundException, JSONException {
        Object obj = this.target;
        // The kind selects which of the merged callbacks handles the value.
        switch (this.kind) {
            // Promotes the second per-type map to first and starts a fresh empty second map, so
            // the next load fills a new map while the previous one stays readable.
            case 0:
                BindingListAdapter.BaseItemLoader baseItemLoader = (BindingListAdapter.BaseItemLoader) obj;
                List list = (List) parameter;
                baseItemLoader.firstItemsByType = baseItemLoader.secondItemsByType;
                baseItemLoader.secondItemsByType = new SparseArray();
                return;
            // Runs the target whatever value arrived.
            case 1:
                ((DelayedActions.ThrowingRunnable) obj).run();
                return;
            case 2:
                ErrorHandler errorHandler = (ErrorHandler) obj;
                Throwable th = (Throwable) parameter;
                errorHandler.handle(th);
                return;
            // Unpacks the pair so a two-argument callback can sit in a one-value stream.
            case 3:
                Pair it = (Pair) parameter;
                ((BiConsumer) obj).accept(it.first, it.second);
                return;
            case 4:
                // Recreates the activity only when it reports itself enabled; otherwise the value
                // has no effect.
                BaseActivity baseActivity = (BaseActivity) obj;
                Boolean bool = BaseActivity.lastOnlyNight;
                if (!baseActivity.isEnabled()) {
                    return;
                }
                baseActivity.recreate();
                return;
            case 5:
                // Mutes the notification carried by the pending item through the listener that
                // holds it.
                NotificationMuter.muteNotification((NotificationListener) obj, ((NotificationFilterImpl.PendingNotification) parameter).notification);
                return;
            case 6:
                // Builds a share intent for a PNG with the URI as the stream extra. On API 29 and
                // later the URI is also set as data, and flag 1 (the read-URI grant) is added so
                // the chosen app may open it.
                Context activity = (app.view.BaseActivity) obj;
                Uri output = (Uri) parameter;
                Intent intent = new Intent();
                intent.putExtra("android.intent.extra.STREAM", output);
                intent.setAction("android.intent.action.SEND");
                intent.setType("image/png");
                if (BuildUtil.isSdkAtLeast(29)) {
                    intent.setData(output);
                    intent.setFlags(1);
                }
                activity.startActivity(Intent.createChooser(intent, activity.getText(R.string.title_share_thumbnail)));
                return;
            case 7:
                // Reports the backup error to the crash reporter first, then tells the user with a
                // failure toast.
                ManagedComponent backupScreen = (BackupScreen) obj;
                Throwable th2 = (Throwable) parameter;
                backupScreen.getClass();
                CrashReporter.reportError(th2);
                ToastUtils.showToast(backupScreen.context, R.string.toast_backup_failure);
                return;
            case 8:
                // With no blur view this does nothing. Otherwise BlurMode.fromId maps the key id:
                // 0 applies blur at the key's radius, 1 removes it, and any other result is
                // ignored.
                BlurFragment.BlurKey blurKey = (BlurFragment.BlurKey) parameter;
                final BlurFragment blurFragment = (BlurFragment) obj;
                if (blurFragment.blurView != null) {
                    final int fromId = BlurMode.fromId(blurKey.id);
                    if (fromId != 0) {
                        if (fromId == 1) {
                            blurFragment.blurView.removeBlur(blurKey.radius);
                            return;
                        }
                        return;
                    }
                    blurFragment.blurView.applyBlur(blurKey.radius);
                    return;
                }
                return;
            case 9:
                MainTabsPage mainTabsPage = (MainTabsPage) obj;
                Integer num = (Integer) parameter;
                mainTabsPage.getClass();
                // Reselecting is skipped. For example, with page 2 current, an emitted 2 does
                // nothing and an emitted 3 calls selectPage(3).
                if (num.intValue() != mainTabsPage.currentPage) {
                    mainTabsPage.selectPage(num);
                    return;
                }
                return;
            case 10:
                ((HomeScreen) obj).helper.refresh();
                return;
            case 11:
                ((ObservableInt) obj).set((Integer) parameter);
                return;
            case 12:
                Throwable th3 = (Throwable) parameter;
                ManagedComponent themeFragment = (ThemeFragment) obj;
                themeFragment.getClass();
                // Only a missing-biometric error gets a toast; every other error ends here
                // silently.
                if (th3 instanceof app.chartdata.AuthCheckFragment.BiometricUnavailableException) {
                    ToastUtils.showToast(themeFragment.context, R.string.toast_no_biometric_hardware);
                    return;
                }
                return;
            case 13:
                RecyclerScreen recyclerScreen = (RecyclerScreen) obj;
                recyclerScreen.adapter.notifyDataChanged();
                return;
            case 14:
                ScrollBarFragment.scrollToTimestamp((ScrollBarFragment) obj, (ScrollBarFragment.ScrollPosition) parameter);
                return;
            case 15:
                MuteStatusPage muteStatusPage = (MuteStatusPage) obj;
                // Clears the pending value by storing null.
                muteStatusPage.pendingStore.setValue(null);
                return;
            case 16:
                BindingListAdapter filterPredicate = (FilterPredicate) obj;
                Number number = (Number) parameter;
                int i = FilterPredicate.flags;
                filterPredicate.reapply();
                return;
            case 17:
                SmartSshScreen smartSshScreen = (SmartSshScreen) obj;
                List list2 = (List) parameter;
                // Copies the emitted list into an array on the config, then raises a change
                // notification so bound views re-read it.
                smartSshScreen.config.apps = (PackageUser[]) list2.toArray(new PackageUser[0]);
                smartSshScreen.notifyChange(176);
                return;
            case 18:
                ((DialogHolder) obj).dialog.show();
                return;
            case 19:
                HashMap hashMap = (HashMap) obj;
                // Hands each action of the emitted card's rule, in order, to an
                // app.view.ActionConsumer of kind 8 that holds the map.
                Arrays.stream(((FilterCard) parameter).rule.actions).forEach(new app.view.ActionConsumer(8, hashMap));
                return;
            case 20:
                FilterCard filterCard = (FilterCard) obj;
                Throwable th4 = (Throwable) parameter;
                filterCard.getClass();
                // Same order as case 7: report the error, then show the backup-failure toast in
                // the card's context.
                CrashReporter.reportError(th4);
                ToastUtils.showToast(t0_2.a(filterCard), R.string.toast_backup_failure);
                return;
            case 21:
                Boolean bool2 = (Boolean) parameter;
                NotificationHistoryItem notificationHistoryItem = (NotificationHistoryItem) obj;
                String action = NotificationHistoryItem.ACTION_APP_NOTIFICATION_SETTINGS;
                notificationHistoryItem.getClass();
                // A false result means restoring failed and gets a toast; the swipe is reset in
                // both cases.
                if (!bool2) {
                    ToastUtils.showToast(t0_2.a(notificationHistoryItem), R.string.toast_restore_notification_failure);
                }
                notificationHistoryItem.resetSwipe();
                return;
            case 22:
                AppListModel.applyUpdate((AppListModel) obj, (AppListUpdate) parameter);
                return;
            case 23:
                AppConditionPage.setApps((AppConditionPage) obj, (List) parameter);
                return;
            case 24:
                Boolean bool3 = (Boolean) parameter;
                RuleListPage ruleListPage = (RuleListPage) obj;
                // Marks the list as not loaded and notifies, then drops the adapter's filter rule
                // and rebuilds it.
                ruleListPage.loaded = false;
                ruleListPage.notifyChange(318);
                RuleEditModel ruleEditModel = ruleListPage.adapter;
                ruleEditModel.filterRule = null;
                ruleEditModel.rebuild();
                return;
            default:
                // Kind 25 and any other unmatched kind end here.
                PurchaseAcknowledger.acknowledgePurchase((Activity) obj, (Purchase) parameter);
                return;
        }
    }
}
