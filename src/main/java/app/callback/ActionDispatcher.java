/*
 * Dispatches one RxJava Consumer callback per integer kind, fixed at construction together with a
 * target whose type that kind dictates. accept casts the target and the emitted value to the types
 * the kind expects, so a mismatched pair fails with ClassCastException only when a value arrives.
 * Most kinds update fields on a bound view model and then call notifyPropertyChanged so bindings
 * re-read them. Others report an error and show a toast, persist settings, or rebuild the settings
 * list. Kind 11 reads the billing values that the default kind writes to BillingPrefs, so each
 * billing update feeds the next status check.
 */
package app.callback;

import app.notification.SettingsReader;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.format.DateUtils;

import app.notification5.FilterConfig;
import app.view.App;
import app.view.BaseActivity;
import app.lormevia.NotificationDetailPresenter;
import app.picker.ExcludeAppsFragment;
import app.launcher.actions.DrawerActivity;
import app.launcher.actions.MainActivity;
import app.items.ItemListModel;
import app.ui.BaseListItem;
import app.ui.SimpleListItem;
import app.pref.ClickItem;
import app.pref.LabelItem;
import app.pref.PrefBaseItem;
import app.pref.SelectItem;
import app.pref.SwitchItem;
import app.binding.ActionConsumer;
import app.notify2.ChannelTask;
import app.notify2.TaskConsumer;
import app.codec.AppUtils;
import app.util.MiscUtils;
import app.events.DelayedActions;
import app.events.EventTracker;
import app.listeners.AppItemViewModel;
import app.listeners.SettingsClickListener;
import app.billing2.BillingManager;
import app.billing2.BillingPrefs;
import app.billing2.LinkHandler;
import app.rule.RuleEditPage;
import app.chartdata.AnalyticsToggleListener;
import app.chartdata.AnalyticsConsentListener;
import app.chartdata.KeepAliveConsentListener;
import app.chartdata.ThemeFragment;
import app.chartdata.BackupPage;
import app.chartdata.HomeScreen;
import app.chartdata.MainPresenter;
import app.chartdata.StatusPollScreen;
import app.chartdata.ClickHandler2;
import app.chartdata.NavClickListener;
import app.chartdata.LinkClickListener;
import app.notifications.AnalyticsUtil;
import app.dashboard.ListCountViewModel;
import app.screens.SmartSshScreen;
import app.rulelist.RuleViewHolder;
import app.config.StatusEntry;

import com.mirotra.base.util.CrashReporter;
import com.mirotra.base.util.IntArrayUtils;
import com.mirotra.base.util.JsonSerializer;
import com.mirotra.base.util.LocaleUtils;
import com.mirotra.base.util.PackageUtil;
import com.mirotra.base.util.TimeUtil;
import com.mirotra.base.util.ToastUtils;
import com.mirotra.componenttypes.E;
import com.mirotra.nq.R;

import androidx.core.content.ContextCompat;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.functions.Function1;

import io.reactivex.subjects.PublishSubject;

import notification.history.NotificationHistoryItem;
import notification.history.NotificationHistoryLoader;

// Runs the callback selected by kind against target.
public final class ActionDispatcher implements Consumer {
    /**
     * Selects the branch in accept: values 0 to 18 have their own branch, and every other value,
     * negative ones included, falls to the default billing-status branch.
     */
    public final int kind;
    /**
     * Cast inside accept to whatever type the chosen kind needs; it is never null-checked, so it
     * must be set to a matching object at construction.
     */
    public final Object target;

