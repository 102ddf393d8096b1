/*
 * Holds the notification-history filter state: selected apps, selected rules, and two
 * single-choice menus for dismiss reason and notification type. It keeps one shared isFilterEmpty
 * flag in step with all four. Other screens push choices in as Selection messages on a subject,
 * and matchesNotification applies the filters, in order, to each history item. onStart must run
 * before the chips and menus have titles, items and listeners. It looks up ScrollBarFragment and
 * MainTabsPage and requires both to be present. The public alias fields expose these same objects
 * under the names used by other bindings.
 */
package app.chartdata;

import android.content.Context;
import android.graphics.drawable.Drawable;
import app.binding2.Observables;
import app.binding2.RunnableOnChangeObserver;
import app.binding2.StringObservable;
import app.bindingutil.BindingUtils;
import app.callback.ExtractorFunction;
import app.codec.AppUtils;
import app.compat.ContextResources;
import app.events.RxUtils;
import app.events.SubjectRegistry;
import app.function.OneArgFunction;
import notification.history.NotificationHistoryItem;
import itemstate.ItemStateHolder;
import itemstate.ItemViewModel;
import itemstate.LabeledTabItem;
import app.lifecycle.LifecycleEvent;
import app.lifecycle.ManagedComponent;
import app.listeners.ActionClickListener;
import app.notification.SettingsReader;
import app.notification5.DayPredicate;
import app.notification5.NotificationRecord;
import app.notification5.Rule;
import app.notify2.BoundPredicate;
import app.pkg.PackageUser;
import app.result.UnitValue;
import app.scheduler.MainSchedulers;
import app.source.EventStream;
import app.stream.ScopedStream;
import app.ui.click.ClickActionHandler;
import app.util.LambdaBase;
import app.util.NullChecks;
import app.util.common.CommonUtils;
import app.view.BaseActivity;
import com.mirotra.base.util.HashedKey;
import com.mirotra.base.util.PackageUtil;
import com.mirotra.nq.R;
import java.util.Arrays;
import java.util.List;
import java.util.Collection;
import java.util.stream.IntStream;

public final class NotificationFilterViewModel extends ManagedComponent {
    /**
     * Apps to filter by. addUid refuses duplicates, and an empty list means every app passes.
     */
    public final androidx.databinding.ObservableArrayList selectedUids = new androidx.databinding.ObservableArrayList<>();
    /**
     * Holds RuleFilterKey wrappers, not Rule objects. The ALL_RULE key stands for "any rule" in
     * matchesNotification.
     */
    public final androidx.databinding.ObservableArrayList selectedRules = new androidx.databinding.ObservableArrayList<>();
    public final ItemStateHolder sortOption = new ItemStateHolder();
    public final ItemStateHolder searchAppsField = new ItemStateHolder();
    public final ItemStateHolder filtersField = new ItemStateHolder();
    /**
     * matchesNotification reads this menu's selectedIndexField as 0 (no filter) or as one of the
     * values 4, 8, 16 and 32 given to its items in onStart.
     */
    public final ItemViewModel actionFilter = new ItemViewModel(0, null, 3);
    /**
     * The selected value is 0 or one of the notification type flags 1, 2, 1024 and 32768, which
     * are tested against the notification's type bits.
     */
    public final ItemViewModel typeFilter = new ItemViewModel(0, null, 3);
    public final androidx.databinding.ObservableBoolean rulesMenuVisible = new androidx.databinding.ObservableBoolean();
    public final androidx.databinding.ObservableBoolean menuVisible = new androidx.databinding.ObservableBoolean();
    public final StringObservable filterSummary = new StringObservable();
    /**
     * True only when no app or rule is selected and both menus are at 0. It is the same object as
     * emptyFilter.
     */
    public final androidx.databinding.ObservableBoolean isFilterEmpty;

