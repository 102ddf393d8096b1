/*
 * Drives the notification detail screen. It holds a NotificationRecord plus the live
 * StatusBarNotification that matches it, and derives bindable labels, flags and listeners from
 * both. It fires property-change notifications for the bound layout. onSpamItemChanged is the
 * entry point: it takes a record, fills the fields, starts loadNotificationStatus and marks the
 * notification as shown. initScope subscribes to tracker changes, debounced by 600 ms, so each
 * burst of changes reloads the live status until Destroy. The package's small listener classes
 * each take this presenter and a type, and act on its record, context and statusBarNotification.
 */
package app.lormevia;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.service.notification.StatusBarNotification;
import android.text.format.DateUtils;
import android.util.Pair;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.mirotra.base.util.BuildUtil;
import com.mirotra.base.util.IntentLauncher;
import com.mirotra.base.util.TimeUtil;
import com.mirotra.base.util.UserHandles;
import com.mirotra.nq.R;

import java.util.Collection;
import java.util.stream.Collectors;
import java.util.stream.IntStream;
import java.util.stream.Stream;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.notify2.SpanUtils;
import app.notify2.ThemeCache;
import androidx.collection.LruCache;
import app.callback.ArrayFactory;
import app.callback.CallbackAdapter;
import app.callback.ExtractorFunction;
import app.notification3.ConditionPredicate;
import app.errors.ErrorHandler;
import app.screens.ErrorLogger;
import app.events.DelayedActions;
import filter.ExcludedPackages;
import app.filters.RuleRecord;
import app.branovel.ActionDispatcher;
import app.oblanex.AppLabelUtils;
import app.launcher.actions.FilterRuleEditActivity;
import app.lifecycle.LifecycleEvent;
import app.lifecycle.ManagedComponent;
import app.binding.ThrowableConsumer;
import app.notification.NotificationCache;
import app.notification.NotificationRuleStore;
import app.notification.NotificationTracker;
import app.notification.PackageListStore;
import app.notification.RuleManager;
import app.notifications.ConsumerTask;
import app.notifications.NotificationSnoozer;
import app.notify.hint.ActionHints;
import app.notify.hint.ActionUtils;
import app.pkg.PackageUser;
import com.uber.autodispose.MaybeSubscribeProxy;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.SingleSubscribeProxy;
import app.reactive.schedulers.SchedulerProvider;
import io.reactivex.subjects.PublishSubject;
import app.notification5.NotificationRecord;
import app.notification5.Rule;
import app.notification4.NotificationShownHelper;
import androidx.core.app.ActivityOptionsCompat;
import app.ui.FilterPredicate;
import app.view.BaseActivity;

public final class NotificationDetailPresenter extends ManagedComponent implements SpamListener {
    /**
     * Settings action for an app's notification page. hasAppSettings checks that it resolves, and
     * the settings listener launches it.
     */
    public static final String ACTION_APP_NOTIFICATION_SETTINGS;
    /**
     * Extra key that carries the package name for that action. The static initializer picks it by
     * SDK level.
     */
    public static final String packageExtraKey;
    /**
     * Each listener pairs a class with a type that selects its branch, so one class serves several
     * buttons. The listeners read record and statusBarNotification when clicked, so a record must
     * be set before any click.
     */
    public DetailClickListener ruleClickListener = new DetailClickListener(this, 1);
    public DismissClickListener dismissClickListener = new DismissClickListener(this, 0);
    public MenuClickListener2 createRuleClickListener = new MenuClickListener2(this, 0);
    public ActionClickListener excludeClickListener = new ActionClickListener(this, 1);
    public DetailClickListener notificationSettingsClickListener = new DetailClickListener(this, 2);
    public DismissClickListener debugClickListener = new DismissClickListener(this, 1);
    public MenuClickListener2 shareClickListener = new MenuClickListener2(this, 1);
    public ActionClickListener moreClickListener = new ActionClickListener(this, 3);
    public DetailClickListener filterClickListener = new DetailClickListener(this, 0);
    public DetailLongClickListener packageNameLongClickListener = new DetailLongClickListener(this, 0);
    /**
     * The channel row reuses the notification-settings listener, so tapping it opens the same
     * settings page, pointed at the channel.
     */
    public DetailClickListener channelClickListener = this.notificationSettingsClickListener;
    public ChannelLongClickListener channelLongClickListener = new ChannelLongClickListener(this, 0);
    public final ActionClickListener openAppClickListener = new ActionClickListener(this, 0);
    public ActionClickListener restoreClickListener = new ActionClickListener(this, 2);
    /**
     * One entry per action of the live notification, built in StatusChangeConsumer. It is null
     * when no live notification was found.
     */
    public ActionItem[] actionItems;
    public String actionLabel;
    public Drawable actionIcon;
    public String actionsDescription;
    public Drawable appIcon;
    public boolean excluded;
    public boolean canDismiss;
    public boolean canRestore;
    public String channelName;
    public String channelTitle;
    public String channelId;
    public String appLabel;
    public boolean dismissed;
    public boolean hasRules;
    public boolean hasAppSettings;
    public boolean hasNotification;
    public boolean hasActions;
    public boolean hasStatus;
    public RuleRecord ruleRecord;
    /**
     * The record being shown. Almost every method and listener reads it, so onSpamItemChanged has
     * to run before any of them.
     */
    public NotificationRecord record;
    public String summary;
    /**
     * The notification still posted for this record, or null. Every status lookup replaces it.
     */
    public StatusBarNotification statusBarNotification;
    public String title;
    public String packageName;
    public String statusTitle;
    /**
     * Always the inverse of hasActions, and set alongside it in onSpamItemChanged.
     */
    public boolean noActions;