    public ActionDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        int kind = this.kind;
        // Boxed 3 is the shortest retention choice in kind 12, used there both as the label's
        // format argument and as the stored option value.
        Integer number = 3;
        switch (kind) {
            case 0:
                ((AppSelectionViewModel) target).refresh();
                break;

            case 1:
                RowFactory rowFactory = (RowFactory) target;
                BaseListItem item = (BaseListItem) value;
                // Once extras is true this check is skipped, so the flag is set on the first
                // matching item and is never cleared by this branch.
                if ((item instanceof AppItemViewModel) && !rowFactory.owner.extras.get()) {
                    int flags = ((AppItemViewModel) item).flagBits;
                    // Only an AppItemViewModel whose flagBits pass containsFlags for 4 turns
                    // extras on; any other item leaves it unchanged.
                    if (IntArrayUtils.containsFlags(new int[]{4}, flags)) {
                        rowFactory.owner.extras.set(true);
                        break;
                    }
                }
                break;

            case 2:
                AtomicInteger counter = (AtomicInteger) this.target;
                PublishSubject<EventTracker.TrackedEvent> events = EventTracker.events;
                // Counts emissions; the value itself is not read.
                counter.incrementAndGet();
                break;

            case 3:
                Function1 func = (Function1) target;
                // Hands the value to the Kotlin function unchanged and discards whatever it
                // returns.
                func.invoke(value);
                break;

            case 4:
                // Only true schedules a ChannelTask (argument 4) on the io scheduler, with a null
                // third argument; false does nothing, and a null value fails when it is unboxed.
                if (((Boolean) value).booleanValue()) {
                    DelayedActions.runOnWithErrorHandler(new ChannelTask((Context) target, 4), Schedulers.io(), null);
                    break;
                }
                break;

            case 5:
                BaseActivity activity = (BaseActivity) target;
                // The error is reported before the user sees the failure toast.
                CrashReporter.reportError((Throwable) value);
                ToastUtils.showToast(activity, R.string.toast_save_pic_failure);
                break;

            case 6:
                NotificationDetailPresenter presenter = (NotificationDetailPresenter) target;
                Throwable throwable = (Throwable) value;
                String action = NotificationDetailPresenter.ACTION_APP_NOTIFICATION_SETTINGS;
                CrashReporter.reportError(throwable);
                ToastUtils.showToast(presenter.context, R.string.toast_failure_connect);
                // After reporting and showing the toast, the presenter's activity is closed, so a
                // connection failure ends this screen.
                presenter.context.finish();
                break;

            case 7:
                ListCountViewModel listCountViewModel = (ListCountViewModel) target;
                List list = (List) value;
                // The count mirrors the emitted list's size; a five-element list sets 5, an empty
                // list sets 0.
                listCountViewModel.count.set(list.size());
                break;

            case 8:
                ExcludeAppsFragment excludeAppsFragment = (ExcludeAppsFragment) target;
                Integer count = (Integer) value;
                // The count is read from the fragment's own items list, not from the emitted
                // Integer, which goes unused.
                excludeAppsFragment.count = excludeAppsFragment.items.size();
                excludeAppsFragment.notifyPropertyChanged(159);
                break;

            case 9:
                MainPresenter mainPresenter = (MainPresenter) target;
                Integer changed = (Integer) value;
                // A selected count of 0 gives the overview title and 1 gives the daily title with
                // a date; any other count keeps the previous title, yet the property is still
                // notified.
                int selected = mainPresenter.selectedCount.get();
                if (selected != 0) {
                    if (selected == 1) {
                        // Flag 16 is DateUtils.FORMAT_SHOW_DATE; todayTimestamp goes through
                        // toUtcMillisOfDay before formatting.
                        String formatDateTime = DateUtils.formatDateTime(mainPresenter.context, TimeUtil.toUtcMillisOfDay(mainPresenter.todayTimestamp.get()), 16);
                        mainPresenter.title = mainPresenter.context.getString(R.string.title_daily, formatDateTime);
                    }
                } else {
                    mainPresenter.title = mainPresenter.context.getText(R.string.title_overview);
                }
                mainPresenter.notifyPropertyChanged(359);
                break;

            case 10:
                HomeScreen homeScreen = (HomeScreen) target;
                Float progress = (Float) value;
                // Any progress value, whatever its number, clears paused and notifies the binding.
                homeScreen.paused = false;
                homeScreen.notifyPropertyChanged(312);
                break;

            case 11:
                StatusPollScreen statusPollScreen = (StatusPollScreen) target;
                BillingManager billingManager = BillingManager.instance;
                BillingPrefs prefs = BillingPrefs.instance;
                App app = App.instance;
                // Trial start defaults to 0, and trial end adds a stored length that defaults to
                // 604800000 ms (seven days). Example: start 1,000,000 with no stored length gives
                // end 605,800,000; at now 605,000,000 the trial still has 800,000 ms left.
                long trialStart = prefs.preferences.getLong(MiscUtils.formatLong(-1858923139433L), 0L);
                int signum = Long.signum(trialStart);
                long trialEnd = prefs.preferences.getLong(MiscUtils.formatLong(-1919052681577L), 604800000L) + trialStart;
                long now = prefs.currentTimeMillis();
                long userRemainDuration = trialEnd - now;
                // Purchase end is start plus a stored duration, both defaulting to 0, so with
                // nothing stored remainDuration is negative. The default branch writes these two
                // keys from each StatusEntry.
                long purchaseStart = prefs.preferences.getLong(MiscUtils.formatLong(-2168160784745L), 0L);
                long purchaseEnd = prefs.preferences.getLong(MiscUtils.formatLong(-2228290326889L), 0L) + purchaseStart;
                long currentTimeMillis = prefs.currentTimeMillis();
                long remainDuration = purchaseEnd - currentTimeMillis;
                // Phase 3 is chosen only while paid time remains now. Otherwise phase 1 means trial
                // time remains and phase 2 means it has run out.
                if (!billingManager.canRetry(currentTimeMillis)) {
                    if (userRemainDuration > 0) {
                        statusPollScreen.phase = 1;
                    } else {
                        statusPollScreen.phase = 2;
                    }
                } else {
                    int signum2 = Long.signum(remainDuration);
                    statusPollScreen.phase = 3;
                }
                statusPollScreen.notifyPropertyChanged(328);
                int phase = statusPollScreen.phase;
                // Phase 1 shows the remaining trial time, phase 2 leaves a MainActivity host for
                // another activity, and phase 3 does nothing more here.
                if (phase != 1) {
                    if (phase == 2 && (statusPollScreen.context instanceof MainActivity)) {
                        int defaultMode = DrawerActivity.DEFAULT_MODE;
                        // 32768 is Intent.FLAG_ACTIVITY_CLEAR_TASK. The new activity is started
                        // before this one finishes, and an exception from finish is reported
                        // instead of escaping accept.
                        statusPollScreen.context.startActivity(new Intent(statusPollScreen.context, E.O.class).addFlags(32768));
                        try {
                            statusPollScreen.context.finish();
                        } catch (Exception e) {
                            CrashReporter.reportError(e);
                        }
                    }
                } else {
                    String quantityString;
                    // At or below one day the time is shown as elapsed hours, minutes and seconds:
                    // 3,600,000 ms becomes 3,600 s and formats as 1:00:00.
                    if (userRemainDuration <= 86_400_000) {
                        quantityString = DateUtils.formatElapsedTime(userRemainDuration / 1000);
                    } else {
                        // Adding half a day before dividing rounds to the nearest whole day:
                        // 138,240,000 ms (1.6 days) becomes 181,440,000 / 86,400,000 = 2 days.
                        int days = (int) ((userRemainDuration + (86_400_000 / 2)) / 86_400_000);
                        quantityString = statusPollScreen.context.getResources().getQuantityString(R.plurals.remain_days, days, days);
                    }
                    // The formatted remaining time is kept in lastKey for the binding to read
                    // after the notify.
                    statusPollScreen.lastKey = quantityString;
                    statusPollScreen.notifyPropertyChanged(64);
                }
                break;

            case 12:
                ThemeFragment themeFragment = (ThemeFragment) target;
                Integer refresh = (Integer) value;
                ItemListModel listModel = themeFragment.presenter;
                Integer monthDays = 30;
                // Thirty fixed slots whose index order is the display order; slot 21 is null when
                // the privacy entry is not built, and slot 29 is always null.
                BaseListItem[] items = new BaseListItem[30];
                ClickItem updateItem = new ClickItem(themeFragment);
                updateItem.setTitle(R.string.pref_title_update);
                updateItem.setSummary(R.string.pref_message_update);
                // The update entry copies BackupPage's loadingFlag once, while the list is built;
                // later changes to that flag do not reach this item from here.
                updateItem.enabled = ((BackupPage) themeFragment.findFirst(BackupPage.class).get()).loadingFlag;
                updateItem.notifyPropertyChanged(369);
                updateItem.setClickListener(new ClickHandler2(themeFragment, 0));
                items[0] = updateItem;
                items[1] = new SimpleListItem(themeFragment, R.layout._space_height_8dp);
                PrefBaseItem<LabelItem> generalLabel = new LabelItem(themeFragment);
                generalLabel.setTitle(R.string.pref_label_general);
                items[2] = generalLabel;
                SelectItem languageItem = new SelectItem(themeFragment);
                languageItem.setTitle(R.string.pref_title_lan);
                languageItem.setSummary(R.string.pref_des_lan);
                languageItem.setOptions(new SelectItem.Option(themeFragment.context.getString(R.string.lan_name_en), "en"),
                        new SelectItem.Option(themeFragment.context.getString(R.string.lan_name_zh_cn), "zh-rcn"),
                        new SelectItem.Option(themeFragment.context.getString(R.string.lan_follow_system), "follow_system"));
                // The stored language tag preselects one of the three options, and changes go to
                // an ActionConsumer built with kind 2 and this fragment.
                languageItem.selected = SettingsReader.getSecondaryTag();
                languageItem.showPopupMenu();
                ActionConsumer languageListener = new ActionConsumer(2, themeFragment);
                languageItem.listeners.add(languageListener);
                items[3] = languageItem;
                ClickItem themeItem = new ClickItem(themeFragment);
                themeItem.setTitle(R.string.pref_title_theme);
                themeItem.summaryText = themeFragment.themeLabel;
                themeItem.notifyPropertyChanged(170);
                BaseActivity themeContext = themeFragment.context;

                Drawable drawable = ContextCompat.getDrawable(themeContext, R.drawable.ic_color_lens_24);
                themeItem.icon.set(drawable);
                themeItem.setClickListener(new ClickHandler2(themeFragment, 2));
                items[4] = themeItem;
                SelectItem storageItem = new SelectItem(themeFragment);
                storageItem.setTitle(R.string.pref_title_storage);
                storageItem.setSummary(R.string.pref_message_storage);
                // Each retention option formats its label with the same day count it stores: 3, 7,
                // 15, 30 and 60.
                storageItem.setOptions(new SelectItem.Option(themeFragment.context.getString(R.string.pref_item_storage, number), number),
                        new SelectItem.Option(themeFragment.context.getString(R.string.pref_item_storage, Integer.valueOf(7)), 7),
                        new SelectItem.Option(themeFragment.context.getString(R.string.pref_item_storage, Integer.valueOf(15)), 15),
                        new SelectItem.Option(themeFragment.context.getString(R.string.pref_item_storage, monthDays), monthDays),
                        new SelectItem.Option(themeFragment.context.getString(R.string.pref_item_storage, Integer.valueOf(60)), 60));
                // The current retention value comes from SettingsReader.getInterval(); changes are
                // handed to a TaskConsumer with kind 3.
                storageItem.selected = SettingsReader.getInterval();
                storageItem.showPopupMenu();
                TaskConsumer storageListener = new TaskConsumer(3);
                storageItem.listeners.add(storageListener);
                items[5] = storageItem;
                items[6] = new SimpleListItem(themeFragment, R.layout._space_height_8dp);
                PrefBaseItem<LabelItem> backupLabel = new LabelItem(themeFragment);
                backupLabel.setTitle(R.string.pref_label_backup);
                items[7] = backupLabel;
                ClickItem backupItem = new ClickItem(themeFragment);
                backupItem.setTitle(R.string.pref_title_backup_rules);
                backupItem.setSummary(R.string.pref_message_backup);
                backupItem.setClickListener(new LinkClickListener(themeFragment, 2));
                items[8] = backupItem;
                items[9] = new SimpleListItem(themeFragment, R.layout._space_height_8dp);
                PrefBaseItem<LabelItem> securityLabel = new LabelItem(themeFragment);
                securityLabel.setTitle(R.string.pref_label_security);
                items[10] = securityLabel;
                SwitchItem biometricItem = new SwitchItem(themeFragment);
                biometricItem.setTitle(R.string.pref_title_biometric_lock);
                biometricItem.setSummary(R.string.pref_message_biometric_lock);
                // The checked state is read from prefs with a default of false, so a key that was
                // never written shows the switch off; the same holds for the recents switch below.
                biometricItem.setChecked(SettingsReader.getPrefs().getBoolean(AppUtils.decodeKey(-9334825162078L), false));
                AnalyticsToggleListener biometricListener = new AnalyticsToggleListener(themeFragment, 0);
                biometricItem.listeners.add(biometricListener);
                items[11] = biometricItem;
                SwitchItem recentsItem = new SwitchItem(themeFragment);
                recentsItem.setTitle(R.string.pref_title_hide_from_recents);
                recentsItem.setSummary(R.string.message_title_hide_from_recents);
                recentsItem.setChecked(SettingsReader.getPrefs().getBoolean(AppUtils.decodeKey(-9489443984734L), false));
                AnalyticsConsentListener recentsListener = new AnalyticsConsentListener(themeFragment);
                recentsItem.listeners.add(recentsListener);
                items[12] = recentsItem;
                ClickItem ignoreAppsItem = new ClickItem(themeFragment);
                ignoreAppsItem.setTitle(R.string.pref_title_ignore_apps);
                ignoreAppsItem.setSummary(R.string.pref_message_ignore_apps);
                ignoreAppsItem.setClickListener(new NavClickListener(themeFragment, 2));
                items[13] = ignoreAppsItem;
                items[14] = new SimpleListItem(themeFragment, R.layout._space_height_8dp);
                PrefBaseItem<LabelItem> labLabel = new LabelItem(themeFragment);
                labLabel.setTitle(R.string.pref_label_lab);
                items[15] = labLabel;
                SwitchItem keepAliveItem = new SwitchItem(themeFragment);
                keepAliveItem.setTitle(R.string.pref_title_keep_alive);
                keepAliveItem.setSummary(R.string.pref_message_keep_alive);
                // The keep-alive switch takes its checked state from
                // SettingsReader.isSoundEnabled().
                keepAliveItem.setChecked(SettingsReader.isSoundEnabled());
                KeepAliveConsentListener keepAliveListener = new KeepAliveConsentListener(themeFragment);
                keepAliveItem.listeners.add(keepAliveListener);
                items[16] = keepAliveItem;
                items[17] = new SimpleListItem(themeFragment, R.layout._space_height_8dp);
                PrefBaseItem<LabelItem> privacyLabel = new LabelItem(themeFragment);
                privacyLabel.setTitle(R.string.pref_label_privacy);
                items[18] = privacyLabel;
                items[19] = new SimpleListItem(themeFragment, R.layout.rv_settings_privacy_description);
                SwitchItem analyticsItem = new SwitchItem(themeFragment);
                analyticsItem.setTitle(R.string.pref_title_analytics);
                analyticsItem.setSummary(R.string.pref_message_analytics);
                // The analytics switch reflects AnalyticsUtil's current state; toggles go to
                // AnalyticsToggleListener variant 1, while the biometric switch uses variant 0.
                analyticsItem.setChecked(AnalyticsUtil.isAnalyticsEnabled());
                AnalyticsToggleListener analyticsListener = new AnalyticsToggleListener(themeFragment, 1);
                analyticsItem.listeners.add(analyticsListener);
                items[20] = analyticsItem;
                ClickItem privacyItem;
                // The privacy entry is only shown for Chinese locales outside Play Store installs.
                if (LocaleUtils.isChineseLanguage(themeFragment.context)) {
                    Context packageContext = themeFragment.context;
                    int packageFlags = PackageUtil.flags;
                    if (!TextUtils.equals("com.android.vending", PackageUtil.getAppLabel(packageContext, packageContext.getPackageName()))) {
                        privacyItem = new ClickItem(themeFragment);
                        privacyItem.setTitle(R.string.zh_privacy);
                        privacyItem.setClickListener(new NavClickListener(themeFragment, 0));
                    } else {
                        privacyItem = null;
                    }
                } else {
                    privacyItem = null;
                }
                items[21] = privacyItem;
                items[22] = new SimpleListItem(themeFragment, R.layout._space_height_8dp);
                PrefBaseItem<LabelItem> aboutLabel = new LabelItem(themeFragment);
                aboutLabel.setTitle(R.string.pref_label_about);
                items[23] = aboutLabel;
                ClickItem versionItem = new ClickItem(themeFragment);
                versionItem.setTitle(R.string.pref_title_version);
                // The version summary is formatted from the resource with three arguments: a
                // version name, an empty string and a number.
                versionItem.setSummary(R.string.pref_message_version, "3.0.0", "", 102727491);
                versionItem.setClickListener(new LinkClickListener(themeFragment, 0));
                items[24] = versionItem;
                ClickItem faqItem = new ClickItem(themeFragment);
                faqItem.setTitle(R.string.pref_title_faq);
                faqItem.setSummary(R.string.pref_message_faq);
                faqItem.setClickListener(new SettingsClickListener(8, themeFragment));
                items[25] = faqItem;
                ClickItem feedbackItem = new ClickItem(themeFragment);
                feedbackItem.setTitle(R.string.pref_title_feedback);
                feedbackItem.setSummary(R.string.pref_message_feedback);
                feedbackItem.setClickListener(new ClickHandler2(themeFragment, 1));
                items[26] = feedbackItem;
                ClickItem openSourceItem = new ClickItem(themeFragment);
                openSourceItem.setTitle(R.string.pref_title_open_source);
                openSourceItem.setSummary(R.string.pref_message_open_source);
                openSourceItem.setClickListener(new NavClickListener(themeFragment, 1));
                items[27] = openSourceItem;
                ClickItem exportItem = new ClickItem(themeFragment);
                exportItem.setTitle(R.string.pref_title_export_ml_tsv);
                exportItem.setClickListener(new LinkClickListener(themeFragment, 1));
                items[28] = exportItem;
                items[29] = null;
                // All thirty slots are handed over in one call, and loaded is set and notified
                // only after that, so bindings never see loaded with an empty list.
                listModel.addItems(items);
                themeFragment.loaded = true;
                themeFragment.notifyPropertyChanged(132);
                break;

            case 13:
                SmartSshScreen smartSshScreen = (SmartSshScreen) target;
                SmartSshScreen smartSshScreen2 = (SmartSshScreen) value;
                FilterConfig config = smartSshScreen.config;
                if (config == null) {
                    // With no config, a stored key is removed first; the serialized config is then
                    // written in either case.
                    SettingsReader.getPrefs().remove(AppUtils.decodeKey(-10580365677918L));
                }

                SettingsReader.getPrefs().putString(AppUtils.decodeKey(-10619020383582L), JsonSerializer.serialize(config));
                // pendingUpdate is raised only after the prefs writes, and property 47 is notified
                // so the screen can react.
                smartSshScreen.pendingUpdate = true;
                smartSshScreen.notifyPropertyChanged(47);
                break;

            case 14:
                NotificationHistoryItem historyItem = (NotificationHistoryItem) target;
                Long time = (Long) value;
                String action2 = NotificationHistoryItem.ACTION_APP_NOTIFICATION_SETTINGS;
                // Each tick recomputes the item's time texts; the emitted Long is not read.
                historyItem.updateTimeTexts();
                break;

            case 15:
                NotificationHistoryLoader.HistoryListSession session = (NotificationHistoryLoader.HistoryListSession) target;
                // Replaces the session's ignored-key set with the emitted set rather than merging
                // the two.
                session.ignoredKeys = (Set) value;
                break;

            case 16:
                RuleViewHolder ruleViewHolder = (RuleViewHolder) target;
                List icons = (List) value;

                // Passing a zero-length array lets toArray size the result; an empty list gives an
                // empty array.
                ruleViewHolder.icons = (Drawable[]) icons.toArray(new Drawable[0]);
                ruleViewHolder.notifyPropertyChanged(123);
                // The row collapses only when no icons arrived and the rule's app condition has
                // type 0; otherwise expanded is left as it was.
                if (icons.isEmpty() && ruleViewHolder.model.rule.appCondition.type == 0) {
                    ruleViewHolder.expanded = false;
                    ruleViewHolder.notifyPropertyChanged(369);
                    break;
                }
                break;

            case 17:
                ((RuleEditPage) this.target).checkChanged();
                break;

            case 18:
                Context hostActivity = (Activity) target;
                Throwable error = (Throwable) value;
                int defaultValue = LinkHandler.defaultValue;
                CrashReporter.reportError(error);
                // The error is reported, then a failure toast is shown on the host activity; the
                // activity stays open.
                ToastUtils.showToastText(hostActivity, hostActivity.getString(R.string.toast_failure_launch_alipay));
                break;

            default:
                final StatusEntry entry = (StatusEntry) value;
                final BillingManager billingManager2 = (BillingManager) target;
                // A successful status clears the failure count both in memory and in the persisted
                // int.
                billingManager2.failureCount = 0;
                BillingPrefs prefs2 = BillingPrefs.instance;
                prefs2.preferences.putInt(MiscUtils.formatLong(-2425858822505L), 0);

                long entryRemainDuration = entry.remainDuration;
                // The remaining duration and purchase timestamp go to the two keys kind 11 adds
                // together: timestamp 1,000 and duration 5,000 make its purchase end 6,000.
                prefs2.preferences.putLong(MiscUtils.formatLong(-2228290326889L), entryRemainDuration);
                long entryPurchaseTimestamp = entry.purchaseTimestamp;
                prefs2.preferences.putLong(MiscUtils.formatLong(-2168160784745L), entryPurchaseTimestamp);

                StatusEntry.Config entryConfig = entry.config;
                // A null config removes a stored key; otherwise the config is stored as JSON.
                if (entryConfig == null) {
                    prefs2.preferences.remove(MiscUtils.formatLong(-2516053135721L));
                } else {
                    prefs2.preferences.putString(MiscUtils.formatLong(-2546117906793L), JsonSerializer.serialize(entryConfig));
                }
                // When the entry marks the order as deleted, the saved status is reset to 0 and
                // the token to null before anyone is notified.
                if (entry.deleteOrder) {
                    billingManager2.saveStatus(0);
                    billingManager2.saveToken(null);
                }
                // The entry is emitted last, so subscribers see prefs and saved status already
                // updated.
                billingManager2.purchaseSubject.onNext(entry);
                break;
        }
    }
}