    public NotificationFilterViewModel(final BaseActivity baseActivity) {
        super(baseActivity);
        // One flag is shared by all four sources below, so a change to any of them recomputes
        // emptiness from the whole filter state.
        final androidx.databinding.ObservableBoolean isEmpty = new androidx.databinding.ObservableBoolean();
        final class UidsChanged extends LambdaBase implements OneArgFunction {
            UidsChanged() {
                super(1);
            }

            @Override
            public final Object call(final Object o) {
                // The changed list is only null-checked; the result comes from isNothingSelected
                // over all four filters, not just this list.
                NullChecks.checkParameter("it", (List) o);
                return isNothingSelected(NotificationFilterViewModel.this);
            }
        }
        final androidx.emoji2.text.f uidsUpdater = new androidx.emoji2.text.f(1, isEmpty, new UidsChanged(), this.selectedUids);
        uidsUpdater.run();
        this.selectedUids.addOnListChangedCallback(new RunnableOnChangeObserver(uidsUpdater, isEmpty));
        final class RulesChanged extends LambdaBase implements OneArgFunction {
            RulesChanged() {
                super(1);
            }

            @Override
            public final Object call(final Object o) {
                NullChecks.checkParameter("it", (List) o);
                return isNothingSelected(NotificationFilterViewModel.this);
            }
        }
        final androidx.emoji2.text.f rulesUpdater = new androidx.emoji2.text.f(1, isEmpty, new RulesChanged(), this.selectedRules);
        rulesUpdater.run();
        this.selectedRules.addOnListChangedCallback(new RunnableOnChangeObserver(rulesUpdater, isEmpty));
        final class ActionIndexChanged extends LambdaBase implements OneArgFunction {
            ActionIndexChanged() {
                super(1);
            }

            @Override
            public final Object call(final Object o) {
                ((Number) o).intValue();
                return isNothingSelected(NotificationFilterViewModel.this);
            }
        }
        // A change to either menu's index also re-runs isNothingSelected into the shared flag, so
        // picking a dismiss reason makes the filter non-empty.
        BindingUtils.mapIntTo(this.actionFilter.selectedIndexField, isEmpty, new ActionIndexChanged());
        final class TypeIndexChanged extends LambdaBase implements OneArgFunction {
            TypeIndexChanged() {
                super(1);
            }

            @Override
            public final Object call(final Object o) {
                ((Number) o).intValue();
                return isNothingSelected(NotificationFilterViewModel.this);
            }
        }
        BindingUtils.mapIntTo(this.typeFilter.selectedIndexField, isEmpty, new TypeIndexChanged());
        this.isFilterEmpty = isEmpty;
        this.emptyFilter = isEmpty;
    }

    /**
     * Copies the notification's filterRuleIds, streams them, and reports whether any id passes
     * DayPredicate built with n and 1.
     */
    public static boolean containsRuleId(final NotificationHistoryItem nhRv, final int n) {
        NullChecks.checkParameter("$nhRv", nhRv);
        final int[] original = nhRv.getNotification().filterRuleIds;
        return IntStream.of(Arrays.copyOf(original, original.length)).anyMatch(new DayPredicate(n, 1));
    }

    /**
     * For example, one selected app with both menus at 0 gives false; empty lists with both menus
     * at 0 give true.
     */
    public static final boolean isNothingSelected(final NotificationFilterViewModel notificationFilterViewModel) {
        return notificationFilterViewModel.selectedUids.isEmpty() && notificationFilterViewModel.selectedRules.isEmpty() && notificationFilterViewModel.actionFilter.selectedIndexField.get() == 0 && notificationFilterViewModel.typeFilter.selectedIndexField.get() == 0;
    }

    /**
     * Resets every filter to the state in which isNothingSelected is true; the list and index
     * observers then update isFilterEmpty.
     */
    public final void clearFilters() {
        this.selectedUids.clear();
        this.selectedRules.clear();
        this.actionFilter.selectedIndexField.set(0);
        this.typeFilter.selectedIndexField.set(0);
    }