    public NotificationDetailPresenter(BaseActivity activity) {
        super(activity);
    }

    /**
     * Resolves the item picked in the popup from showRuleMenu; the hint row is ignored. Otherwise
     * it takes a rule that FilterPredicate type 2 accepts for the item, or the default rule when
     * none is accepted. It adds the record's texts to that rule and opens its editor.
     */
    public static void onRuleMenuItemSelected(NotificationDetailPresenter presenter, Rule[] rules, Rule defaultRule, View view, MenuItem item) {
        // -66036 is the informational entry for rules that can't be merged
        if (item.getItemId() != -66036) {
            Rule selectedRule = (Rule) Stream.of(rules).filter(new FilterPredicate(2, item)).findAny().orElse(defaultRule);
            ActionUtils.addNotificationTexts(selectedRule, presenter.record);
            presenter.openRuleEditor(view, selectedRule);
        }
    }

    /**
     * Appends the record's package-user to PackageListStore's list, then closes the screen.
     * distinct drops duplicates by equals, so running this twice for the same app leaves one
     * entry.
     */
    public static void mergeRulesAndFinish(NotificationDetailPresenter presenter, BaseActivity activity) {
        PackageListStore packageListStore = PackageListStore.INSTANCE;
        packageListStore.setList(activity, (List) Stream.concat(packageListStore.getList().stream(), Stream.of(presenter.record.getEffectiveAppUID()))
                .distinct().collect(Collectors.toList()));
        presenter.getContext().finish();
    }

    /**
     * Builds a default rule from the record and loads the existing rules together with a count.
     * With no existing rules, the editor opens straight on the default rule. Otherwise a popup
     * shows a new-rule entry, then the entries ConsumerTask type 2 adds for each rule, then a hint
     * row when the count is positive. Example: three rules and a count of 2 give the new-rule row,
     * the rows for the three rules, and a hint naming 2.
     */
    public static void showRuleMenu(NotificationDetailPresenter presenter, View view) {
        Rule defaultRule = ActionUtils.buildActionFromNotification(presenter.record);
        Pair pair = ActionUtils.loadActionsAndCount();
        Rule[] rules = (Rule[]) pair.first;
        int intValue = (Integer) pair.second;
        if (rules.length == 0) {
            presenter.openRuleEditor(view, defaultRule);
            return;
        }
        PopupMenu popupMenu = new PopupMenu(view.getContext(), view);
        // The new-rule entry uses the default rule's id as its item id.
        popupMenu.getMenu().add(0, defaultRule.id, 0, view.getContext().getString(R.string.option_new_rule));
        Stream.of(rules).forEach(new ConsumerTask(2, popupMenu, view));
        if (intValue > 0) {
            popupMenu.getMenu().add(0, -66036, 0,
                    SpanUtils.hintText(view.getContext(), view.getContext().getString(R.string.option_cant_merged, Integer.valueOf(intValue))));
        }
        popupMenu.setOnMenuItemClickListener(new MenuClickListener(presenter, rules, defaultRule, view));
        popupMenu.show();
    }

