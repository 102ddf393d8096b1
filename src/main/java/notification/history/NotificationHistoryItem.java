/*
 * List row for one recorded notification. The constructor derives the display title and text with
 * fallbacks and computes a two-hour time bucket as the stable id. It also subscribes a 30-second
 * interval, merged with an immediate tick, that runs until destroy and feeds ActionDispatcher kind
 * 14. onBind resets the swipe, loads icons and rule hints on an I/O thread through bindResources
 * while no icon is loaded, decides the divider from the previous row and refreshes the relative
 * time texts. Drag callbacks reach the RecyclerScreen and MuteStatusPage components through
 * findComponent. attachNotification decides whether the live notification can be swiped.
 */
package notification.history;

import app.lifecycle.ComponentHost;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;
import android.text.format.DateUtils;

import androidx.appcompat.widget.t0_2;
import androidx.databinding.ViewDataBinding;

import app.animation.Tween;
import app.oblanex.AppLabelUtils;
import app.callback.ActionDispatcher;
import app.callback.CallbackConsumer;
import app.callback.ExtractorFunction;
import app.callback.ValueFunction;
import app.chartdata.FunctionAdapter;
import app.chartdata.MenuClickListener;
import app.chartdata.MuteStatusPage;
import app.chartdata.NotificationFilterViewModel;
import app.chartdata.RecyclerScreen;
import app.chartdata.ScrollBarFragment;
import app.events.EventTracker;
import app.filter.ActionNameExtractor;
import app.lifecycle.ActionConsumer;
import app.lifecycle.CastFunction;
import app.lifecycle.InstanceOfPredicate;
import app.lifecycle.LifecycleConsumer;
import app.lifecycle.LifecycleEvent;
import app.lifecycle.StateConsumer;
import app.lifecycle.TypeCastFunction;
import app.lifecycle.TypeFilterPredicate;
import app.listeners.SettingsClickListener;
import app.screens.ErrorLogger;
import app.lormevia.ChannelLongClickListener;
import app.model.ContentBinder;
import app.notification.IntKeyExtractor;
import app.notification.NotificationRuleStore;
import app.notification.RuleManager;
import app.notification5.NotificationRecord;
import app.notification5.Rule;
import app.notify.hint.ActionHints;
import app.notify2.NotificationPredicate;
import app.notify2.ThemeCache;
import app.picker.MappingFunction;
import app.pkg.PackageUser;
import app.ui.BaseListItem;
import app.ui.SwipeTouchCallback;
import app.ui.binding.OverflowMenuBinding;
import app.view.SwitchConsumer;

import com.mirotra.base.util.BuildUtil;
import com.mirotra.base.util.StringUtils;
import com.mirotra.base.util.SwitchPredicate;
import com.mirotra.nq.R;

import filter.ExcludedPackages;

import java.util.stream.Collectors;
import java.util.stream.IntStream;
import java.util.stream.Stream;

import palette.ColorScheme2;