    /**
     * Checks four gates in a fixed order (app, rule, dismiss reason, type) and returns true only
     * if all pass; an empty or zero gate lets everything through.
     */
    public final boolean matchesNotification(final NotificationHistoryItem nh) {
        NullChecks.checkParameter("nhRv", nh);
        final boolean empty = this.selectedUids.isEmpty();
        boolean matched = false;
        boolean b2;
        if (empty) {
            b2 = true;
        }
        else {
            final NotificationRecord record = nh.getNotification();
            b2 = this.selectedUids.stream().anyMatch(new FilterPredicate(0, record));
        }
        if (b2) {
            boolean ruleMatched;
            if (!this.selectedRules.isEmpty()) {
                // ALL_RULE matches any notification that some filter rule caught, that is, one
                // with at least one filterRuleId; a notification with none fails.
                if (!this.selectedRules.contains(RuleFilterKey.ALL_RULE)) {
                    // Otherwise, each selected key is mapped and tested against this item, and one
                    // hit is enough.
                    ruleMatched = this.selectedRules.stream().map(new ExtractorFunction(21)).anyMatch(new BoundPredicate(7, nh));
                }
                else {
                    final int[] filterRuleIds = nh.getNotification().filterRuleIds;
                    NullChecks.checkExpression("nhRv.model.filterRuleIds", filterRuleIds);
                    ruleMatched = filterRuleIds.length != 0;
                }
            }
            else {
                ruleMatched = true;
            }
            if (ruleMatched) {
                final int b3 = this.actionFilter.selectedIndexField.get();
                final NotificationRecord model = nh.notification;
                NullChecks.checkExpression("nhRv.model", model);
                final int dismissReason = model.dismissReason;
                boolean reasonMatched = true;
                if (b3 != 0) {
                    // dismiss reasons grouped under each action filter value
                    final Integer[] reasons;
                    // For example, action value 8 accepts dismiss reasons 2, 3, 7 and 12, so
                    // reason 7 matches and reason 1 does not. A nonzero value not listed here
                    // gives an empty array, so no notification passes.
                    if (b3 == 4) {
                        reasons = new Integer[]{1};
                    }
                    else if (b3 == 8) {
                        reasons = new Integer[]{2, 3, 7, 12};
                    }
                    else if (b3 == 16) {
                        reasons = new Integer[]{8, 9, 19};
                    }
                    else if (b3 == 32) {
                        reasons = new Integer[]{4, 5, 6, 13, 14, 15, 17, 18};
                    }
                    else {
                        reasons = new Integer[0];
                    }
                    reasonMatched = false;
                    for (final Integer reason : reasons) {
                        if (dismissReason == reason.intValue()) {
                            reasonMatched = true;
                            break;
                        }
                    }
                }
                if (reasonMatched) {
                    final int b4 = this.typeFilter.selectedIndexField.get();
                    // Only the four known flags test the type bits; any other nonzero value lets
                    // every notification pass. For example, value 1024 matches when the type has
                    // bit 1024 set.
                    if (b4 != 0 && (b4 == 1 || b4 == 2 || b4 == 1024 || b4 == 32768) ? AppUtils.hasFlag(nh.notification.type, b4) : true) {
                        matched = true;
                    }
                }
            }
        }
        return matched;
    }

    public final void addUid(final PackageUser packageUser) {
        NullChecks.checkParameter("uid", packageUser);
        // Adding an app that is already selected does nothing, so the list never holds duplicates.
        if (this.selectedUids.contains(packageUser)) {
            return;
        }
        this.selectedUids.add(packageUser);
    }

    public final void addRule(final Rule rule) {
        NullChecks.checkParameter("rule", rule);
        // The rule is wrapped so that the contains check is done on a RuleFilterKey, whose hashOf
        // is the rule's id.
        final RuleFilterKey ruleFilterKey = new RuleFilterKey(rule);
        if (this.selectedRules.contains(ruleFilterKey)) {
            return;
        }
        this.selectedRules.add(ruleFilterKey);
    }