    /**
     * Builds the summary as lines joined by newlines. The lines are post statistics taken from the
     * rule store cache for the same key, then a dismissal line. It ends by notifying property id
     * 329 once summary is set.
     */
    public static void updateDescription(NotificationDetailPresenter presenter) {
        BaseActivity activity = presenter.getContext();
        ArrayList items = new ArrayList();
        List<NotificationRecord> postRecords = NotificationRuleStore.INSTANCE.getCache().findByKey(presenter.record.key);
        int postTimes = postRecords.size();
        if (postTimes > 0) {
            // The cached list is read newest first: index 0 is treated as the last post, and the
            // final index as the first.
            NotificationRecord last_record = postRecords.get(0);
            NotificationRecord first_record = postRecords.get(postTimes - 1);
            // Example: a single post gives only the first-posted line. Seven posts give a count of
            // "7" plus first and last lines. From 50 posts up, the "many" string replaces the
            // number.
            if (postTimes > 1) {
                items.add(activity.getString(R.string.nv_statis_detail_message_post_times,
                        postTimes < 50 ? String.valueOf(postTimes) : presenter.getContext().getString(R.string.many)));
            }
            items.add(activity.getString(R.string.nv_statis_detail_message_first_posted,
                    TimeUtil.formatDateTime(activity, first_record.postTime)));
            // This is a reference comparison, so with a single post the last-posted line is
            // skipped.
            if (last_record != first_record) {
                items.add(activity.getString(R.string.nv_statis_detail_message_last_posted,
                        TimeUtil.formatDateTime(activity, last_record.postTime)));
            }
        }
        long dismiss_time = presenter.record.dismissTime;
        // A dismiss time of -1 means the record was not dismissed, the same test that picks the
        // ongoing title. Reason 9998 also suppresses the dismissal line.
        if (dismiss_time != -1 && presenter.record.dismissReason != 9998) {
            CharSequence relative_date_string = DateUtils.getRelativeTimeSpanString(dismiss_time);
            int[] filter_rule_ids = presenter.record.filterRuleIds;
            String description;
            int rule_count = filter_rule_ids.length;
            // When rule ids exist, RuleIdMapper type 1 looks up their names and joins them with
            // commas. The plural form follows the number of ids: two ids give two names and the
            // form for 2.
            if (rule_count > 0) {
                String rule_dismissed_by = (String) IntStream.of(filter_rule_ids)
                        .mapToObj(new RuleIdMapper(1, presenter))
                        .collect(Collectors.joining(", "));
                description = activity.getResources()
                        .getQuantityString(R.plurals.description_dismissed_by_rule, rule_count, rule_dismissed_by, relative_date_string);
            } else {
                // Without rule ids, the reason code picks the sentence, and codes outside 1 to 11
                // fall to the generic one. Each sentence carries the relative time of the
                // dismissal.
                switch (presenter.record.dismissReason) {
                    case 1: {
                        description = activity.getString(R.string.description_reason_click, relative_date_string);
                        break;
                    }
                    case 2: {
                        description = activity.getString(R.string.description_reason_cancel, relative_date_string);
                        break;
                    }
                    case 3: {
                        description = activity.getString(R.string.description_reason_cancel_all, relative_date_string);
                        break;
                    }
                    case 4: {
                        description = activity.getString(R.string.description_reason_error, relative_date_string);
                        break;
                    }
                    case 5: {
                        description = activity.getString(R.string.description_reason_package_changed, relative_date_string);
                        break;
                    }
                    case 6: {
                        description = activity.getString(R.string.description_reason_user_stopped, relative_date_string);
                        break;
                    }
                    case 7: {
                        description = activity.getString(R.string.description_reason_package_banned, relative_date_string);
                        break;
                    }
                    case 8: {
                        description = activity.getString(R.string.description_reason_app_cancel, relative_date_string);
                        break;
                    }
                    case 9: {
                        description = activity.getString(R.string.description_reason_app_cancel_all, relative_date_string);
                        break;
                    }
                    case 10: {
                        description = activity.getString(R.string.description_reason_listener_cancel, relative_date_string);
                        break;
                    }
                    case 11: {
                        description = activity.getString(R.string.description_reason_listener_cancel_all, relative_date_string);
                        break;
                    }
                    default: {
                        description = activity.getString(R.string.description_reason_others, relative_date_string);
                        break;
                    }
                }
            }
            items.add(description);
        }
        presenter.summary = (String) items.stream().collect(Collectors.joining("\n"));
        presenter.notifyPropertyChanged(329);
    }

