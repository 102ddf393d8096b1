/*
 * Routes many unrelated callbacks through one class: each instance pairs an integer kind with a
 * target object, and every interface method switches on that kind to pick a branch and cast the
 * target to the type that branch expects. One instance serves only the interface its creator hands
 * it to, so the kind passed in must match both that interface and the target's real type, or the
 * cast in the chosen branch throws ClassCastException. Branches cover billing results, list
 * diffing and placeholder rows, JSON export to a content URI, bridging data-binding observables
 * into Rx streams, list filtering predicates and popup menu actions.
 */
package app.callback;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Pair;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.t0_2;
import androidx.databinding.ViewDataBinding;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.mirotra.base.util.JsonSerializer;
import com.mirotra.nq.R;

import predicate.FilterPredicate;
import app.menu.MenuModel;
import app.pkg.PackageUser;
import app.view.BaseActivity;
import app.billing.BillingException;
import app.billing.PurchaseAcknowledger;
import app.binding2.ListChangeObserver;
import app.binding2.LongObserver;
import app.binding2.ReleaseCallbackDisposable;
import app.binding2.RemoveObserverDisposable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Function;
import io.reactivex.functions.BiPredicate;
import app.filter.FilterCard;
import app.rule.PollingPage;
import app.rule.TextConditionPage;
import app.widget.BlurDialogBuilder;
import app.events.DelayedActions;
import app.picker.NotificationSection.BillingCallback;
import io.reactivex.functions.Predicate;
import app.screens2.NotificationIconScreen;
import device.identity.DeviceFingerprint;
import app.listeners.AppItemViewModel;
import app.lifecycle.ManagedComponent;
import app.ui.BaseListItem;
import app.ui.BindingListAdapter;
import app.ui.ItemDiffCallback;
import app.ui.SimpleListItem;
import app.notification5.ExportPayload;
import app.notification5.NotificationRecord;
import app.notification5.Rule;
import app.notifications.NotificationHelper;
import popup.PopupMenuHelper;
import results.ActionResult;
import app.launcher.actions.DialogClickListener;
import app.launcher.actions.FilterRuleEditActivity;
import rx.ResultListener;
import app.chartdata.BackupPage;
import app.chartdata.BackupScreen;
import app.chartdata.HomeScreen;
import app.chartdata.MainTabsPage;
import app.chartdata.NotificationFilterViewModel;
import app.chartdata.ScrollBarFragment;
import app.chartdata.SearchAppFragment;
import app.chartdata.SearchPresenter;
import app.chartdata.SelectionPresenter;
import app.screens.SmartSshScreen;
import app.stats.ScaledItem;
import app.config.StatusEntry;
import app.notification.PackageListStore;
import app.notification.RuleManager;
import text.TextMatch;
import timers.Ticker;
import androidx.core.app.ActivityOptionsCompat;
import app.codec.AppUtils;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ActionDispatcher2
        implements Function, ResultListener, ObservableOnSubscribe, Predicate, PopupMenu.OnMenuItemClickListener, DelayedActions.ThrowingRunnable, PopupMenuHelper.ItemSelectListener, ActionMapper {
    /**
     * Selects the branch in every switch below; its meaning differs per interface, so the same
     * number can lead to different code in apply, test and onMenuItemClick.
     */
    public final int kind;
    /**
     * Object each branch casts to its own type; the constructor accepts any value, so a wrong
     * pairing fails only when the branch runs.
     */
    public final Object target;

    public ActionDispatcher2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Ignores kind: the target is always treated as a SingleEmitter, so this method works only for
     * instances built around one.
     */
    public final void handleResult(ActionResult actionResult, List list) {
        io.reactivex.SingleEmitter callback = (io.reactivex.SingleEmitter) this.target;
        // A disposed emitter has no subscriber left, so the result is dropped instead of being
        // emitted.
        if (!callback.isDisposed()) {
            int code = actionResult.code;
            // Response codes 0 and 7 both complete the Single with the purchase list; any other
            // code fails it with a BillingException carrying that code.
            if (code == 0 || code == 7) {
                callback.onSuccess(list);
            } else {
                callback.onError(new BillingException(actionResult.code));
            }
        }
    }

    @Override
    public final Object apply(Object obj) throws IOException {
        // Each case reads obj as a different type: a new item list, a URI to write to, or a status
        // entry.
        switch (this.kind) {
            case 4:
                {
                    // Inlined Myers diff between the adapter's current items and the new list
                    BindingListAdapter adapter = (BindingListAdapter) this.target;
                    List newItems = (List) obj;
                    List oldItems;
                    // The diff runs against whatever adapter.itemList holds at the moment of the
                    // call, so the adapter must not swap its list between this call and applying
                    // the result.
                    ItemDiffCallback callback = new ItemDiffCallback(oldItems = adapter.itemList, newItems);
                    // Returning the new list together with its DiffResult lets the consumer
                    // install the list and dispatch the matching updates as one step.
                    return Pair.create(newItems, androidx.recyclerview.widget.DiffUtil.calculateDiff(callback));
                }
            case 7:
                {
                    BillingCallback billingCallback = (BillingCallback) this.target;
                    List list3 = (List) obj;
                    // An empty result becomes a single placeholder row using the empty-state
                    // layout, so downstream code always gets at least one row; the replacement
                    // list is immutable.
                    if (list3.isEmpty()) {
                        SimpleListItem simpleListItem = new SimpleListItem(billingCallback.outer, R.layout.rv_exclude_items_empty);
                        list3 = Collections.singletonList(simpleListItem);
                    }
                    return list3;
                }
            case 8:
                {
                    BackupScreen backupScreen = (BackupScreen) this.target;
                    Uri uri = (Uri) obj;
                    // Writes the rule export as JSON to a document the user picked; the payload
                    // carries the device fingerprint as uid and the full rule list from
                    // RuleManager.
                    OutputStream outputStream = backupScreen.context.getContentResolver().openOutputStream(uri);
                    try {
                        // Closing the PrintStream at the end of this block also closes the stream
                        // it wraps; the catch below closes the stream on failure and keeps any
                        // close error attached as suppressed before rethrowing.
                        try (PrintStream printStream = new PrintStream(outputStream)) {
                            ExportPayload exportPayload = new ExportPayload();
                            exportPayload.uid = DeviceFingerprint.fingerprint;
                            exportPayload.rules = RuleManager.INSTANCE.getRules();
                            printStream.print(JsonSerializer.toJson(exportPayload));
                            outputStream.flush();
                        }
                    } catch (Throwable th) {
                        if (outputStream != null) {
                            try {
                                outputStream.close();
                            } catch (Throwable suppressed) {
                                th.addSuppressed(suppressed);
                            }
                        }
                        throw th;
                    }
                    outputStream.close();
                    // TRUE signals that the write finished; failures surface as thrown exceptions,
                    // not as FALSE.
                    return Boolean.TRUE;
                }
            case 9:
                {
                    HomeScreen homeScreen = (HomeScreen) this.target;
                    StatusEntry statusEntry = (StatusEntry) obj;
                    BaseActivity baseActivity = homeScreen.context;
                    io.reactivex.Observable result;
                    // A resumed activity gets the entry at once; otherwise emission waits for the
                    // next resume event, which is mapped back to the same entry, so nothing is
                    // emitted while the screen is in the background.
                    if (baseActivity.resumed) {
                        result = io.reactivex.Observable.just(statusEntry);
                    } else {
                        // If the resume Maybe completes without a value, the resulting Observable
                        // completes empty and the entry is never delivered.
                        io.reactivex.Maybe resumeStream = baseActivity.resumeObservable();
                        io.reactivex.functions.Function mapper = event -> statusEntry;
                        io.reactivex.Maybe mapped = resumeStream.map(mapper);
                        result = mapped.toObservable();
                    }
                    return result;
                }
            case 17:
                {
                    FilterCard filterCard = (FilterCard) this.target;
                    Uri uri2 = (Uri) obj;
                    // Same write-and-close sequence as the backup export, but the text comes from
                    // the filter card's own exportFile().
                    OutputStream outputStream2 = t0_2.a(filterCard).getContentResolver().openOutputStream(uri2);
                    try {
                        try (PrintStream printStream2 = new PrintStream(outputStream2)) {
                            printStream2.print(filterCard.exportFile());
                            outputStream2.flush();
                        }
                    } catch (Throwable th) {
                        if (outputStream2 != null) {
                            try {
                                outputStream2.close();
                            } catch (Throwable suppressed) {
                                th.addSuppressed(suppressed);
                            }
                        }
                        throw th;
                    }
                    outputStream2.close();
                    return Boolean.TRUE;
                }
            default:
                // Ignores obj entirely and returns whatever the shared Ticker produces when
                // started at 0.
                return Ticker.INSTANCE.start(0L);
        }
    }

    @Override
    public final void subscribe(io.reactivex.ObservableEmitter subscriber) {
        switch (this.kind) {
            // Forwards every change of the ObservableList to the emitter through
            // ListChangeObserver.
            case 1:
                {
                    androidx.databinding.ObservableList observableList = (androidx.databinding.ObservableList) this.target;
                    ListChangeObserver listChangeObserver = new ListChangeObserver(observableList, subscriber);
                    observableList.addOnListChangedCallback(listChangeObserver);
                    // Unregistering on cancel stops the list from holding the emitter after the
                    // subscriber disposes; without it the callback would keep firing into a dead
                    // stream.
                    subscriber.setCancellable(new RemoveObserverDisposable(observableList, listChangeObserver));
                    return;
                }
            // Same bridge for an ObservableLong: each property change reaches the emitter, and
            // disposal releases the callback.
            default:
                {
                    androidx.databinding.ObservableLong observableValue = (androidx.databinding.ObservableLong) this.target;
                    LongObserver longObserver = new LongObserver(observableValue, subscriber);
                    observableValue.addOnPropertyChangedCallback(longObserver);
                    subscriber.setCancellable(new ReleaseCallbackDisposable(2, observableValue, longObserver));
                    return;
                }
        }
    }

    @Override
    public final void onItemSelected(int screenState) {
        switch (this.kind) {
            case 16:
                SmartSshScreen smartSshScreen = (SmartSshScreen) this.target;
                // Stores the selected state in the screen's config, then raises change id 176 so
                // bound views refresh.
                smartSshScreen.config.screenState = screenState;
                smartSshScreen.notifyChange(176);
                break;
            default:
                TextConditionPage textConditionPage = (TextConditionPage) this.target;
                // Reselecting the current type and the Integer.MIN_VALUE value are both ignored,
                // so the page is notified only on a real change; for example with conditionType 2,
                // selecting 2 does nothing and selecting 1 updates and notifies.
                if (screenState != textConditionPage.conditionType && screenState != Integer.MIN_VALUE) {
                    textConditionPage.conditionType = screenState;
                    textConditionPage.notifyChange(366);
                    break;
                }
                break;
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 12:
                // Refreshes the notification through NotificationHelper, using the backup page's
                // host.
                NotificationHelper.update(((BackupPage) this.target).host);
                break;
            default:
                NotificationIconScreen notificationIconScreen = (NotificationIconScreen) this.target;
                // Hides the icon screen and raises change id 308 so its bindings update.
                notificationIconScreen.visible = false;
                notificationIconScreen.notifyChange(308);
                break;
        }
    }

    /**
     * Has no switch on kind; the target must be a Rule.TimeCondition, and a timestamp passes when
     * isInTimeRange accepts it.
     */
    @Override
    public final boolean test(long time) {
        return ((Rule.TimeCondition) this.target).isInTimeRange(time);
    }

    @Override
    public final boolean test(Object obj) throws Exception {
        boolean result = false;
        switch (this.kind) {
            case 0:
                return RowFactory.isSelectable((RowFactory) this.target, (BaseListItem) obj);
            case 3:
                // Passes only events equal to the stored event, so a stream can wait for one
                // specific manager event.
                return ((ManagedComponent.ManagerEvent) this.target).equals((ManagedComponent.ManagerEvent) obj);
            case 5:
                {
                    BiPredicate biPredicate = (BiPredicate) this.target;
                    Pair pair = (Pair) obj;
                    // Adapts a two-argument predicate to Pair items by testing first against
                    // second.
                    return biPredicate.test(pair.first, pair.second);
                }
            case 11:
                {
                    SelectionPresenter.SelectionDataSource selectionDataSource = (SelectionPresenter.SelectionDataSource) this.target;
                    AppItemViewModel appItem = (SearchAppFragment) obj;
                    int count = SelectionPresenter.SelectionDataSource.defaultCount;
                    androidx.databinding.ObservableField selector = selectionDataSource.selector;
                    // A null selector or empty query text lets every app through; only a non-empty
                    // query filters.
                    if ((selector != null && !TextUtils.isEmpty((CharSequence) selector.get()) ? 0 : 1) == 0) {
                        String appName = appItem.label;
                        Object query = selectionDataSource.selector.get();
                        // With a query present, an app is kept only when its label contains the
                        // query text as TextMatch judges it.
                        if (!TextMatch.contains(appName, (CharSequence) query, true)) {
                            return result;
                        }
                    }
                    return true;
                }
            case 13:
                {
                    FilterPredicate filterPredicate = (FilterPredicate) this.target;
                    NotificationRecord notificationRecord = (NotificationRecord) obj;
                    int count = FilterPredicate.defaultCount;
                    // Keeps a record only when its effective app UID is absent from the package
                    // list stored for this predicate's category, so listed apps are filtered out.
                    return !PackageListStore.INSTANCE.contains(filterPredicate.getCategory(), notificationRecord.getEffectiveAppUID());
                }
            case 15:
                // Passes values equal to the stored Boolean, e.g. a target of TRUE lets only TRUE
                // through.
                return ((Boolean) this.target).equals((Boolean) obj);
            case 20:
                {
                    PollingPage pollingPage = (PollingPage) this.target;
                    // True only when the page is paused and not currently polling; any other
                    // combination yields false.
                    return pollingPage.paused && !pollingPage.polling ? true : result;
                }
            default:
                // Every kind not listed above lands here, treating the target as SkuDetails and
                // passing purchases that contain its SKU.
                return PurchaseAcknowledger.containsSku((SkuDetails) this.target, (Purchase) obj);
        }
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // Stays true unless the default branch meets an unknown item, so the kind 10 branch
        // reports every click as handled, even ids it does not act on.
        boolean handled = true;
        switch (this.kind) {
            case 10:
                {
                    ScrollBarFragment scrollBarFragment = (ScrollBarFragment) this.target;
                    int itemId = item.getItemId();
                    // The post and dismiss entries open and close the fragment; other ids change
                    // nothing.
                    if (itemId == R.id.sort_post) {
                        scrollBarFragment.setOpen(true);
                    } else if (itemId == R.id.sort_dismiss) {
                        scrollBarFragment.setOpen(false);
                    }
                    break;
                }
            default:
                {
                    // Before any action the overflow item's progress is reset to 0, even for ids
                    // that end up unhandled.
                    MenuModel menuModel = (MenuModel) this.target;
                    ((ScaledItem) t0_2.b(menuModel).scaledItems.get(R.id.s_analytic_overflow_open)).itemFor(menuModel).applyProgress(0.0f);
                    int itemId = item.getItemId();
                    ViewDataBinding binding = null;
                    if (itemId == R.string.analytics_item_show_notifications) {
                        SearchPresenter searchPresenter = (SearchPresenter) menuModel.findParent(SearchPresenter.class).orElse(null);
                        NotificationFilterViewModel notificationFilterViewModel = (NotificationFilterViewModel) menuModel.findParent(NotificationFilterViewModel.class).orElse(null);
                        // Both parents must be found; then it switches to the timeline tab and
                        // replaces any existing filters with a single filter on this entry's uid.
                        if (searchPresenter != null && notificationFilterViewModel != null) {
                            MainTabsPage.postPageEvent(R.id.menu_timeline);
                            notificationFilterViewModel.clearFilters();
                            notificationFilterViewModel.addUid(menuModel.entry.nh.getUid());
                        }
                    } else if (itemId == R.string.analytics_item_filter) {
                        t0_2.a(menuModel);
                        // Builds a new rule limited to this one app: its text condition and its
                        // app condition are both set to type 0, and the app list holds only this
                        // entry's UID.
                        PackageUser[] appUids = {menuModel.entry.nh.appUID};
                        Rule rule = RuleManager.INSTANCE.createRule();
                        (rule.textCondition = new Rule.TextCondition()).type = 0;
                        Rule.AppCondition appCondition = new Rule.AppCondition();
                        rule.appCondition = appCondition;
                        appCondition.type = 0;
                        appCondition.appUIDs = appUids;
                        ViewDataBinding modelBinding = menuModel.binding;
                        View root = (modelBinding != null ? modelBinding : binding).getRoot();
                        // The editor opens with a scale-up animation that grows from the full
                        // bounds of this row's root view.
                        ActivityOptionsCompat transitionBuilder = ActivityOptionsCompat.makeScaleUpAnimation(root, 0, 0, root.getWidth(), root.getHeight());
                        FilterRuleEditActivity.startFilterRuleEdit((BaseActivity) AppUtils.getActivity(t0_2.a(menuModel)), rule, true, transitionBuilder.toBundle());
                    } else if (itemId == R.string.analytics_item_exclude) {
                        // Asks for confirmation before excluding the app; the title names the app
                        // by its label.
                        androidx.appcompat.app.AlertDialog.Builder dialogBuilder = new BlurDialogBuilder(t0_2.a(menuModel));
                        String string = t0_2.a(menuModel).getString(R.string.title_ignore_specific_app, menuModel.appLabel);
                        dialogBuilder.setTitle(string);
                        String string2 = t0_2.a(menuModel).getString(R.string.message_extra_ignore_app);
                        dialogBuilder.setMessage(string2);
                        // The ok button hands the work to DialogClickListener with kind 3 and this
                        // menu model.
                        dialogBuilder.setPositiveButton(android.R.string.ok, new DialogClickListener(3, menuModel));
                        // A null listener means cancel only dismisses the dialog.
                        dialogBuilder.setNegativeButton(android.R.string.cancel, null);
                        dialogBuilder.show();
                    } else if (itemId == R.string.analytics_item_app_info) {
                        // Opens the system app details settings screen for this entry's package
                        // through a package: URI built from the package name.
                        Intent data = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                                .setData(Uri.parse(android.support.v4.media.c_2.h("package:")
                                .append(menuModel.entry.nh.appUID.packageName).toString()));
                        t0_2.a(menuModel).startActivity(data);
                    } else {
                        // Unknown items return false so the menu can let another listener handle
                        // them.
                        handled = false;
                    }
                    break;
                }
        }
        return handled;
    }
}
