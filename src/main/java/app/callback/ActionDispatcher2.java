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

import analytics.FilterPredicate;
import analytics.MenuModel;
import app.pkg.PackageUser;
import base.BaseActivity;
import app.billing.BillingException;
import app.billing.PurchaseAcknowledger;
import app.binding2.ListChangeObserver;
import app.binding2.LongObserver;
import app.binding2.ReleaseCallbackDisposable;
import app.binding2.RemoveObserverDisposable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Function;
import callbacks.PairPredicate;
import app.filter.FilterCard;
import collections.ItemLists;
import app.rule.PollingPage;
import app.rule.TextConditionPage;
import app.widget.BlurDialogBuilder;
import app.events.DelayedActions;
import exclude.ExcludeListPage.BillingCallback;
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
import notifications.NotificationHelper;
import operators.MappedObservable;
import operators.WrappedSingle;
import popup.PopupMenuHelper;
import results.ActionResult;
import app.launcher.actions.DialogClickListener;
import app.launcher.actions.FilterRuleEditActivity;
import rx.ResultHolder;
import rx.ResultListener;
import rx.RxUtils;
import scalars.Lazy;
import app.chartdata.BackupPage;
import app.chartdata.BackupScreen;
import app.chartdata.HomeScreen;
import app.chartdata.MainTabsPage;
import app.chartdata.NotificationFilterViewModel;
import app.chartdata.ScrollBarFragment;
import app.chartdata.SearchAppFragment;
import app.chartdata.SearchPresenter;
import app.chartdata.SelectionPresenter;
import single.SingleWrapper;
import app.screens.SmartSshScreen;
import app.stats.ScaledItem;
import status.StatusEntry;
import app.notification.PackageListStore;
import app.notification.RuleManager;
import streams.EventStream;
import streams.Observable;
import text.TextMatch;
import timers.Ticker;
import transitions.ActivityTransitionOptions;
import app.codec.AppUtils;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One dispatcher serves many callback interfaces. The kind chooses the behaviour, and target and
 * the argument must have the types that kind casts to, or the call fails with ClassCastException.
 */
