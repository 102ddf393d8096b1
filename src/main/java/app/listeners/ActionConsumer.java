/*
 * Runs one of twenty behaviours for an RxJava Consumer callback. The case index fixed at
 * construction picks the behaviour; value holds the object that case acts on (a view model,
 * screen, counter or activity), and obj is the emitted item. Each case casts value and obj to the
 * types it expects, so the pair given to the constructor must match what the subscribed stream
 * emits, or accept throws ClassCastException. Most cases update fields on their target and then
 * call notifyPropertyChanged with a numeric id; others open dialogs, start a tween, add a scroll
 * listener or finish the activity. Indexes 0 to 18 are explicit, and any other index reaches the
 * error-reporting default.
 */
package app.listeners;

import app.animation.Tween;
import app.backup.BackupViewModel;
import app.billing2.BillingManager;
import app.billing2.LinkHandler;
import app.callback.ExtractorFunction;
import app.chartdata.AuthCheckFragment;
import app.chartdata.BackupPage;
import app.chartdata.BlurFragment;
import app.chartdata.FabMenuPresenter;
import app.chartdata.FunctionAdapter;
import app.chartdata.HomeScreen;
import app.chartdata.MainPresenter;
import app.chartdata.OverviewFragment;
import app.chartdata.ScrollBarFragment;
import app.dnd.NotificationMuter;
import app.dnd.ZenModeHelper;
import app.guard.ExpiryGuard;
import app.items.ItemListModel;
import app.launcher.actions.DialogClickListener;
import app.lifecycle.ManagedComponent;
import app.lifecycle.StateConsumer;
import app.lormevia.ButtonClickListener;
import app.lormevia.MessageListViewModel;
import app.lormevia.NotificationViewModel;
import app.notification.RuleManager;
import app.notification.SettingsReader;
import app.notification2.MediaNotificationItem;
import app.notification3.ConditionPredicate;
import app.notifications.NotificationSource;
import app.notify2.MappingFunction;
import app.config.StatusEntry;
import app.rule.RuleListPage;
import app.rule2.RuleEditModel;
import app.screens.DetailScreen;
import app.screens.PlanScreen;
import app.screens.RegexRuleScreen;
import app.screens.SmartSshScreen;
import app.screens.TimeOptionsScreen;
import app.screens.WebhookRulesScreen;
import app.ui.BaseListItem;
import app.ui.SimpleListItem;
import app.version.VersionInfo;
import app.util.common.CommonUtils;
import app.view.BaseActivity;
import app.widget.BlurDialogBuilder;
import notification.history.ItemScrollListener;
import notification.history.ParallaxEffectItem;

import android.app.Activity;
import android.content.Context;
import android.media.session.MediaController;
import android.media.session.PlaybackState;

import androidx.appcompat.widget.t0_2;
import androidx.recyclerview.widget.RecyclerView;

import com.mirotra.base.util.BuildUtil;
import com.mirotra.base.util.CrashReporter;
import com.mirotra.base.util.DeviceUtil;
import com.mirotra.base.util.MiuiVersionChecker;
import com.mirotra.base.util.OptionalUtil;
import com.mirotra.base.util.ToastUtils;
import com.mirotra.nq.R;

import java.util.Optional;
import java.util.stream.Collectors;