    @Override
    public final void onStart() {
        // Subscriptions made below with this event end when the component is destroyed; the later
        // ones use DestroyView.
        final LifecycleEvent destroy = LifecycleEvent.Destroy;
        final Object sortHostObject = this.find(ScrollBarFragment.class);
        // A ScrollBarFragment must be reachable from this component, or onStart fails here.
        NullChecks.checkNotNull(sortHostObject);
        final ScrollBarFragment sortHost = (ScrollBarFragment) sortHostObject;
        final ItemStateHolder sortOption = this.sortOption;
        // The sort chip is disabled but always shown as selected; only its subtitle changes.
        sortOption.enabled.set(false);
        sortOption.title.set(this.context.getString(R.string.label_sort_by_short));
        sortOption.selected.set(true);
        final androidx.databinding.ObservableBoolean scrollBarMode = sortHost.scrollBarMode;
        NullChecks.checkExpression("scrollBarVM.isScrollBarMode", scrollBarMode);
        final class SortSubtitle extends LambdaBase implements OneArgFunction {
            SortSubtitle() {
                super(1);
            }

            @Override
            public final Object call(final Object o) {
                final Context context;
                final int n;
                if ((Boolean) o) {
                    context = NotificationFilterViewModel.this.context;
                    n = R.string.label_sort_by_post_short;
                }
                else {
                    context = NotificationFilterViewModel.this.context;
                    n = R.string.label_sort_by_dismiss_short;
                }
                return context.getString(n);
            }
        }
        // The subtitle follows scroll-bar mode: true shows the "sort by post" label and false
        // shows the "sort by dismiss" label.
        BindingUtils.mapBooleanTo(scrollBarMode, sortOption.subtitle, new SortSubtitle());
        sortOption.clickListener.set(sortHost.sortClickListener);
        final ItemStateHolder searchAppsField = this.searchAppsField;
        searchAppsField.title.set(this.context.getString(R.string.label_search_apps));
        searchAppsField.clickListener.set(new ClickActionHandler(5, this));
        final SelectionPresenter rateStarBinding = (SelectionPresenter) this.find(SelectionPresenter.class);
        if (rateStarBinding != null) {
            final androidx.databinding.ObservableInt selectedCount = rateStarBinding.selectedCount;
            if (selectedCount != null) {
                // The apps chip shows the SelectionPresenter's selected count. This is skipped
                // when the presenter or its count field is absent.
                RxUtils.subscribe((com.uber.autodispose.ObservableSubscribeProxy) Observables.fromField(selectedCount).as(this.untilState(destroy)), new CountObserver(searchAppsField));
            }
        }
        final ItemStateHolder filtersField = this.filtersField;
        filtersField.title.set(this.context.getString(R.string.label_search_filters));
        filtersField.clickListener.set(new ActionClickListener(5, this));
        final SelectionFragment selectionFragment = (SelectionFragment) this.find(SelectionFragment.class);
        if (selectionFragment != null) {
            // The filters chip follows the SelectionFragment's selected list through
            // SelectedFilterObserver, which also resets the type menu.
            RxUtils.subscribe((com.uber.autodispose.ObservableSubscribeProxy) BindingUtils.observeList(selectionFragment.getSelectedList()).as(this.untilState(destroy)), new SelectedFilterObserver(filtersField, this));
        }
        final BaseActivity ctx = this.context;
        NullChecks.checkExpression("context", ctx);
        final Object lock = ContextResources.LOCK;
        // ic_empty is the icon for ordinary options; the tinted ic_close marks the last item,
        // whose value 0 clears the menu.
        final Drawable drawable = ContextResources.DrawableLoader.load(ctx, R.drawable.ic_empty_24);
        final BaseActivity baseActivity = this.context;
        NullChecks.checkExpression("context", baseActivity);
        Drawable foreground = ContextResources.DrawableLoader.load(baseActivity, R.drawable.ic_close_24);
        if (foreground != null) {
            final BaseActivity ctx2 = this.context;
            NullChecks.checkExpression("context", ctx2);
            foreground.setTint(ContextResources.getColor(ctx2, R.color.typo_text_accent));
        }
        else {
            foreground = null;
        }
        final ItemViewModel actionFilter = this.actionFilter;
        // Item values 4, 8, 16 and 32 are the same values matchesNotification maps to groups of
        // dismiss reasons; the final item, with value 0, is the "clear" entry.
        actionFilter.items.set((List) CommonUtils.listOfArgs(new LabeledTabItem[]{
                new LabeledTabItem(4, this.context.getString(R.string.label_search_notification_dismissed_reasons_user_click), null, drawable, 4),
                new LabeledTabItem(8, this.context.getString(R.string.label_search_notification_dismissed_reasons_user_swipe), null, drawable, 4),
                new LabeledTabItem(16, this.context.getString(R.string.label_search_notification_dismissed_reasons_app_cancel), null, drawable, 4),
                new LabeledTabItem(32, this.context.getString(R.string.label_search_notification_dismissed_reasons_system_cancel), null, drawable, 4),
                new LabeledTabItem(0, this.context.getString(R.string.label_search_notification_action_clear_select), this.context.getString(R.string.label_search_notification_dismissed_reasons), foreground)}));
        // Both menus write the same filterSummary through SummaryBuilder, which reads both menus,
        // so the summary stays complete after either changes.
        BindingUtils.mapIntToString(actionFilter.selectedIndexField, this.filterSummary, new SummaryBuilder(this));
        final ItemViewModel typeFilter = this.typeFilter;
        final androidx.databinding.ObservableBoolean highlightEnabled = typeFilter.highlightEnabled;
        final Context context = this.context;
        final long installTime = PackageUtil.getInstallTime(context, context.getPackageName());
        final long long1 = SettingsReader.getPrefs().getLong(AppUtils.stringFromKey(-11619747763550L), 0L);
        // The type menu is highlighted when the stored timestamp lies within 3 days (259200000 ms)
        // of install time, or is more than 7 days (604800000 ms) old. An unset preference reads as
        // 0, which is more than 7 days before now, so the menu is highlighted.
        highlightEnabled.set(CommonUtils.withinTolerance(installTime, long1, 259200000L) || System.currentTimeMillis() - long1 > 604800000L);
        typeFilter.items.set((List) CommonUtils.listOfArgs(new LabeledTabItem[]{
                new LabeledTabItem(1, this.context.getString(R.string.label_search_notification_types_media), null, drawable, 4),
                new LabeledTabItem(2, this.context.getString(R.string.label_search_notification_types_conversation), null, drawable, 4),
                new LabeledTabItem(1024, this.context.getString(R.string.label_search_notification_types_pic), null, drawable, 4),
                new LabeledTabItem(32768, this.context.getString(R.string.label_search_notification_types_ongoing), null, drawable, 4),
                new LabeledTabItem(0, this.context.getString(R.string.label_search_notification_action_clear_select), this.context.getString(R.string.label_search_notification_types), foreground)}));
        BindingUtils.mapIntToString(typeFilter.selectedIndexField, this.filterSummary, new SummaryBuilder(this));
        // A MainTabsPage must exist; it is fetched with get and then null-checked.
        final Object tabsPage = this.findFirst(MainTabsPage.class).get();
        NullChecks.checkNotNull(tabsPage);
        final io.reactivex.Observable tabChanges = Observables.onPropertyChanged(305, (androidx.databinding.Observable) tabsPage);
        final LifecycleEvent destroyView = LifecycleEvent.DestroyView;
        final class TabChanged extends LambdaBase implements OneArgFunction {
            TabChanged() {
                super(1);
            }

            @Override
            public final Object call(final Object o) {
                // Leaving the rules tab closes both the apps page and the filters page, since
                // searchAppsVisible and searchRulesVisible are these same flags.
                if (((MainTabsPage) o).currentPage != R.id.menu_rules) {
                    NotificationFilterViewModel.this.rulesMenuVisible.set(false);
                    NotificationFilterViewModel.this.menuVisible.set(false);
                }
                return UnitValue.INSTANCE;
            }
        }
        // This subscription and the next end at DestroyView, so they follow the view's lifetime
        // rather than the component's.
        RxUtils.subscribe((com.uber.autodispose.ObservableSubscribeProxy) tabChanges.as(this.untilState(destroyView)), new TabChanged());
        final class SelectionReceived extends LambdaBase implements OneArgFunction {
            SelectionReceived() {
                super(1);
            }

            @Override
            public final Object call(final Object o) {
                final Selection selection = (Selection) o;
                // With clearFirst set, the filter is reset before the item is added, so the item
                // becomes the only filter; an item that is neither a PackageUser nor a Rule is
                // then ignored, but the reset still happens.
                if (selection.clearFirst) {
                    NotificationFilterViewModel.this.clearFilters();
                }
                final Object item = selection.item;
                if (item instanceof PackageUser) {
                    NotificationFilterViewModel.this.addUid((PackageUser) item);
                }
                else if (item instanceof Rule) {
                    NotificationFilterViewModel.this.addRule((Rule) item);
                }
                return UnitValue.INSTANCE;
            }
        }
        // Selection messages posted on subject 299 are switched to the main thread before they
        // reach the observable lists and fields.
        RxUtils.subscribe((com.uber.autodispose.ObservableSubscribeProxy) SubjectRegistry.getForKey(299).ofType(Selection.class).observeOn(MainSchedulers.mainThread()).as(this.untilState(destroyView)), new SelectionReceived());
    }
    