public final class ActionDispatcher2
        implements Function, ResultListener, ObservableOnSubscribe, Predicate, PopupMenu.OnMenuItemClickListener, DelayedActions.ThrowingRunnable, PopupMenuHelper.ItemSelectListener, ActionMapper {
    public final int kind;
    public final Object target;

    public ActionDispatcher2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Nothing is delivered once the callback is disposed. Codes 0 and 7 are both treated as
     * success and pass the list on. Any other code becomes a BillingException that carries it.
     */
    public final void handleResult(ActionResult actionResult, List list) {
        SingleWrapper.ResultCallback callback = (SingleWrapper.ResultCallback) ((ResultHolder) this.target);
        if (!callback.isDisposed()) {
            int code = actionResult.code;
            if (code == 0 || code == 7) {
                callback.onSuccess(list);
            } else {
                callback.onError(new BillingException(actionResult.code));
            }
        }
    }

    @Override
    public final Object apply(Object obj) throws IOException {
        // Kinds not listed here ignore obj and start Ticker at 0.
        switch (this.kind) {
            case 4:
                {
                    // Inlined Myers diff between the adapter's current items and the new list
                    BindingListAdapter adapter = (BindingListAdapter) this.target;
                    List newItems = (List) obj;
                    List oldItems;
                    ItemDiffCallback callback = new ItemDiffCallback(oldItems = adapter.itemList, newItems);
                    int oldSize = oldItems.size();
                    int newSize = newItems.size();
                    ArrayList diagonals = new ArrayList<>();
                    ArrayList stack = new ArrayList<>();
                    stack.add(new androidx.recyclerview.widget.n.f(oldSize, newSize));
                    // The forward and backward arrays are indexed by diagonal k plus center, so
                    // they need room for k from -maxD to +maxD. For example, oldSize 3 and newSize
                    // 4 give (8 / 2) * 2 + 1 = 9 slots with center 4, so k from -4 to 4 maps to
                    // indices 0..8. Both arrays are reused for every range popped from the stack.
                    int max = (oldSize + newSize + 1) / 2 * 2 + 1;
                    int[] forward = new int[max];
                    int center = max / 2;
                    int[] backward = new int[max];
                    ArrayList rangePool = new ArrayList<>();
                    while (!stack.isEmpty()) {
                        androidx.recyclerview.widget.n.f range = (androidx.recyclerview.widget.n.f) stack.remove(stack.size()
                                - 1);
                        int oldEnd = range.b;
                        int oldStart = range.a;
                        int oldRangeSize = oldEnd - oldStart;
                        androidx.recyclerview.widget.n.g_2 snake;
                        search: {
                            if (oldRangeSize >= 1) {
                                int newRangeSize = range.d - range.c;
                                if (newRangeSize >= 1) {
                                    // The forward and backward searches meet after at most half
                                    // the combined span, rounded up. Past that point no middle
                                    // snake exists and the range falls through to snake = null.
                                    int maxD = (newRangeSize + oldRangeSize + 1) / 2;
                                    int first = 1 + center;
                                    // These are seeds for d = 0. At k = minK the else branch reads
                                    // forward[k + 1 + center], so both passes start from the
                                    // range's own corner: forward at oldStart, backward at oldEnd.
                                    forward[first] = oldStart;
                                    backward[first] = oldEnd;
                                    for (int d = 0; d < maxD; d++) {
                                        int checkBackward;
                                        // The overlap test runs in the forward pass only when the
                                        // size difference is odd, and in the backward pass only
                                        // when it is even (checkForward below). Testing in the
                                        // wrong pass would accept a path that is not the shortest.
                                        if (Math.abs(range.b - range.a - (range.d - range.c)) % 2 == 1) {
                                            checkBackward = 1;
                                        } else {
                                            checkBackward = 0;
                                        }
                                        int delta = range.b - range.a - (range.d - range.c);
                                        int minK = -d;
                                        int k = minK;
                                        while (true) {
                                            if (k > d) {
                                                snake = null;
                                                break;
                                            }
                                            int startX;
                                            int x;
                                            // At k == -d the step must come from k + 1, and at k
                                            // == d it must come from k - 1. Between those, the
                                            // neighbour that reached further in x wins. Coming
                                            // from k - 1 advances x by one.
                                            if (k != minK && (k == d || forward[k + 1 + center] <= forward[k - 1 + center])) {
                                                startX = forward[k - 1 + center];
                                                x = startX + 1;
                                            } else {
                                                startX = forward[k + 1 + center];
                                                x = startX;
                                            }
                                            int newStart = range.c;
                                            // This places the point on diagonal k relative to the
                                            // range's own corner. For example, oldStart 2,
                                            // newStart 5, x 4 and k 1 give y = 4 - 2 + 5 - 1 = 6.
                                            int y = x - range.a + newStart - k;
                                            // When d is 0 no edit step comes before the snake.
                                            // Otherwise a step that kept x unchanged came from the
                                            // row above, so the snake's start is one y earlier.
                                            int startY = d != 0 && x == startX ? y - 1 : y;
                                            // The snake is extended for as long as callback.b
                                            // accepts the pair and both indices stay inside the
                                            // range.
                                            for (; x < range.b && y < range.d && callback.b(x, y); x++, y++) {}
                                            forward[k + center] = x;
                                            if (checkBackward != 0) {
                                                int backwardK = delta - k;
                                                // The forward diagonal k lines up with backward
                                                // diagonal delta - k. Only -(d - 1)..d - 1 are valid
                                                // here, because the backward pass for this d has not
                                                // run yet. Meeting or crossing x values mean this is
                                                // the middle snake.
                                                if (backwardK >= minK + 1 && backwardK <= d - 1 && backward[backwardK + center] <= x) {
                                                    snake = new androidx.recyclerview.widget.n.g_2();
                                                    snake.a = startX;
                                                    snake.b = startY;
                                                    snake.c = x;
                                                    snake.d = y;
                                                    snake.e = false;
                                                    break;
                                                }
                                            }
                                            k += 2;
                                        }
                                        if (snake != null) {
                                            break search;
                                        }
                                        int backwardDelta = range.b - range.a - (range.d - range.c);
                                        int checkForward = backwardDelta % 2 == 0 ? 1 : 0;
                                        int reverseK = minK;
                                        while (true) {
                                            if (reverseK > d) {
                                                snake = null;
                                                break;
                                            }
                                            int endX;
                                            int x;
                                            if (reverseK != minK && (reverseK == d || backward[reverseK + 1 + center] >= backward[reverseK - 1 + center])) {
                                                endX = backward[reverseK - 1 + center];
                                                x = endX - 1;
                                            } else {
                                                endX = backward[reverseK + 1 + center];
                                                x = endX;
                                            }
                                            // Backward diagonals are measured from the range's
                                            // bottom-right corner. For example, range.b 10 and
                                            // range.d 8 with x 7 and reverseK 1 give y = 8 - (10 -
                                            // 7 - 1) = 6.
                                            int y = range.d - (range.b - x - reverseK);
                                            int endY = d != 0 && x == endX ? y + 1 : y;
                                            int prevX;
                                            int prevY;
                                            // This walks back toward the range start while the
                                            // preceding pair is accepted.
                                            for (; x > range.a && y > range.c; x = prevX, y = prevY) {
                                                prevX = x - 1;
                                                prevY = y - 1;
                                                if (!callback.b(prevX, prevY)) {
                                                    break;
                                                }
                                            }
                                            backward[reverseK + center] = x;
                                            int forwardK;
                                            // The forward pass for this d has already finished, so
                                            // forwardK may span -d..d. A forward x at or beyond
                                            // the backward x means the two paths have met.
                                            if (checkForward == 0 || (forwardK = backwardDelta - reverseK) < minK || forwardK > d || forward[forwardK + center] < x) {
                                                reverseK += 2;
                                                continue;
                                            }
                                            snake = new androidx.recyclerview.widget.n.g_2();
                                            snake.a = x;
                                            snake.b = y;
                                            snake.c = endX;
                                            snake.d = endY;
                                            snake.e = true;
                                            break;
                                        }
                                        if (snake != null) {
                                            break search;
                                        }
                                    }
                                }
                            }
                            // This point is reached when either side of the range is empty or no
                            // overlap was found. The range then yields no diagonal and is
                            // recycled.
                            snake = null;
                        }
                        if (snake != null) {
                            // Only a snake that advances on both axes yields a diagonal. A
                            // zero-length snake still splits the range.
                            if (Math.min(snake.c - snake.a, snake.d - snake.b) > 0) {
                                int endY = snake.d;
                                int startY = snake.b;
                                int ySpan = endY - startY;
                                int endX = snake.c;
                                int startX = snake.a;
                                int xSpan = endX - startX;
                                androidx.recyclerview.widget.n.c_2 diagonal;
                                // When the spans differ, the snake includes one edit step and the
                                // diagonal must exclude it. For a snake with e set the edit is at
                                // the end, so the diagonal keeps the start. Otherwise the edit
                                // comes first and the diagonal skips one row or column. For
                                // example, start (2,3) to end (5,7) without e gives a diagonal at
                                // (2,4) of length 3.
                                if ((ySpan != xSpan ? 1 : 0) != 0) {
                                    if (snake.e) {
                                        diagonal = new androidx.recyclerview.widget.n.c_2(startX, startY, Math.min(endX - startX, endY - startY));
                                    } else {
                                        int diagonalY;
                                        int diagonalX;
                                        if ((ySpan > xSpan ? 1 : 0) != 0) {
                                            diagonalY = startY + 1;
                                            diagonalX = startX;
                                        } else {
                                            diagonalX = startX + 1;
                                            diagonalY = startY;
                                        }
                                        diagonal = new androidx.recyclerview.widget.n.c_2(diagonalX, diagonalY, Math.min(endX - startX, endY - startY));
                                    }
                                } else {
                                    diagonal = new androidx.recyclerview.widget.n.c_2(startX, startY, xSpan);
                                }
                                diagonals.add(diagonal);
                            }
                            // Recycled ranges are reused here to avoid one allocation per split.
                            androidx.recyclerview.widget.n.f left;
                            if (rangePool.isEmpty()) {
                                left = new androidx.recyclerview.widget.n.f();
                            } else {
                                left = (androidx.recyclerview.widget.n.f) rangePool.remove(rangePool.size() - 1);
                            }
                            // The range is split around the snake. The left part runs up to the
                            // snake start, and the original object is reused for the part after
                            // the snake end. The right part is pushed last, so it is processed
                            // next.
                            left.a = range.a;
                            left.c = range.c;
                            left.b = snake.a;
                            left.d = snake.b;
                            stack.add(left);
                            range.b = range.b;
                            range.d = range.d;
                            range.a = snake.c;
                            range.c = snake.d;
                            stack.add(range);
                        } else {
                            rangePool.add(range);
                        }
                    }
                    // Diagonals are collected in stack order, not list order, so they are sorted
                    // before being handed on.
                    Collections.sort(diagonals, androidx.recyclerview.widget.n.a);
                    return Pair.create(newItems, new androidx.recyclerview.widget.n.d_2(callback, diagonals, forward, backward));
                }
            case 7:
                {
                    BillingCallback billingCallback = (BillingCallback) this.target;
                    List list3 = (List) obj;
                    // An empty list is replaced by a single placeholder item, so the empty layout
                    // is shown instead of a blank list.
                    if (list3.isEmpty()) {
                        SimpleListItem simpleListItem = new SimpleListItem(billingCallback.outer, R.layout.rv_exclude_items_empty);
                        list3 = new ItemLists.EmptyItemHolder<>(simpleListItem);
                    }
                    return list3;
                }
            case 8:
                {
                    BackupScreen backupScreen = (BackupScreen) this.target;
                    Uri uri = (Uri) obj;
                    // This writes the exported rules as JSON to the chosen document. Failures
                    // propagate as exceptions, and Boolean.TRUE is returned only after a
                    // successful write and close.
                    OutputStream outputStream = backupScreen.context.getContentResolver().openOutputStream(uri);
                    try {
                        try (PrintStream printStream = new PrintStream(outputStream)) {
                            ExportPayload exportPayload = new ExportPayload();
                            exportPayload.uid = DeviceFingerprint.uid;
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
                    return Boolean.TRUE;
                }
            case 9:
                {
                    HomeScreen homeScreen = (HomeScreen) this.target;
                    StatusEntry statusEntry = (StatusEntry) obj;
                    BaseActivity baseActivity = homeScreen.context;
                    RxUtils result;
                    // The entry is emitted at once only if the activity is resumed. Otherwise it
                    // waits for the next emission of the resume stream.
                    if (baseActivity.resumed) {
                        result = RxUtils.just(statusEntry);
                    } else {
                        EventStream resumeStream = baseActivity.resumeObservable();
                        ActionDispatcher mapper = new ActionDispatcher(12, statusEntry);
                        MappedObservable mapped = new MappedObservable<>(resumeStream, mapper);
                        // A Lazy source is unwrapped directly instead of being wrapped again.
                        result = (Object) mapped instanceof Lazy ? ((Lazy) (Object) mapped).get() : new WrappedSingle<>(mapped);
                    }
                    return result;
                }
            case 17:
                {
                    FilterCard filterCard = (FilterCard) this.target;
                    Uri uri2 = (Uri) obj;
                    // This follows the same write, flush and close pattern as the backup export,
                    // with the filter card's export text as content.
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
                return Ticker.INSTANCE.start(0L);
        }
    }

    @Override
    public final void subscribe(io.reactivex.ObservableEmitter subscriber) {
        switch (this.kind) {
            case 1:
                {
                    // Each observer registered here is removed again when the subscriber is
                    // disposed. This keeps the observable from holding the subscriber after
                    // disposal.
                    androidx.databinding.ObservableList observableList = (androidx.databinding.ObservableList) this.target;
                    ListChangeObserver listChangeObserver = new ListChangeObserver(observableList, subscriber);
                    observableList.addOnListChangedCallback(listChangeObserver);
                    subscriber.setCancellable(new RemoveObserverDisposable(observableList, listChangeObserver));
                    return;
                }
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
                smartSshScreen.config.screenState = screenState;
                smartSshScreen.notifyChange(176);
                break;
            default:
                TextConditionPage textConditionPage = (TextConditionPage) this.target;
                // A repeated value and Integer.MIN_VALUE are ignored, so the condition type is
                // never set to MIN_VALUE and no change is signalled for them.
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
                NotificationHelper.update(((BackupPage) this.target).host);
                break;
            default:
                NotificationIconScreen notificationIconScreen = (NotificationIconScreen) this.target;
                notificationIconScreen.visible = false;
                notificationIconScreen.notifyChange(308);
                break;
        }
    }

    @Override
    public final boolean test(long time) {
        return ((Rule.TimeCondition) this.target).isInTimeRange(time);
    }

    @Override
    public final boolean test(Object obj) {
        boolean result = false;
        switch (this.kind) {
            case 0:
                return RowAdapter.RowFactory.isSelectable((RowAdapter.RowFactory) this.target, (BaseListItem) obj);
            case 3:
                return ((ManagedComponent.ManagerEvent) this.target).equals((ManagedComponent.ManagerEvent) obj);
            case 5:
                {
                    PairPredicate biPredicate = (PairPredicate) this.target;
                    Pair pair = (Pair) obj;
                    return biPredicate.test(pair.first, pair.second);
                }
            case 11:
                {
                    SelectionPresenter.SelectionDataSource selectionDataSource = (SelectionPresenter.SelectionDataSource) this.target;
                    AppItemViewModel appItem = (SearchAppFragment) obj;
                    int count = SelectionPresenter.SelectionDataSource.defaultCount;
                    androidx.databinding.ObservableField selector = selectionDataSource.selector;
                    // A missing or empty query accepts every app. Otherwise the app name must
                    // contain the query.
                    if ((selector != null && !TextUtils.isEmpty((CharSequence) selector.get()) ? 0 : 1) == 0) {
                        String appName = appItem.appName;
                        Object query = selectionDataSource.selector.get();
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
                    // Records are kept only when their effective app UID is absent from the
                    // package list of this category.
                    return !PackageListStore.INSTANCE.contains(filterPredicate.getCategory(), notificationRecord.getEffectiveAppUID());
                }
            case 15:
                return ((Boolean) this.target).equals((Boolean) obj);
            case 20:
                {
                    PollingPage pollingPage = (PollingPage) this.target;
                    // This is true only when the page is paused and not polling.
                    return pollingPage.paused && !pollingPage.polling ? true : result;
                }
            default:
                return PurchaseAcknowledger.containsSku((SkuDetails) this.target, (Purchase) obj);
        }
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        boolean handled = true;
        switch (this.kind) {
            case 10:
                {
                    ScrollBarFragment scrollBarFragment = (ScrollBarFragment) this.target;
                    int itemId = item.getItemId();
                    // Unrecognised ids still return true for this kind.
                    if (itemId == R.id.sort_post) {
                        scrollBarFragment.setOpen(true);
                    } else if (itemId == R.id.sort_dismiss) {
                        scrollBarFragment.setOpen(false);
                    }
                    break;
                }
            default:
                {
                    MenuModel menuModel = (MenuModel) this.target;
                    ((ScaledItem) t0_2.b(menuModel).scaledItems.get(R.id.s_analytic_overflow_open)).itemFor(menuModel).applyProgress(0.0f);
                    int itemId = item.getItemId();
                    ViewDataBinding binding = null;
                    if (itemId == R.string.analytics_item_show_notifications) {
                        SearchPresenter searchPresenter = (SearchPresenter) menuModel.findParent(SearchPresenter.class).orElse(null);
                        NotificationFilterViewModel notificationFilterViewModel = (NotificationFilterViewModel) menuModel.findParent(NotificationFilterViewModel.class).orElse(null);
                        // Both parents are required. Without either one the item does nothing, yet
                        // it still counts as handled.
                        if (searchPresenter != null && notificationFilterViewModel != null) {
                            MainTabsPage.postPageEvent(R.id.menu_timeline);
                            notificationFilterViewModel.clearFilters();
                            notificationFilterViewModel.addUid(menuModel.entry.nh.getUid());
                        }
                    } else if (itemId == R.string.analytics_item_filter) {
                        t0_2.a(menuModel);
                        PackageUser[] appUids = {menuModel.entry.nh.appUID};
                        // The new rule starts with text condition type 0 and an app condition
                        // limited to this entry's app. It is opened in the editor with a scale-up
                        // transition from the item's root view.
                        Rule rule = RuleManager.INSTANCE.createRule();
                        (rule.textCondition = new Rule.TextCondition()).type = 0;
                        Rule.AppCondition appCondition = new Rule.AppCondition();
                        rule.appCondition = appCondition;
                        appCondition.type = 0;
                        appCondition.appUIDs = appUids;
                        ViewDataBinding modelBinding = menuModel.binding;
                        View root = (modelBinding != null ? modelBinding : binding).getRoot();
                        ActivityTransitionOptions.TransitionBuilder transitionBuilder = ActivityTransitionOptions.scaleUp(root, root.getWidth(), root.getHeight());
                        FilterRuleEditActivity.startFilterRuleEdit((BaseActivity) AppUtils.getActivity(t0_2.a(menuModel)), rule, true, transitionBuilder.build());
                    } else if (itemId == R.string.analytics_item_exclude) {
                        // This shows a confirmation dialog. Only OK acts, through
                        // DialogClickListener kind 3, and cancel just dismisses it.
                        androidx.appcompat.app.AlertDialog.Builder dialogBuilder = new BlurDialogBuilder(t0_2.a(menuModel));
                        String string = t0_2.a(menuModel).getString(R.string.title_ignore_specific_app, menuModel.appLabel);
                        dialogBuilder.a.d = string;
                        String string2 = t0_2.a(menuModel).getString(R.string.message_extra_ignore_app);
                        dialogBuilder.a.f = string2;
                        dialogBuilder.setPositiveButton(android.R.string.ok, new DialogClickListener(3, menuModel));
                        dialogBuilder.setNegativeButton(android.R.string.cancel, null);
                        dialogBuilder.show();
                    } else if (itemId == R.string.analytics_item_app_info) {
                        // This opens the system app details screen, with the URI built as
                        // "package:" followed by the package name.
                        Intent data = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                                .setData(Uri.parse(android.support.v4.media.c_2.h("package:")
                                .append(menuModel.entry.nh.appUID.packageName).toString()));
                        t0_2.a(menuModel).startActivity(data);
                    } else {
                        // Returning false leaves unrecognised ids to other handlers.
                        handled = false;
                    }
                    break;
                }
        }
        return handled;
    }
}