    /**
     * The package-user the record is attributed to. The icon, package name, settings check and
     * exclusion check all use it.
     */
    public final PackageUser getStatusInfo() {
        return this.record.getEffectiveAppUID();
    }

    /**
     * Snoozes the record's notification by key on the IO scheduler, and does nothing below API 26.
     * CallbackConsumer type 0 gets the result together with the key, and ErrorHandler type 4 gets
     * errors. The subscription ends at Destroy.
     */
    public final void reloadStatusRecord() {
        if (BuildUtil.isSdkBelow(26)) return;
        String statusKey = this.record.key;
        BaseActivity context = this.context;
        ((SingleSubscribeProxy) NotificationSnoozer.snoozeWithResult(context, statusKey).subscribeOn(SchedulerProvider.IO).as(this.untilState(LifecycleEvent.Destroy))).subscribe(new CallbackConsumer(0, this, statusKey), new ErrorHandler(4, this, context));
    }

    /**
     * Opens the filter rule editor for the rule with a scale-up animation from the container's
     * parent, then closes this screen.
     */
    public final void openRuleEditor(View container, Rule rule) {
        View parent = (View) container.getParent();
        ActivityOptionsCompat transitionBuilder = ActivityOptionsCompat.makeScaleUpAnimation(parent, 0, 0, parent.getWidth(), parent.getHeight());
        FilterRuleEditActivity.startFilterRuleEdit(this.context, rule, true, transitionBuilder.toBundle());
        this.context.finish();
    }

    /**
     * Looks up the live notification for the record's key and post time in NotificationCache.
     * StatusChangeConsumer type 1 applies the result, and ThrowableConsumer type 18 takes errors.
     * Unlike the other subscriptions, this one ends at DestroyView. onSpamItemChanged calls it,
     * and so does every debounced tracker change.
     */
    public final void loadNotificationStatus() {
        LruCache<String, StatusBarNotification> cache = NotificationCache.activeCache;
        BaseActivity ctx = this.context;
        String key = this.record.key;
        long postTime = this.record.postTime;
        ((MaybeSubscribeProxy) NotificationCache.queryNotification(ctx, key, postTime).as(this.untilState(LifecycleEvent.DestroyView)))
                .subscribe(new StatusChangeConsumer(this, 1), new ThrowableConsumer(18));
    }

    @Override
    public final void initScope() {
        super.initScope();
        PublishSubject statusChangeEvent = NotificationTracker.INSTANCE.cache.changes;
        ((ObservableSubscribeProxy) statusChangeEvent.debounce(600L, TimeUnit.MILLISECONDS).as(this.untilState(LifecycleEvent.Destroy)))
                .subscribe(new ResultConsumer(this, 0), new ErrorLogger(16));
    }