    @Override
    public final int getLayoutId() {
        return 299;
    }

    /**
     * Wraps a Rule so the selectedRules list can compare rules by the hash that hashOf gives,
     * which is the rule id.
     */
    public static final class RuleFilterKey extends HashedKey {
        /**
         * A wrapper around a new Rule, used as the "any rule" marker by matchesNotification and
         * SelectedFilterObserver.
         */
        public static RuleFilterKey ALL_RULE = new RuleFilterKey(new Rule());

        public RuleFilterKey(final Rule obj) {
            super(obj);
            NullChecks.checkParameter("o", obj);
        }

        @Override
        public final int hashOf(final Object o) {
            final Rule rule = (Rule)o;
            NullChecks.checkParameter("o", rule);
            return rule.id;
        }
    }

    /**
     * Message on subject 299: item is a PackageUser or a Rule, and clearFirst asks for all filters
     * to be reset first.
     */
    public static final class Selection {
        public final Object item;
        public final boolean clearFirst;

        public Selection(final Object item, final boolean clearFirst) {
            this.item = item;
            this.clearFirst = clearFirst;
        }
    }

    /** Callers' other name for addUid (a history row's long press filters by its app, ?). */
    public final void showFor(final PackageUser packageUser) {
        addUid(packageUser);
    }