import java.util.HashSet;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Consumer whose behaviour is selected by {@link #caseIndex}; {@link #value} is the captured target.
 */
public final class ActionConsumer implements io.reactivex.functions.Consumer {
    /**
     * Picks the branch in accept; it is final, so one instance always runs the same case.
     */
    public final int caseIndex;
    /**
     * The captured target; its runtime type must match the class the chosen case casts it to.
     */
    public final Object value;

    public ActionConsumer(int i, Object obj) {
        this.caseIndex = i;
        this.value = obj;
    }

    /**
     * Runs once per emission; several cases only cast obj and act on value alone.
     */
    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        int i = this.caseIndex;
        switch (i) {
            case 0:
                AppPickerViewModel appPickerViewModel = (AppPickerViewModel) this.value;
                int appCount;
                String string;
                // Uses the two-number hint only when the preference count exceeds the selection
                // size and is at least 10; because && short-circuits, appCount is only assigned
                // when the first test passes. Example: count 12 with 4 selected picks
                // app_select_hint with 12 and 4, while count 8 with 4 selected, or 12 with 12
                // selected, falls to the selected-only text.
                if (appPickerViewModel.prefs.appCount.get() > appPickerViewModel.selectedApps.size()
                        && (appCount = appPickerViewModel.prefs.appCount.get()) >= 10) {
                    string = appPickerViewModel.context.getString(R.string.app_select_hint, Integer.valueOf(appCount), Integer.valueOf(appPickerViewModel.selectedApps.size()));
                } else {
                    string = appPickerViewModel.context.getString(R.string.app_select_hint_only_selected, Integer.valueOf(appPickerViewModel.selectedApps.size()));
                }
                // The summary is stored before id 74 is notified, so code reacting to the
                // notification reads the new text.
                appPickerViewModel.summary = string;
                appPickerViewModel.notifyPropertyChanged(74);
                return;
            case 1:
                AtomicLong atomicLong = (AtomicLong) this.value;
                io.reactivex.Notification notification = (io.reactivex.Notification) obj;
                Object firstValue = notification.getValue();
                // A completion or error notification resets the counter to 0, which lets the next
                // onNext write it again.
                if (!notification.isOnNext()) {
                    atomicLong.set(0L);
                }
                Object secondValue = notification.getValue();
                // An onNext writes only while the counter is 0, so later items keep the first
                // value. The value is the interval times 86,400,000, the milliseconds in a day; an
                // interval of 3 gives 259,200,000.
                if (notification.isOnNext() && atomicLong.get() == 0) {
                    atomicLong.set(SettingsReader.getInterval() * 86400000L);
                    return;
                }
                return;
            case 2:
                RuleManager ruleManager = (RuleManager) this.value;
                NotificationSource.Change change = (NotificationSource.Change) obj;
                RuleManager instance = RuleManager.INSTANCE;
                // Only a change with action 0 drops the stored rules; other actions leave them
                // untouched.
                if (change.action == 0) {
                    ruleManager.rules = null;
                }
                return;
            case 3:
                ManagedComponent messageListViewModel = (MessageListViewModel) this.value;
                Boolean bool = (Boolean) obj;
                // Fetches the tween stored under the detail-first-enter id and runs it toward 1.0
                // with a duration of 320; the emitted Boolean is not consulted.
                Tween tween = (Tween) messageListViewModel.context.lifecycleHelper.defaultFactory.get(R.id.a_nv_detail_first_enter);
                tween.setDuration(320L);
                tween.animateTo(1.0f);
                return;
            case 4:
                NotificationViewModel notificationViewModel = (NotificationViewModel) this.value;
                Long l = (Long) obj;
                // Progress is refreshed only when this check passes, the item exists, it has a
                // media controller, its stored playbackState is 3 and the controller reports a
                // non-null state; any other tick does nothing.
                if (BuildUtil.atLeast(23)) {
                    MediaNotificationItem mediaNotificationItem = notificationViewModel.actionInfo;
                    if (mediaNotificationItem != null) {
                        MediaController mediaController = mediaNotificationItem.mediaController;
                        if (mediaController != null && mediaNotificationItem.playbackState == 3) {
                            PlaybackState playbackState = mediaController.getPlaybackState();
                            if (playbackState != null) {
                                mediaNotificationItem.positionMs = playbackState.getPosition();
                                mediaNotificationItem.positionText = CommonUtils.formatDuration(mediaNotificationItem.positionMs);
                                // The position is cast to float first, so this is a floating-point
                                // division: 30,000 of 120,000 gives 0.25, and a zero durationMs
                                // yields Infinity or NaN instead of an exception.
                                mediaNotificationItem.progress.set((float) mediaNotificationItem.positionMs / mediaNotificationItem.durationMs);
                                // Position, text and progress are all set before the single
                                // notification for id 65.
                                mediaNotificationItem.notifyPropertyChanged(65);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 5:
                final OverviewFragment overviewFragment = (OverviewFragment) this.value;
                Integer num = (Integer) obj;
                overviewFragment.loadCharts();
                // hasData is true only when exactly one item is selected; zero or two selections
                // make it false.
                overviewFragment.hasData = overviewFragment.viewModel.selectedCount.get() == 1;
                overviewFragment.notifyPropertyChanged(315);
                return;
            case 6:
                MainPresenter mainPresenter = (MainPresenter) this.value;
                Integer num2 = (Integer) obj;
                // Moves the pager to the index held in selectedCount, not to the emitted Integer.
                mainPresenter.pager.setCurrentItem(mainPresenter.selectedCount.get(), true);
                return;
            case 7:
                AuthCheckFragment authCheckFragment = (AuthCheckFragment) this.value;
                Boolean bool2 = (Boolean) obj;
                // A false result calls finishAffinity, closing this activity and those below it in
                // the task with the same affinity; a true result passes StateConsumer(4) to the
                // first BlurFragment, if one is present.
                if (!bool2.booleanValue()) {
                    authCheckFragment.context.finishAffinity();
                    return;
                } else {
                    authCheckFragment.findFirst(BlurFragment.class).ifPresent(new StateConsumer(4));
                    return;
                }
            // Collapses the FAB menu whatever value arrives.
            case 8:
                ((FabMenuPresenter) this.value).setExpanded(false);
                return;
            case 9:
                HomeScreen homeScreen = (HomeScreen) this.value;
                StatusEntry statusEntry = (StatusEntry) obj;
                // isActive is cleared and id 143 notified before any dialog is built.
                homeScreen.isActive = false;
                homeScreen.notifyPropertyChanged(143);
                // deleteOrder drops the stored appVersion and notifies id 261.
                if (statusEntry.deleteOrder) {
                    homeScreen.appVersion = null;
                    homeScreen.notifyPropertyChanged(261);
                }
                StatusEntry.DialogInfo dialogInfo = statusEntry.dialogInfo;
                // The dialog appears only when the entry carries dialogInfo; the positive button's
                // listener holds both the screen and that dialogInfo, and the negative button uses
                // the platform cancel label.
                if (dialogInfo != null) {
                    androidx.appcompat.app.AlertDialog.Builder builder = new BlurDialogBuilder(homeScreen.context);
                    String str = dialogInfo.title;
                    builder.setTitle(str);
                    builder.setMessage(dialogInfo.message);
                    String str2 = dialogInfo.btn;
                    ButtonClickListener listener = new ButtonClickListener(1, homeScreen, dialogInfo);
                    builder.setPositiveButton(str2, listener);
                    builder.setNegativeButton(android.R.string.cancel, new DialogClickListener(1, homeScreen));
                    builder.show();
                }

                // tags is rebuilt from orders by flat-mapping each order with MappingFunction(28)
                // and keeping what ConditionPredicate(14) accepts.
                homeScreen.tags = (List) OptionalUtil.streamOf(statusEntry.orders)
                        .flatMap(new MappingFunction(28))
                        .filter(new ConditionPredicate(14))
                        .collect(Collectors.toList());
                homeScreen.rules = statusEntry.messages;

                // Both visible and refreshing fall back to TRUE when purchasedUI is null or the
                // mapping returns null, since Optional.map turns a null result into an empty
                // Optional.
                Optional optional = Optional.ofNullable(statusEntry.purchasedUI)
                        .map(new ExtractorFunction(20));
                Boolean defaultTrue = Boolean.TRUE;
                homeScreen.visible = (Boolean) optional.orElse(defaultTrue);
                homeScreen.refreshing = (Boolean) Optional.ofNullable(statusEntry.purchasedUI)
                        .map(new FunctionAdapter(1))
                        .orElse(defaultTrue);
                // Ids 262 and 173 are notified only after tags, rules, visible and refreshing are
                // all set.
                homeScreen.notifyPropertyChanged(262);
                homeScreen.notifyPropertyChanged(173);
                return;
            case 10:
                ScrollBarFragment scrollBarFragment = (ScrollBarFragment) this.value;
                Long l2 = (Long) obj;
                // Each tick clears scrollPending and notifies id 138; the Long value is ignored.
                scrollBarFragment.scrollPending = false;
                scrollBarFragment.notifyPropertyChanged(138);
                return;
            case 11:
                BackupPage backupPage = (BackupPage) this.value;
                VersionInfo versionInfo = (VersionInfo) obj;
                // loadingFlag becomes true only when newestVersion is strictly greater than
                // 102727491; an equal value leaves it false.
                backupPage.loadingFlag.set(versionInfo.newestVersion > 102727491);
                // A minAvailableVersion above the same constant shows an OK-only dialog built with
                // setCancelable(false), so the back key cannot dismiss it; its button is handled
                // by DialogClickListener(2, backupPage).
                if (versionInfo.minAvailableVersion > 102727491) {
                    androidx.appcompat.app.AlertDialog.Builder updateBuilder = new BlurDialogBuilder(backupPage.context);
                    updateBuilder.setMessage(R.string.message_f_update);
                    updateBuilder.setPositiveButton(android.R.string.ok, new DialogClickListener(2, backupPage));
                    updateBuilder.setCancelable(false);
                    updateBuilder.show();
                    return;
                }
                return;
            case 12:
                PlanScreen planScreen = (PlanScreen) this.value;
                Integer num3 = (Integer) obj;
                BaseActivity baseActivity = planScreen.context;
                // The five sub-screens are registered before the rows are built. The DetailScreen
                // lookup below calls get() with no presence check, so it throws
                // NoSuchElementException when none is found.
                baseActivity.binding.registerAll(new TimeOptionsScreen(baseActivity), new RegexRuleScreen(planScreen.context), new SmartSshScreen(planScreen.context), new WebhookRulesScreen(planScreen.context), new DetailScreen(planScreen.context), null);
                ItemListModel itemListModel = planScreen.itemList;
                // The eight slots keep fixed positions. Slot 1 holds the ML row only when
                // atLeast(29) and DeviceUtil.isSupported both pass, slot 3 holds the smart-shh row
                // only when not on MIUI, and slot 7 is always null.
                BaseListItem[] baseListItemArr = new BaseListItem[8];
                baseListItemArr[0] = new SimpleListItem(planScreen, R.layout.rv_enhancer_header);
                ManagedComponent detailScreen = (DetailScreen) planScreen.findFirst(DetailScreen.class).get();
                org.tensorflow.lite.task.text.nlclassifier.BertNLClassifier.BertNLClassifierOptions classifier = app.nlp.BertClassifier.classifierOptions;
                BaseActivity detailActivity = detailScreen.context;
                baseListItemArr[1] = BuildUtil.atLeast(29) && DeviceUtil.isSupported(detailActivity) ? new SimpleListItem(planScreen, R.layout.rv_enhancer_ml) : null;
                baseListItemArr[2] = new SimpleListItem(planScreen, R.layout.rv_enhancer_undo);
                baseListItemArr[3] = !MiuiVersionChecker.isMiui() ? new SimpleListItem(planScreen, R.layout.rv_enhancer_smart_shh) : null;
                baseListItemArr[4] = new SimpleListItem(planScreen, R.layout.rv_enhancer_sms_captcha);
                baseListItemArr[5] = new SimpleListItem(planScreen, R.layout.rv_enhancer_webhook);
                baseListItemArr[6] = new SimpleListItem(planScreen, R.layout.rv_enhancer_footer);
                baseListItemArr[7] = null;
                itemListModel.setItems(baseListItemArr);
                // ready is set and id 132 notified only after setItems has received the full
                // array.
                planScreen.ready = true;
                planScreen.notifyPropertyChanged(132);
                return;
            case 13:
                ManagedComponent smartSshScreen = (SmartSshScreen) this.value;
                Boolean bool3 = (Boolean) obj;
                BaseActivity baseActivity2 = smartSshScreen.context;
                HashSet mutedKeys = NotificationMuter.mutedKeys;
                // ZenModeHelper.apply runs only when atLeast(29) passes; the emitted Boolean is
                // not checked.
                if (BuildUtil.atLeast(29)) {
                    ZenModeHelper.apply(baseActivity2);
                }
                return;
            case 14:
                BackupViewModel backupViewModel = (BackupViewModel) this.value;
                Boolean bool4 = (Boolean) obj;
                // Shows the backup-success toast whatever the Boolean says.
                ToastUtils.showToast(t0_2.a(backupViewModel), R.string.toast_backup_success);
                return;
            case 15:
                ParallaxEffectItem parallaxEffectItem = (ParallaxEffectItem) this.value;
                RecyclerView recyclerView = (RecyclerView) obj;
                // Each emitted RecyclerView gets a new ItemScrollListener bound to this parallax
                // item, so a view emitted twice gets two listeners.
                recyclerView.addOnScrollListener(new ItemScrollListener(parallaxEffectItem));
                return;
            case 16:
                ManagedComponent expiryGuard = (ExpiryGuard) this.value;
                StatusEntry statusEntry2 = (StatusEntry) obj;
                // Closes the affinity stack when BillingManager reports canRetry for the current
                // wall-clock time; the StatusEntry is only cast.
                if (BillingManager.instance.canRetry(System.currentTimeMillis())) {
                    expiryGuard.context.finishAffinity();
                    return;
                }
                return;
            case 17:
                RuleListPage ruleListPage = (RuleListPage) this.value;
                Boolean bool5 = (Boolean) obj;
                // The target position 5 is set before startSmoothScroll receives the scroller.
                ruleListPage.placeholderAdapter.setTargetPosition(5);
                ruleListPage.layoutManager.startSmoothScroll(ruleListPage.placeholderAdapter);
                ruleListPage.loaded = true;
                ruleListPage.notifyPropertyChanged(318);
                return;
            case 18:
                RuleEditModel ruleEditModel = (RuleEditModel) this.value;
                List list = (List) obj;
                int ruleDefault = RuleEditModel.defaultValue;
                // matchCount takes the list size; an empty list sets it to 0.
                ruleEditModel.matchCount.set(list.size());
                return;
            default:
                // Any index other than 0 to 18 lands here. value must be an Activity and obj a
                // Throwable; the error is reported before the launch-failure toast is shown.
                Context context = (Activity) this.value;
                Throwable th = (Throwable) obj;
                int linkDefault = LinkHandler.defaultValue;
                CrashReporter.reportError(th);
                ToastUtils.showToastText(context, context.getString(R.string.toast_failure_launch_alipay));
                return;
        }
    }
}