    @Override
    public final void onSpamItemChanged(NotificationRecord record) {
        this.record = record;
        ThemeCache.DrawableFloatPair iconInfo = ThemeCache.createScaledIcon(this.getContext(), this.getStatusInfo());
        this.appIcon = (Drawable) iconInfo.first;
        ((Float) iconInfo.second).floatValue();
        this.actionLabel = getContext().getString(R.string.btn_open_app, AppLabelUtils.getLaunchLabel(getContext(), this.record));
        this.appLabel = AppLabelUtils.getAppLabel(getContext(), this.record);
        this.title = getContext().getString(R.string.nv_app_detail_title, this.appLabel);
        this.packageName = this.getStatusInfo().packageName;
        this.channelTitle = getContext().getString(R.string.nv_channel_title);

        this.channelId = this.record.channel;
        // A dismiss time of -1 picks the ongoing title, and canDismiss below uses the same test.
        this.statusTitle = this.record.dismissTime == -1 ? this.context.getString(R.string.nv_status_detail_title_ongoing)
                : this.context.getString(R.string.nv_status_detail_title_dismissed);
        this.excluded = ExcludedPackages.isExcluded(this.record.getEffectiveAppUID());

        // Turns the record's filter rule ids into the rules that dismissed it. Ids of -1 are
        // skipped, and each remaining id is looked up through RuleManager by RuleIdMapper type 0.
        // ConditionPredicate 12 and ExtractorFunction 17 then reduce the lookups to a Rule array.
        Rule[] rules = (Rule[]) IntStream.of(this.record.filterRuleIds)
                .filter(new NotNegativeOneIntPredicate())
                .mapToObj(new RuleIdMapper(0, RuleManager.INSTANCE))
                .filter(new ConditionPredicate(12))
                .map(new ExtractorFunction(17))
                .toArray(new ArrayFactory(12));
        this.hasActions = rules.length > 0;
        if (this.hasActions) {
            this.actionsDescription = ActionHints.getButtonText(this.getContext(), rules);
            DateUtils.getRelativeTimeSpanString(this.record.dismissTime);
            this.actionIcon = ActionHints.getActionIcon(this.getContext(), rules);
        }
        this.noActions = !this.hasActions;

        // App settings are offered only when the notification belongs to the current user and some
        // activity resolves the settings action.
        this.hasAppSettings = UserHandles.isCurrentUser(this.getContext(), this.getStatusInfo().user) &&
                IntentLauncher.canResolveActivity(this.getContext(), new Intent(ACTION_APP_NOTIFICATION_SETTINGS));
        // Example: an undismissed record flagged ongoing gives false on API 25 and true on API 26
        // and up. A dismissed record always gives false.
        this.canDismiss = this.record.dismissTime == -1 && (BuildUtil.isSdkAtLeast(26) || !this.record.isOnGoing);
        // The lookup is asynchronous, so hasNotification, canRestore and actionItems keep their
        // old values until it returns.
        this.loadNotificationStatus();
        // CallbackAdapter 9 and ActionDispatcher 13 are handed to DelayedActions on the main
        // scheduler rather than run inline, one before and one after notifyChange.
        DelayedActions.runOn(new CallbackAdapter(9, this), SchedulerProvider.main());
        this.notifyChange();
        DelayedActions.runOn(new ActionDispatcher(13, this), SchedulerProvider.main());
        // Marks only this record's key as shown.
        NotificationShownHelper.setNotificationsShown((BaseActivity) this.requireContext(), new String[]{this.record.key});
    }

    @Override
    public final int getLayoutId() {
        return 134;
    }

    static {
        BuildUtil.isSdkAbove(26);
        ACTION_APP_NOTIFICATION_SETTINGS = "android.settings.APP_NOTIFICATION_SETTINGS";
        // API 26 and up use the public package extra; older releases use "app_package".
        packageExtraKey = BuildUtil.isSdkAtLeast(26) ? "android.provider.extra.APP_PACKAGE" : "app_package";
    }

    /**
     * Label and click listener for one action button of the live notification. The items in
     * actionItems are of this kind.
     */
    public static final class ActionItem {
        public CharSequence label;
        public View.OnClickListener listener;

        public ActionItem(CharSequence charSequence, NotificationActionClickListener onClickListener) {
            this.label = charSequence;
            this.listener = onClickListener;
        }
    }

    /**
     * The open-app row's listener as the canceled-notification dialog replays it
     * (ButtonClickListener type 0: its button carries actionLabel, "open app").
     */
    public final ActionClickListener rowMenuListener = this.openAppClickListener;
    /*
     * Read by the notification version cards. collapsed (BR 142, NotificationItemBinding2:
     * true hides the version count): nothing in the decompiled code sets or notifies it, so it
     * stays false and the count shows. contentClickListener (BR 238, NotificationVersionBinding:
     * the click on the first version's content) = createRuleClickListener, the create-rule menu
     * anchored at the clicked view (?). headerClickListener (BR 247: the version title with the
     * help icon): its handler is not in the decompiled code, so the title has no click listener.
     */
    public boolean collapsed;
    public final MenuClickListener2 contentClickListener = this.createRuleClickListener;
    public View.OnClickListener headerClickListener;
}