    /** SearchPresenter's name for isFilterEmpty (the same field). */
    public final androidx.databinding.ObservableBoolean emptyFilter;

    /** The picked apps under SelectionPresenter's name (= selectedUids, the same list). */
    public final androidx.databinding.ObservableArrayList selectedItems = selectedUids;
    /*
     * The drawer search's chips, menus and pages under DrawerSearchBinding's names (the same
     * objects): the "search apps" chip (its click sets rulesMenuVisible, which shows the apps page),
     * the "filters" chip (its click sets menuVisible, which shows the filters page), the sort chip,
     * and the two filter menus (dismiss reasons, notification types) in declaration order.
     */
    public final ItemStateHolder appsChip = this.searchAppsField;
    public final ItemStateHolder rulesChip = this.filtersField;
    public final ItemStateHolder appsOverflowChip = this.sortOption;
    public final ItemViewModel rulesOverflowMenu = this.actionFilter;
    public final ItemViewModel settingsMenu = this.typeFilter;
    /**
     * These two flags are the same objects as rulesMenuVisible and menuVisible, so the tab handler
     * in onStart closes these pages too.
     */
    public final androidx.databinding.ObservableBoolean searchAppsVisible = this.rulesMenuVisible;
    public final androidx.databinding.ObservableBoolean searchRulesVisible = this.menuVisible;

    /** The filters page's FAB (FabListBinding runs controller.addAction). */
    public final Controller controller = new Controller(this);

    /**
     * addAction opens the rule editor on a new rule, as the rules list's add button
     * (app.chartdata.ClickHandler) does (?: the plainest reading of "add" on the page that lists
     * the rules to filter by; the decompiled code does not show it).
     */
    public static final class Controller {
        public final Runnable addAction;

        public Controller(final NotificationFilterViewModel owner) {
            // A new rule is created each time the action runs, not when the Controller is built,
            // so every tap starts from a fresh rule.
            this.addAction = () -> app.launcher.actions.FilterRuleEditActivity.startFilterRuleEdit(owner.context,
                    app.notification.RuleManager.INSTANCE.createRule(), false, null);
        }
    }
}