import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class NotificationHistoryItem extends BaseListItem implements SwipeTouchCallback.DragCallbacks, NotificationItem, timeline.TimedItem {

    public final NotificationRecord notification;
    /**
     * Selection state. matchesItem compares it, and setDragging sets it to true when a drag
     * begins.
     */
    public final androidx.databinding.ObservableBoolean checked = new androidx.databinding.ObservableBoolean(false);
    /**
     * The last drag offset; setSwipeOffset stores it and turns it into tween progress.
     */
    public float swipeOffset = 0;
    /**
     * True only after attachNotification accepts a live notification.
     */
    public boolean swiping = false;
    public boolean dismissed = false;
    /**
     * Each listener holds this item and a kind number; the listener class chooses its behaviour
     * from that number.
     */
    public final NotificationClickListener onSwipeListener = new NotificationClickListener(this, 0);
    public final NotificationLongClickListener onDismissListener = new NotificationLongClickListener(this, 0);
    public final NotificationActionListener onRestoreListener = new NotificationActionListener(this, 1);
    public final ChannelLongClickListener channelLongClickListener = new ChannelLongClickListener(this, 1);
    public final MenuClickListener onStateListener = new MenuClickListener(2);
    public final NotificationLongClickListener onPressListener = new NotificationLongClickListener(this, 1);
    public final NotificationActionListener onLongPressListener = new NotificationActionListener(this, 2);
    public String summary;
    public String title;
    public CharSequence postTimeText;
    public CharSequence dismissTimeText;
    public CharSequence text;
    public Drawable appIcon;
    public StatusBarNotification statusBarNotification;
    public Drawable iconDrawable;
    public float iconSize;
    public String importanceLabel;
    public app.listeners.MenuClickListener onBindListener = new app.listeners.MenuClickListener(7, this);
    public SettingsClickListener onCloseListener = new SettingsClickListener(12, this);
    public NotificationClickListener onOpenListener = new NotificationClickListener(this, 1);
    public NotificationActionListener onScrollListener = new NotificationActionListener(this, 0);
    public ColorScheme2 colorScheme;
    /**
     * Set in bindResources: -1 for excluded packages, otherwise a count from the rule store cache
     * for the notification key.
     */
    public int ruleId;
    public boolean showDivider;
    /**
     * Example: raw offset 3,600,000 and postTime 10,800,000 give 14,400,000 / 3,600,000 = 4, then
     * 4 / 2 = 2. getTime returns the same 2.
     */
    public long stableId;

    public NotificationHistoryItem(ComponentHost itemHost, NotificationRecord notificationRecord) {
        super(itemHost);
        this.notification = notificationRecord;
        this.summary = "";

        // joinNonEmpty returns null when nothing survives, so title may be null from here on.
        this.title = NotificationHistoryItem.joinNonEmpty(notificationRecord.title);

        // Text and subText are joined on separate lines, and an identical second value is dropped.
        this.text = NotificationHistoryItem.joinNonEmpty(notificationRecord.text, notificationRecord.subText);

        this.colorScheme = ThemeCache.themeColors(itemHost.getContext());

        // Fallback chain: text, then bigText, then the title. When the title is used it moves into
        // text and title is cleared so it is not shown twice. When the title is also blank, a
        // placeholder string is used. Example: blank text and bigText with title "Hi" give text
        // "Hi" and a null title.
        if (StringUtils.isNullOrBlankText(text)) text = notificationRecord.bigText;
        if (StringUtils.isNullOrBlankText(text)) if (StringUtils.isNullOrBlankText(title)) {
            text = itemHost.getContext().getText(R.string.nv_hint_empty);
        } else {
            text = title;
            title = null;
        }

        // two-hour bucket of the post time in local time
        stableId = (notificationRecord.postTime + (long) (TimeZone.getDefault().getRawOffset())) / (60 * 60 * 1000) / 2;
        // The names other classes read: the record's post time (RecyclerScreen) and the share
        // subject (SettingsClickListener kind 12), the title as finally set above.
        postTime = notificationRecord.postTime;
        // Assigned after the fallback above, so subject is null whenever the title was moved into
        // text.
        subject = title;

        ((com.uber.autodispose.ObservableSubscribeProxy) io.reactivex.Observable.interval(30L, 30L, TimeUnit.SECONDS, io.reactivex.schedulers.Schedulers.computation())
                .mergeWith(io.reactivex.Observable.just(0L))
                .as(bindUntilEvent(LifecycleEvent.Destroy)))
                .subscribe(new ActionDispatcher(14, this), new CallbackConsumer(25));
    }

    /**
     * Streams the inputs through two filters and a map, removes exact duplicates while keeping the
     * first occurrence in order, and joins the rest with newlines. Example: ("a", "a", "b") yields
     * "a\nb" if every stage passes the values. A result that is empty after trimming becomes null.
     */
    public static String joinNonEmpty(String... texts) {
        String s = ((String) Stream.of(texts)
                .filter(new app.notify2.NotificationFilter(16))
                .map(new ValueFunction(27))
                .filter(new NotificationPredicate(27))
                .distinct()
                .collect(
                        Collectors.joining("\n")
                )).trim();
        return TextUtils.isEmpty(s) ? null : s;
    }

    /**
     * Runs on the I/O scheduler from onBind. It fills the summary, the hint label and icon, ruleId
     * and the scaled icon before bindIcon. That order matters because bindIcon, and the
     * PictureNotificationItem override, read iconDrawable. One notifyChanged at the end publishes
     * every field together.
     */
    public static void bindResources(NotificationHistoryItem item, Context context) {
        item.summary = AppLabelUtils.buildSummary(context, item.notification);

        PackageUser appUID = item.getCategory();

        // Takes the smallest action code among the notification's rules that pass the pipeline.
        // Example: codes 3 and 1 give 1. With no rules, Integer.MIN_VALUE is passed to
        // ActionHints.
        int action = IntStream.of(item.notification.filterRuleIds).mapToObj(RuleManager.INSTANCE::findRule)
                .filter(new SwitchPredicate(12))
                .map(new ActionNameExtractor(1))
                .flatMap(new ValueFunction(26))
                .mapToInt(new IntKeyExtractor(3))
                .min()
                .orElse(
                        Integer.MIN_VALUE
                );

        item.importanceLabel = String.valueOf(ActionHints.buildHintSpan(context, action));
        item.appIcon = ActionHints.getIconForCode(context, action);
        item.ruleId = ExcludedPackages.isExcluded(item.notification.getEffectiveAppUID())
                ? -1
                : NotificationRuleStore.INSTANCE.getCache().getCount(item.notification.key);
        // The pair's first value must be a Drawable and the second a Float, or these casts throw.
        androidx.core.util.Pair scaledIcon = ThemeCache.createScaledIcon(context, appUID);
        item.iconDrawable = (Drawable) scaledIcon.first;
        item.iconSize = (Float) scaledIcon.second;
        item.bindIcon( context );

        item.notifyChanged();
    }

    /**
     * Returns true only when a NotificationFilterViewModel component exists and some rule from
     * filterRuleIds survives the chain. findAny leaves the choice open when several rules survive,
     * and exactly one rule is added.
     */
    public static boolean attachFilterRule(NotificationHistoryItem item) {
        NotificationFilterViewModel vm = (NotificationFilterViewModel) item.findComponent(NotificationFilterViewModel.class).orElse(null);
        if (vm != null) {
            Rule rule = (Rule) t0_2.i(26, IntStream.of(item.notification.filterRuleIds)
                    .mapToObj(RuleManager.INSTANCE::findRule))
                    .map(new FunctionAdapter(4))
                    .findAny()
                    .orElse(null);
            if (rule != null) {
                vm.addRule(rule);
                return true;
            }
        }
        return false;
    }

    /**
     * Returns null while unbound. The cast throws if the binding is not an OverflowMenuBinding;
     * PictureNotificationItem overrides this method.
     */
    public androidx.databinding.ViewStubProxy getBindingModel() {
        ViewDataBinding dataBinding = this.binding;
        OverflowMenuBinding menuBinding = (OverflowMenuBinding) (dataBinding == null ? null : dataBinding);
        return menuBinding != null ? menuBinding.viewStub : null;
    }

    public final NotificationRecord getNotification() {
        return this.notification;
    }

    public final PackageUser getCategory() {
        return this.notification.getEffectiveAppUID();
    }

    @Override
    public final int getAdapterPosition() {
        // Returns 0 when a MuteStatusPage component exists and passes NotificationFilter kind 0.
        // Otherwise the result is 16 or 48, from ScrollBarFragment's mapped boolean, which
        // defaults to false and so gives 48.
        if (findComponent(MuteStatusPage.class).filter(new NotificationFilter(
                this, 0
        )).isPresent())
            return 0;
        return ((Boolean) (findComponent(ScrollBarFragment.class).map(new FunctionAdapter(3))).orElse(false)).booleanValue() ? 16 : 48;
    }

    public final void updateTimeTexts() {
        postTimeText = DateUtils.getRelativeTimeSpanString(notification.postTime);
        notifyPropertyChanged(278);
        // Sentinels: dismissReason 9999 gives empty text, and dismissTime -1 gives the "showing"
        // string. Any other dismissTime is shown as a relative time.
        CharSequence relativeTimeSpanString = this.notification.dismissReason == 9999
                ? ("")
                : this.notification.dismissTime == -1 ? t0_2.a(this).getString(R.string.status_showing) : DateUtils.getRelativeTimeSpanString(this.notification.dismissTime);
        dismissTimeText = relativeTimeSpanString;
        notifyPropertyChanged(86);
    }

    /**
     * Intentionally empty; drag cleanup happens in setDragging and resetSwipe.
     */
    @Override
    public final void onDragEnd() {

    }

    public final long getStableId() {
        return stableId;
    }

    @Override
    public final void onDragStarted() {
        findComponent(RecyclerScreen.class).ifPresent(new StateConsumer(
                8
        ));
        findComponent(MuteStatusPage.class).ifPresent(new ActionConsumer(6));

        // Haptic feedback only on SDK 27 and later.
        if (BuildUtil.isSdkAtLeast(27)) getBinding().getRoot().performHapticFeedback(3);
    }

    @Override
    public final boolean isStableId() {
        return true;
    }

    @Override
    public final boolean matchesItem(BaseListItem other) {
        // Assumes the other row is a NotificationHistoryItem; any other type throws
        // ClassCastException. Rows match when their checked state is the same and either they
        // share an update timestamp other than -1 or their text and title are equal. Two -1
        // timestamps fall through to the text comparison.
        NotificationHistoryItem that = (NotificationHistoryItem) other;
        return this.checked.get() == that.checked.get() && ((that.notification.updateTimestamp == this.notification.updateTimestamp && this.notification.updateTimestamp != -1 )
                || (TextUtils.equals(that.text, this.text) && TextUtils.equals(that.title, this.title)));
    }

    @Override
    public final int getViewType() {
        // Hash of the key concatenated with the post time, so two different notifications can
        // collide.
        return (notification.key + notification.postTime).hashCode();
    }

    @Override
    public final void onDrag(float offset) {
        setSwipeOffset(offset, true);
    }

    @Override
    public final void onBind(ViewDataBinding binding, int position, boolean isNew) {
        // The offset is reset without executing pending bindings, because the bind pass applies
        // it.
        setSwipeOffset(0, false);

        // The background load runs only while no icon is set, so once bindResources finishes,
        // later binds skip it. The constant Maybe exists only to move work onto the I/O thread,
        // tracked under R.id.rv.
        if (iconDrawable == null) {
            Context context = binding.getRoot().getContext();
            Integer item = 0;
                    if (item == null) {
                        throw new NullPointerException("item is null");
                    }
                    ((com.uber.autodispose.MaybeSubscribeProxy) new io.reactivex.internal.operators.maybe.MaybeJust<>(item).observeOn(io.reactivex.schedulers.Schedulers.io())
                            .as( EventTracker.trackSingle( R.id.rv, this, true ) )
                    )
                    .subscribe(
                            v -> bindResources(this, context),
                            new ErrorLogger(2)
                    );
        }

        // The divider is shown when there is no previous history row, or when the chain applied to
        // the previous row's value evaluates false.
        showDivider = !((Boolean) (getPrevious().filter(
                new TypeFilterPredicate( NotificationHistoryItem.class, 2 )
        ).map(
                new TypeCastFunction( NotificationHistoryItem.class, 4 )
        ).map(
                new ValueFunction(25)
        )).map(new app.notify2.FunctionAdapter(3, this.notification.getEffectiveAppUID())).orElse(false)).booleanValue();
        if (!getNext().filter(
                new TypeFilterPredicate( MoreNotificationsItem.class, 3 )
        ).isPresent()) {
            ( (Boolean)( getNext().filter(
                            new InstanceOfPredicate( NotificationHistoryItem.class, 1 )
                    ).map(
                            new CastFunction( NotificationHistoryItem.class, 4 )
                    ).map(
                            new ExtractorFunction(23)
                    ) ).map( new MappingFunction(1, this.notification.getEffectiveAppUID()) ).orElse( false ) ).booleanValue();
        }

        // Runs on every bind, so recycled rows always show fresh relative times.
        updateTimeTexts();
    }

    @Override
    public int getSpanCount() {
        return R.layout.rv_notification_history;
    }

    @Override
    public final int getLayoutId() {
        return 370;
    }

    /**
     * Overridden by PictureNotificationItem; iconDrawable must already be set.
     */
    public void bindIcon( Context context ){
        colorScheme = ThemeCache.tintDrawable(context, iconDrawable);
    }

    @Override
    public final void setDragging(boolean dragging) {
        // Component notifications and the haptic feedback happen on both start and end. Only a
        // true argument also calls SwitchConsumer kind 11 and checks the row; false never unchecks
        // it.
        findComponent(RecyclerScreen.class).ifPresent(new StateConsumer(
                9
        ));
        findComponent(MuteStatusPage.class).ifPresent(new ActionConsumer(7));
        if (BuildUtil.isSdkAtLeast(27)) getBinding().getRoot().performHapticFeedback(7);

        if (dragging) {
            findComponent(RecyclerScreen.class).ifPresent(new SwitchConsumer(
                    11, this
            ));
            checked.set(true);
        }
    }

    /**
     * Progress is |offset / anchorPosition[0]|, for example -120 / 240 gives 0.5. Without an
     * anchor the method returns after storing and announcing the offset. The tween is keyed by
     * view type so that each row animates separately.
     */
    public final void setSwipeOffset(float offset, boolean animate) {
        swipeOffset = offset;
        notifyPropertyChanged(335);
        ContentBinder binder = t0_2.b( this );
        if (binder.anchorPosition == null) return;
        ((Tween) binder.defaultFactory.get(R.id.a_rv_item_swipe)).forKey(getViewType()).setProgress(Math.abs(offset / binder.anchorPosition[0]));
        if (animate) {
            // Only animated updates run pending bindings at once, so a drag is drawn within the
            // same frame.
            getBinding().executePendingBindings();
        }
    }

    public final void resetSwipe() {
        // Does nothing when no MuteStatusPage component is present.
        findComponent(MuteStatusPage.class).ifPresent(new LifecycleConsumer(
                10
        ));
    }

    static {
        BuildUtil.isSdkAbove(26);
        // The platform Settings action that opens one app's notification settings.
        ACTION_APP_NOTIFICATION_SETTINGS = "android.settings.APP_NOTIFICATION_SETTINGS";
    }

    /**
     * SETTINGS_ACTION is declared after the static block, so its initializer already sees this
     * value.
     */
    public final static String ACTION_APP_NOTIFICATION_SETTINGS;

    /** The row's id (NotificationItem): the notification's post time. */
    @Override
    public long getId() {
        // Unlike getStableId, this is the raw post time in milliseconds rather than a bucket.
        return notification.postTime;
    }
    /** Read (and unused) by the app.lifecycle consumers: an R8 class-init residue. */
    public static final String TAG = "NotificationHistoryItem";

    /** Static field read by app.chartdata.FunctionAdapter kind 3 as R8's class-init residue (value unused). */
    public static String KEY;

    /**
     * The live notification fetched for a long press (app.binding.ActionDispatcher kind 17's
     * body): swiping needs a notification, a positive dismiss time and SDK 26 or later, and
     * becoming swipeable clears a dismissed item.
     */
    public final void attachNotification(StatusBarNotification sbn) {
        statusBarNotification = sbn;
        swiping = sbn != null && statusBarNotification.getNotification() != null && notification.dismissTime > 0 && BuildUtil.isSdkAtLeast(26);
        notifyPropertyChanged(317);
        // dismissed is only cleared here; nothing in this method sets it.
        if (swiping && dismissed) {
            dismissed = false;
            notifyPropertyChanged(314);
        }
    }

    /** The names app.listeners.MenuClickListener kind 7 gives ACTION_APP_NOTIFICATION_SETTINGS and getCategory(). */
    public static final String SETTINGS_ACTION = ACTION_APP_NOTIFICATION_SETTINGS;

    public final PackageUser getApp() {
        // Alias of getCategory: the notification's effective app UID.
        return getCategory();
    }

    /** The row's swipe panel closes (app.listeners.MenuClickListener kind 7, after opening the app's notification settings). */
    public final void dismiss() {
        // Delegates to resetSwipe.
        resetSwipe();
    }

    /**
     * The swipe-revealed action bar's names (ActionsItemBinding), by its field types and BR bits:
     * the panel unsnoozes, settings opens the app's notification settings, open is the menu
     * listener, more opens the detail screen, restore resets the swipe (?).
     */
    public final NotificationClickListener onPanelClick = onOpenListener;
    /**
     * Instance fields initialise in declaration order, so these aliases hold the same instances as
     * the listener fields above rather than null.
     */
    public final SettingsClickListener onSettingsClick = onCloseListener;
    public final app.listeners.MenuClickListener onOpenClick = onBindListener;
    public final NotificationActionListener onMoreClick = onLongPressListener;
    public final NotificationActionListener onRestoreClick = onScrollListener;

    /**
     * postTime and subject are set in the constructor; subject follows the final title.
     */
    public long postTime;
    public CharSequence subject;

    /**
     * timeline.TimedItem: the two-hour window of the notification's post time, the number
     * ScrollTimerItem marks (TimeUtil.toUtcMillisOfTwoHours turns it back into the window start).
     * The history timeline reads it (NotificationTasks kind 3).
     */
    @Override
    public long getTime() {
        // floorDiv rounds down, while stableId uses truncating division. The two agree for
        // non-negative sums but differ below zero: a sum of -1 gives -1 here and 0 for stableId.
        return Math.floorDiv(notification.postTime + java.util.TimeZone.getDefault().getRawOffset(),
                2L * android.text.format.DateUtils.HOUR_IN_MILLIS);
    }
}
