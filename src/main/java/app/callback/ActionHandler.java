/*
 * Routes one shared callback object through many listener and functional interfaces, and the int
 * passed to the constructor picks which branch each interface method runs. Each method switches on
 * kind, casts target to the type that branch needs, and acts on it or on the value passed in. Any
 * kind a method does not list goes to that method's default branch, so calling an interface method
 * with a kind meant for another method still runs that default code. accept is the exception: it
 * ignores kind and always treats target as a BindingListAdapter. The constructor does no checks,
 * so a target of the wrong type fails only when the callback fires, with a ClassCastException.
 */
package app.callback;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.LauncherApps;
import android.net.Uri;
import android.util.Pair;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.t0_2;

import actions.ActionItem;
import actions.ActionListViewModel;

import appinfo.AppEntry;

import app.listeners.AppPickerViewModel;

import apps.AppListViewModel;

import app.lifecycle.ManagedComponent;
import app.lifecycle.LifecycleEvent;

import binding.CallbackCanceller;
import binding.IntObservableCallback;
import binding.ObservableCallback;

import com.mirotra.base.util.BuildUtil;
import com.mirotra.base.util.ClipboardUtil;
import com.mirotra.base.util.ConfigDispatcher;
import com.mirotra.base.util.IntArrayUtils;
import com.mirotra.base.util.JsonSerializer;
import com.mirotra.base.util.TimeUtil;
import com.mirotra.base.util.ToastUtils;
import com.mirotra.design.view.inputChips.InputChipsController;
import com.mirotra.nq.R;

import detail.DetailViewModel;

import dialog.DialogBuilder;

import app.ui.BindingListAdapter;
import filter.FlaggedItem;

import grouping.GroupedItem;
import grouping.GroupingViewModel;

import handler.ResultConsumer;

import helper.DrawableHelper;

import history.HistoryViewModel;

import java.util.Arrays;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import androidx.recyclerview.widget.DiffUtil;

import launcher.AppIcons;
import launcher.PackageCallback;

import ui.activity.HomeActivityDelegate;

import list.ItemAdapter;
import list.ItemPredicates;
import list.ListItem;

import app.notification5.NotificationRecord;
import model.RecordType;
import model.RuleBackup;
import app.notification5.PieChartEntry;

import overview.OverviewViewModel;

import app.pref.SelectItem;

import popup.PopupMenuHelper;

import reactive.ActivityResults;
import app.events.DelayedActions;
import reactive.Functions;

import rule.ImportErrorHandler;
import rule.ImportFileParser;
import rule.RuleImportViewModel;
import app.chartdata.OverviewFragment;

import app.rule.PollingPage;
import schedule.ScheduleViewModel;
import schedule.TimeRangeViewModel;
import schedule.WeekdaysViewModel;

import speech.SpeechViewModel;

import app.screens.SmartSshScreen;

import app.notification.RecordStore;

import app.splash.ToggleFragment;

import transform.ResultMapper;

import widget.TextLinks;

import worker.TaskRunner;

import io.reactivex.internal.operators.observable.ObservableMap;

/**
 * Shared callback whose behaviour is chosen by {@code kind}; {@code target} is the object it acts on.
 */
public final class ActionHandler
    implements io.reactivex.functions.Predicate,
    DelayedActions.ThrowingRunnable,
    PopupMenuHelper.ItemSelectListener,
    io.reactivex.ObservableOnSubscribe,
    java.util.function.BiConsumer,
    io.reactivex.functions.Function,
    app.functions.ConsumerFunction,
    PopupMenu.OnMenuItemClickListener,
    PopupMenu.OnDismissListener,
    InputChipsController.OnCompleteItemClickListener,
    InputChipsController.OnSubmitClickListener,
    app.listeners.SubmitClickListener,
    TextLinks.LinkListener
{
    /**
     * Cast to a different type in each branch; nothing checks that it matches kind until a method
     * runs.
     */
    public final Object target;
    /**
     * Fixed at construction; each method reads only its own subset of values and sends every other
     * value to its default case.
     */
    public final int kind;

    public ActionHandler(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Applies a computed diff to the adapter: it replaces the items, sends the updates, then
     * publishes the new size and clears the loading flag.
     */
    @Override
    public final void accept(Object obj, Object obj2) {
        BindingListAdapter adapter = (BindingListAdapter) this.target;
        List list = (List) obj;
        DiffUtil.DiffResult diffResult = (DiffUtil.DiffResult) obj2;
        // The list is refilled in place before the diff is dispatched, so adapter callbacks fired
        // by the dispatch read the new items.
        adapter.itemList.clear();
        adapter.itemList.addAll(list);
        // The same diff is sent twice: once to the adapter for its row updates, and once to
        // updateCallback for the adapter's other observer.
        diffResult.dispatchUpdatesTo(adapter);
        diffResult.dispatchUpdatesTo(adapter.updateCallback);
        // state gets the new item count, so an empty list sets 0.
        adapter.state.set(adapter.itemList.size());
        adapter.loading.set(false);
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.kind;
        switch (i) {
            // Unpacks a Pair into the two BiFunction arguments, e.g. Pair(a, b) becomes
            // function.apply(a, b).
            case 7:
                java.util.function.BiFunction function = (java.util.function.BiFunction) this.target;
                Pair pair = (Pair) obj;
                return function.apply(pair.first, pair.second);
            case 13:
                // Wraps the emitted list in a PieChartEntry built with the fragment's context.
                OverviewFragment ruleList = (OverviewFragment) this.target;
                List rules = (List) obj;
                return new PieChartEntry(ruleList.context, rules);
            case 21:
                // Returns a list for each incoming item, and an empty list while a grouped item is
                // held back in the batcher's list.
                GroupingViewModel.Loader.Batcher batcher = (GroupingViewModel.Loader.Batcher) this.target;
                ListItem item = (ListItem) obj;
                List<ListItem> result;
                if (item instanceof GroupedItem) {
                    GroupedItem groupedItem = (GroupedItem) item;
                    ArrayList buffer = batcher.b;
                    // lastItem is null when the list is null or empty, and the cast assumes every
                    // held entry is a GroupedItem.
                    GroupedItem lastItem = (GroupedItem) ((buffer == null || buffer.isEmpty()) ? null : buffer.get(buffer.size() - 1));
                    // Items of the same group are buffered (up to 10); a new group or a full buffer flushes it
                    appendToBuffer: {
                        if (lastItem != null) {
                            String key = GroupedItem.KEY;
                            if (groupedItem == lastItem ? false : groupedItem != null ? !groupedItem.group.getKey().equals(lastItem.group.getKey()) : true) {
                                break appendToBuffer;
                            }
                        }
                        if (batcher.b.size() < 10) {
                            batcher.b.add(groupedItem);
                            return List.of();
                        }
                    }
                    // The value from batcher.b() is returned, and the new grouped item is added to
                    // the list afterwards, so it starts the next run.
                    result = batcher.b();
                    batcher.b.add(groupedItem);
                } else {
                    // A non-grouped item is appended after whatever batcher.b() returns, so that
                    // returned list must accept add.
                    result = batcher.b();
                    result.add(item);
                }
                return result;
            case 22:
                // Builds the overview's display items from the emitted list through the static
                // builder.
                OverviewViewModel overview = (OverviewViewModel) this.target;
                List items = (List) obj;
                return OverviewViewModel.buildItems(overview, items);
            default:
                // Default: maps each AppEntry to its icon through AppIcons.
                AppListViewModel appList = (AppListViewModel) this.target;
                AppEntry app = (AppEntry) obj;
                return AppIcons.getAppIcon(t0_2.a(appList), app);
        }
    }

    /**
     * Handles a tapped link by its authority: "settings" opens system settings and "app_settings"
     * opens this app's details page. Any other authority, or a null uri, does nothing.
     */
    @Override
    public final void onContentClicked(View view, Uri uri) {
        ToggleFragment toggleFragment = (ToggleFragment) this.target;
        if (uri != null) {
            // A null authority is replaced before the comparisons, so equals is never called on
            // null.
            String authority = (String) DrawableHelper.orDefault(uri.getAuthority(), "");
            if (!authority.equals("app_settings")) {
                if (!authority.equals("settings")) {
                    return;
                }
                toggleFragment.context.startActivity(new Intent("android.settings.SETTINGS"));
                return;
            }
            // The details screen is addressed by a "package" scheme Uri that carries this app's
            // own package name.
            toggleFragment.context.startActivity(
                new Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                    .setData(Uri.fromParts("package", toggleFragment.context.getPackageName(), null))
            );
        }
    }

    /**
     * Turns a data-binding observable into an Rx stream. A change callback is registered, and the
     * Cancellable set on the emitter receives the same observable and callback when the
     * subscription is disposed.
     */
    @Override
    public final void subscribe(io.reactivex.ObservableEmitter emitter) {
        switch (this.kind) {
            case 3:
                // Case 3 wraps an ObservableBoolean, and the default wraps an ObservableInt; each
                // pairs with its own callback class.
                androidx.databinding.ObservableBoolean observable = (androidx.databinding.ObservableBoolean) this.target;
                ObservableCallback callback = new ObservableCallback(observable, emitter);
                // Registered before setCancellable, so the callback already exists when the
                // emitter is handed the Cancellable built from it.
                observable.addOnPropertyChangedCallback(callback);
                emitter.setCancellable(new CallbackCanceller(0, observable, callback));
                return;
            default:
                androidx.databinding.ObservableInt observableInt = (androidx.databinding.ObservableInt) this.target;
                IntObservableCallback intCallback = new IntObservableCallback(observableInt, emitter);
                observableInt.addOnPropertyChangedCallback(intCallback);
                emitter.setCancellable(new CallbackCanceller(1, observableInt, intCallback));
                return;
        }
    }

    @Override
    public final void onItemSelected(int notificationCount) {
        int[] flags;
        int i = this.kind;
        int index = 0;
        boolean enabled = true;
        switch (i) {
            case 2:
                // Case 2 treats the argument as a bit flag and toggles it in searchState. Example:
                // state 5 and flag 4 gives 5 & ~4 = 1; state 5 and flag 2 gives 5 + 2 = 7.
                AppPickerViewModel filterViewModel = (AppPickerViewModel) this.target;
                // Toggle the flag: clear it when set, add it otherwise
                if (IntArrayUtils.containsFlags(new int[]{notificationCount}, filterViewModel.searchState.get())) {
                    flags = new int[]{notificationCount};
                    androidx.databinding.ObservableInt selectedFlags = filterViewModel.searchState;
                    int value = selectedFlags.get();
                    int length = flags.length;
                    while (index < length) {
                        // x ^ -1 equals ~x, so each listed flag's bits are cleared.
                        value &= flags[index] ^ -1;
                        index++;
                    }
                    selectedFlags.set(value);
                    return;
                }
                // Adding with + matches a bitwise OR only when none of the flag's bits are already
                // set.
                filterViewModel.searchState.set(filterViewModel.searchState.get() + notificationCount);
                return;
            case 17:
                // Case 17 stores the argument as a long. The equality check means an unchanged
                // value triggers neither set nor notifyChange.
                androidx.databinding.ObservableLong observableLong = (androidx.databinding.ObservableLong) this.target;
                long count = notificationCount;
                if (count != observableLong.get()) {
                    observableLong.set(count);
                    observableLong.notifyChange();
                    return;
                }
                return;
            case 18:
                SmartSshScreen stats = (SmartSshScreen) this.target;
                // Case 18 writes the value into the config and notifies binding property 176 so
                // views re-read it.
                stats.config.notificationCount = notificationCount;
                stats.notifyPropertyChanged(176);
                return;
            default:
                // Default: only 1 means enabled, and any other value, including 0 or 2, means
                // disabled.
                if (notificationCount != 1) {
                    enabled = false;
                }
                ScheduleViewModel schedule = (ScheduleViewModel) this.target;
                // Acts only on a change, so a repeated value fires no notification and does not
                // reset the children.
                if (enabled != schedule.enabled) {
                    schedule.enabled = enabled;
                    schedule.notifyPropertyChanged(139);
                    if (schedule.enabled) {
                        // Turning the schedule on resets its children, and the code assumes both a
                        // time range and a weekdays child exist. Turning it off leaves them as
                        // they are.
                        TimeRangeViewModel timeRange = (TimeRangeViewModel) schedule.findChild(TimeRangeViewModel.class).get();
                        WeekdaysViewModel weekdays = (WeekdaysViewModel) schedule.findChild(WeekdaysViewModel.class).get();
                        timeRange.start = 0;
                        timeRange.end = 0;
                        timeRange.update();
                        // All seven weekdays, numbered 1 to 7, are selected.
                        weekdays.weekdays = new int[]{1, 2, 3, 4, 5, 6, 7};
                        weekdays.notifyPropertyChanged(69);
                        return;
                    }
                    return;
                }
                return;
        }
    }

    /**
     * Case 8 passes the click to SelectItem and returns its answer. The default handles the
     * rule-import menu and returns true for every item, including ids that match neither import
     * option.
     */
    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        boolean selectItemById;
        int i = this.kind;
        selectItemById = false;
        switch (i) {
            case 8:
                selectItemById = SelectItem.selectItemById((SelectItem) this.target, menuItem);
                break;
            default:
                RuleImportViewModel ruleImport = (RuleImportViewModel) this.target;
                // Menu item ids are compared with string resource ids, so the menu must be built
                // with those ids.
                if (menuItem.getItemId() != R.string.btn_import_file) {
                    if (menuItem.getItemId() == R.string.btn_import_clip) {
                        try {
                            // The clipboard text is parsed as RuleBackup JSON and imported. Any
                            // exception from reading, parsing or importing skips the dismiss and
                            // the success toast and shows the failure toast instead.
                            ruleImport.importRules((RuleBackup) JsonSerializer.deserialize(RuleBackup.class, ClipboardUtil.getClipboardText(ruleImport.context)));
                            androidx.appcompat.app.AppCompatDialog dialog = ((app.chartdata.BackupScreen) ruleImport).dialog;
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            ToastUtils.showToast(ruleImport.context, R.string.toast_restore_success);
                        } catch (Exception e) {
                            ToastUtils.showToast(ruleImport.context, R.string.message_import_rule_from_clip_failure);
                        }
                    }
                } else {
                    // Opens the system document picker, limited to documents that can be opened.
                    Intent addCategory = new Intent("android.intent.action.OPEN_DOCUMENT").addCategory("android.intent.category.OPENABLE");
                    // Any MIME type is allowed. The chain below waits for the picker result, maps
                    // it on the io scheduler through ConfigDispatcher and ImportFileParser,
                    // switches to the main thread for ResultMapper, and is disposed at the Destroy
                    // lifecycle event.
                    addCategory.setType("*/*");
                    ((com.uber.autodispose.ObservableSubscribeProxy) new ObservableMap(new ObservableMap(new ObservableMap(ActivityResults.startForResult(ruleImport.context, addCategory, null).observeOn(io.reactivex.schedulers.Schedulers.io()), Functions.wrap(new ConfigDispatcher(13))), new ImportFileParser(ruleImport)).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()), new ResultMapper(16, ruleImport)).as(ruleImport.bindUntilEvent(LifecycleEvent.Destroy))).subscribe(new ResultConsumer(10, ruleImport), new ImportErrorHandler(ruleImport, 1));
                }
                selectItemById = true;
                break;
        }
        return selectItemById;
    }

    @Override
    public final void run() {
        int i = this.kind;
        switch (i) {
            case 1:
                LauncherApps launcherApps = (LauncherApps) this.target;
                int cacheSize = AppIcons.cacheSize;
                // The package callback is registered only when a LauncherApps service was
                // supplied.
                if (launcherApps != null) {
                    launcherApps.registerCallback(new PackageCallback());
                    return;
                }
                return;
            case 9:
                kotlin.jvm.functions.Function0 task = (kotlin.jvm.functions.Function0) this.target;
                HashSet<String> runningTasks = TaskRunner.runningTasks;
                // Case 9 simply invokes the Kotlin function held as target.
                task.invoke();
                return;
            case 12:
                HomeActivityDelegate learning = (HomeActivityDelegate) this.target;
                // Case 12 publishes how many records of the machine-learning dismissal type the
                // store holds.
                learning.changeRegistry.set(RecordStore.INSTANCE.getRecordCount(RecordType.dismissByMachineLearning.id));
                return;
            case 24:
                PollingPage permission = (PollingPage) this.target;
                // Case 24 sets polling to true on SDK levels below 23, or otherwise when the
                // context check returns true, then notifies binding property 117.
                permission.polling = BuildUtil.isSdkBelow(23) || androidx.appcompat.widget.m_2.j(permission.context);
                permission.notifyPropertyChanged(117);
                return;
            default:
                // Default: reports that text-to-speech could not be opened. The OK button has no
                // listener, so it only closes the dialog.
                SpeechViewModel speech = (SpeechViewModel) this.target;
                Activity activity = t0_2.a(speech);
                DialogBuilder builder = new DialogBuilder(activity);
                builder.setTitle(R.string.dialog_title_failure_open_tts);
                builder.setMessage(R.string.dialog_message_failure_open_tts);
                builder.setPositiveButton(android.R.string.ok, null);
                builder.show();
                return;
        }
    }

    @Override
    public final boolean test(Object obj) {
        int i = this.kind;
        boolean result = true;
        switch (i) {
            case 0:
                // Case 0 lets every non-FlaggedItem pass. Example: selection {1} and item flags
                // {2} hit the second check, so the item is rejected.
                ConfigHolder itemFilter = (ConfigHolder) this.target;
                ListItem listItem = (ListItem) obj;
                if (listItem instanceof FlaggedItem) {
                    FlaggedItem flaggedItem = (FlaggedItem) listItem;
                    // The item is rejected when it carries flag 1, 2 or 4 that the filter does not
                    rejected: {
                        if (!IntArrayUtils.containsFlags(new int[]{1}, itemFilter.outer.selection.get())) {
                            if (IntArrayUtils.containsFlags(new int[]{1}, flaggedItem.flags)) {
                                break rejected;
                            }
                        }
                        if (!IntArrayUtils.containsFlags(new int[]{2}, itemFilter.outer.selection.get())) {
                            if (IntArrayUtils.containsFlags(new int[]{2}, flaggedItem.flags)) {
                                break rejected;
                            }
                        }
                        if (IntArrayUtils.containsFlags(new int[]{4}, itemFilter.outer.selection.get())) {
                            return result;
                        }
                        if (!IntArrayUtils.containsFlags(new int[]{4}, flaggedItem.flags)) {
                            return result;
                        }
                    }
                    result = false;
                }
                return result;
            case 5:
                // Case 5 passes ids found in the target Integer array.
                return ManagedComponent.containsId((Integer[]) this.target, (Integer) obj);
            case 10:
                DetailViewModel detail = (DetailViewModel) this.target;
                DetailViewModel.Entry entry = (DetailViewModel.Entry) obj;
                int pageSize = DetailViewModel.pageSize;
                // Before filtering, a record with no originalAppUID takes the one from the detail
                // record. This happens even for entries that are then rejected.
                NotificationRecord record = entry.record;
                if (record.originalAppUID == null) {
                    record.originalAppUID = detail.record.originalAppUID;
                }
                // Passes every entry when showAll is set, and otherwise only the entries posted at
                // the same time as the detail record.
                return detail.showAll || record.postTime == detail.record.postTime;
            case 11:
                return app.picker.ExcludeAppsFragment.isAllowed((app.picker.ExcludeAppsFragment) this.target, (ApplicationInfo) obj);
            case 15:
                HistoryViewModel history = (HistoryViewModel) this.target;
                NotificationRecord historyRecord = (NotificationRecord) obj;
                // Page type 0 passes every record, type 1 passes only records whose post time
                // falls on the selected local day, and any other type throws.
                int pageType = history.pageType.get();
                if (pageType != 0) {
                    if (pageType != 1) {
                        throw new IllegalStateException(android.support.v4.media.c_2.h("unknown page type: ")
                                .append(history.pageType.get()).toString());
                    }
                    return history.day.get() == TimeUtil.getLocalDayNumber(historyRecord.postTime);
                }
                return true;
            case 19:
                ItemAdapter.Filter actionFilter = (ActionListViewModel.ActionFilter) this.target;
                ActionItem actionItem = (ActionItem) obj;
                // Integer.MAX_VALUE in selectedAction means no action is selected, so every item
                // passes. Otherwise an item passes if any of its notification's actions matches
                // the predicate.
                return ((ActionListViewModel.ActionFilter) actionFilter).owner.selectedAction.get() == Integer.MAX_VALUE || Arrays.stream(actionItem.notification.actions).anyMatch(new ItemPredicates(4, actionFilter));
            default:
                // Default: keeps only items the loader's source does not already contain, compared
                // with equals.
                GroupingViewModel.Loader loader = (GroupingViewModel.Loader) this.target;
                ListItem item = (ListItem) obj;
                return !loader.source.items.contains(item);
        }
    }

    /**
     * Kind 16 (ClickActionHandler kind 6's popup on an analytics row): the row's overflow state
     * (s_analytic_overflow_open) goes back to rest when the menu closes, as a pick from it does
     * (ActionDispatcher2 kind 14).
     */
    @Override
    public final void onDismiss(PopupMenu popupMenu) {
        // The overflow entry is looked up by its resource id and must be a ScaledItem. Its
        // progress for this menu model is set back to 0.
        app.menu.MenuModel menuModel = (app.menu.MenuModel) this.target;
        ((app.stats.ScaledItem) t0_2.b(menuModel).factory.get(R.id.s_analytic_overflow_open)).itemFor(menuModel).applyProgress(0.0f);
    }

    /**
     * A suggestion picked in a chips input (InputChipsController.OnCompleteItemClickListener) is
     * added like submitted text (app.chips.ChipEditorActionListener): kind 25 to the keyword chips
     * (TextConditionPage.ChipBridge.addChip), other kinds to the trigger-button effect's actions
     * (TriggerButtonEffect.addAction). (?: the decompiled class lost this method; no site sets an
     * ActionHandler as that listener.)
     */
    @Override
    public final boolean onItemClick(Object object) {
        // String.valueOf turns a null suggestion into the text "null" instead of throwing.
        String text = String.valueOf(object);
        switch (this.kind) {
            case 25:
                return ((app.rule.TextConditionPage.ChipBridge) this.target).addChip(text);
            default:
                return ((app.rule.effect.TriggerButtonEffect) this.target).addAction(text);
        }
    }
}
