/*
 * Routes many unrelated callbacks through one class. Each instance stores a kind number and a
 * target object. Most implemented methods switch on kind, cast target to the type that branch
 * expects, and run the matching action. A few methods ignore kind and use target directly. This
 * lets one object serve as an Rx Function, Predicate or supplier, a menu or selection listener, a
 * link or view callback, a runnable, or an input-content handler. A kind not listed in a method's
 * switch falls into that method's default branch, which casts target to its own type. Both fields
 * are fixed at construction.
 */
package app.branovel;

import android.app.Activity;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;
import android.util.Log;
import android.util.SparseArray;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputContentInfo;
import android.widget.ScrollView;

import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.t0_2;

import io.reactivex.Single;
import app.binding.IconLoader;
import app.binding.ViewActionListener;

import com.android.billingclient.api.SkuDetailsParams;

import app.callback.ActivityDispatcher;
import app.callback.CallbackAdapter;
import app.callback.CallbackDispatcher;
import app.callback.FunctionDispatcher;

import app.chartdata.BackupScreen;
import app.chartdata.RecyclerScreen;
import app.chartdata.SearchPresenter;

import com.android.billingclient.api.Purchase;
import com.mirotra.base.util.BuildUtil;
import com.mirotra.base.util.CacheFunctionUtil;
import com.mirotra.base.util.ConfigDispatcher;
import com.mirotra.base.util.CrashReporter;
import com.mirotra.base.util.IntentLauncher;
import com.mirotra.base.util.shuttle.CrossProcess;
import com.mirotra.design.view.OverflowMenu;
import com.mirotra.design.view.inputChips.InputChipsView;

import io.reactivex.Completable;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;

import app.lormevia.NotificationDetailPresenter;
import app.lormevia.NotificationViewModel;

import app.timeline.DisplayConstants;

import app.rule.effect.PrefTextBinding;

import app.flow.BooleanObserverHost;
import app.flow.SubscriptionHost;

import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import io.reactivex.observables.GroupedObservable;

import io.reactivex.schedulers.Schedulers;

import helpers.DrawableHelper;

import kotlin.collections.CollectionsKt;

import app.ui.binding.ScrollFormBinding;

import app.listeners.AppItemViewModel;

import app.ui.BindingListAdapter;

import java.util.Collections;

import app.notification5.ExportPayload;
import app.notification5.Rule;

import app.notification.NotificationTracker;
import app.notification.SnapshotCallable;
import app.notification.TimestampFilter;

import app.notifications.AnalyticsUtil;
import app.notifications.AudioConfig;
import app.notifications.FeedbackMailer;
import app.notifications.NotificationDebugger;
import app.notifications.NotificationDndHelper;
import app.notifications.NotificationInfos;

import app.notify2.NotificationTask;
import app.notify2.ThemeCache;

import popup.PopupMenuHelper;

import java.util.function.LongPredicate;

import app.splash.ToggleState;

import com.android.billingclient.api.BillingClient;
import io.reactivex.Scheduler;
import io.reactivex.Observable;

import app.events.DelayedActions;

import app.rule.AppConditionPage;
import app.rule.TextConditionPage;



import app.screens.PlanScreen;
import app.screens.SmartSshScreen;



import io.reactivex.subjects.PublishSubject;

import kotlin.text.StringsKt;

import widget.TextLinks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** Shared callback implementation; {@code kind} selects which action runs on {@code target}. */
public final class ActionDispatcher implements CommitContentListener, TextLinks.LinkListener, Function, CacheFunctionUtil.Supplier, Predicate, PopupMenu.OnMenuItemClickListener, LongPredicate, PopupMenuHelper.ItemSelectListener, DelayedActions.ThrowingRunnable, ViewActionListener, SubscriptionHost.Callback, BooleanObserverHost.BooleanCallback {
    /**
     * Selector read by the switch in each callback; the same number can select different actions
     * in different methods, so it only has meaning together with the method that is called.
     */
    public final int kind;
    /**
     * Object the selected action works on; its runtime type must match the cast in the branch that
     * kind reaches, or a ClassCastException is thrown.
     */
    public final Object target;

    public ActionDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onResult(boolean checked) {
        // Kind 26 forwards the toggle to the DND bypass setting; every other kind treats target as
        // a ToggleState.
        switch (this.kind) {
            case 26:
                PrefTextBinding this$0 = (PrefTextBinding) this.target;
                Activity activity = t0_2.a(this$0);
                NotificationDndHelper.setDndBypass(activity, checked);
                return;
            default:
                ToggleState this$02 = (ToggleState) this.target;
                AnalyticsUtil.setAnalyticsEnabled(checked);
                ScrollView scrollView = this$02.getBinding(ScrollFormBinding.class).scrollView;
                // Bottom edge of the form content is the last child's bottom plus the scroll
                // view's bottom padding. For example, a child bottom of 1800 and padding of 40
                // give 1840.
                int bottom = scrollView.getChildAt(scrollView.getChildCount() - 1).getBottom() + scrollView.getPaddingBottom();
                int scrollY = scrollView.getScrollY();
                // Scrolls by the gap between the visible bottom (scrollY + height) and the content
                // bottom, so the form ends in view. With scrollY 600 and height 1000, the delta is
                // 1840 - 1600 = 240; a negative gap scrolls up.
                scrollView.smoothScrollBy(0, bottom - (scrollY + scrollView.getHeight()));
                // Sets the answered flag before the property-change notification so observers read
                // the new value.
                this$02.answered = true;
                this$02.notifyPropertyChanged(55);
                return;
        }
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 4:
                // Caches by the input's hashCode. A list already in firstItemsByType is reused;
                // otherwise the fetcher loads one item. Either way the result is stored in
                // secondItemsByType under the same key, so inputs with equal hash codes share one
                // entry.
                BindingListAdapter.BaseItemLoader this$0 = (BindingListAdapter.BaseItemLoader) this.target;
                int hashCode = obj.hashCode();
                List list = this$0.firstItemsByType.get(hashCode);
                if (list != null) {
                    this$0.secondItemsByType.put(hashCode, list);
                    return list;
                }
                SparseArray secondItemsByType = this$0.secondItemsByType;
                // The loader itself must also implement ItemFetcher, or this cast fails.
                BindingListAdapter.ItemFetcher fetcher = (BindingListAdapter.ItemFetcher) this$0;
                List single = Collections.singletonList(fetcher.fetchItem(obj));
                secondItemsByType.put(hashCode, single);
                return single;
            case 16:
                ((BackupScreen) this.target).restoreRules((ExportPayload) obj);
                return Boolean.TRUE;
            case 17:
                // Ignores the input and returns the stored target as the mapped value.
                Object this$03 = this.target;
                return this$03;
            case 22:
                DisplayConstants holder = (DisplayConstants) this.target;
                Observable iq = (GroupedObservable) obj;
                int mode = DisplayConstants.mode;
                // Collects the whole group into one list, maps it through a function built from
                // holder and the group, and moves downstream work onto the computation scheduler.
                Observable items = iq.toList().toObservable();
                return items.map(new androidx.biometric.h_2(5, holder, iq)).observeOn(Schedulers.computation());
            case 28:
                SkuDetailsParams this$04 = (SkuDetailsParams) this.target;
                BillingClient client = (BillingClient) obj;
                // Delegates to a SwitchFunction of the same kind 28 with the SKU query parameters
                // and applies it to the billing client.
                return new SwitchFunction(28, this$04).apply(client);
            default:
                Purchase purchase = (Purchase) this.target;
                BillingClient it = (BillingClient) obj;
                // Default branch: the work is deferred, so nothing runs against the client until
                // the Completable is subscribed.
                return Completable.defer(new androidx.biometric.h_2(6, it, purchase));
        }
    }

    @Override
    public final void onContentClicked(View view, Uri uri) {
        switch (this.kind) {
            case 20:
                PlanScreen this$0 = (PlanScreen) this.target;
                // A null uri does nothing.
                if (uri != null) {
                    // Links whose authority equals "mail" start the feedback mail; every other
                    // link is opened as a URL through IntentLauncher.
                    if (!((String) DrawableHelper.orDefault(uri.getAuthority(), "")).equals("mail")) {
                        IntentLauncher.openUrl(this$0.context, uri.toString(), null);
                        return;
                    } else {
                        FeedbackMailer.sendFeedbackMail(this$0.context);
                        return;
                    }
                } else {
                    return;
                }
            default:
                // Other kinds treat target as a notification history list and show only its first
                // entry, so the list must not be empty.
                List history = (List) this.target;
                NotificationDebugger.showDebugDialog(view.getContext(), (StatusBarNotification) history.get(0));
                return;
        }
    }

    @Override
    public final void onViewAction(View view) {
        // Ignores kind and stores the view in the chip bridge; the view must be an InputChipsView.
        TextConditionPage.ChipBridge currentBinding = (TextConditionPage.ChipBridge) this.target;
        currentBinding.chipsView = (InputChipsView) view;
    }

    /**
     * Turns content committed by an input method into a ContentInfoCompat and offers it to the
     * editor view held in target. The return value tells CommitContentConnection whether to fall
     * back to the wrapped connection.
     */
    public final boolean commitContentCompat(InputContentInfoCompat inputContentInfoCompat, int flags, Bundle bundle) {
        View editorView = (View) this.target;
        // On API 25+ with bit 1 of flags set, permission for the content URI is requested first.
        // If that request throws, the commit is reported as not handled.
        if (Build.VERSION.SDK_INT >= 25 && (flags & 1) != 0) {
            try {
                inputContentInfoCompat.impl.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            InputContentInfo inputContentInfo = (InputContentInfo) inputContentInfoCompat.impl.unwrap();
            // Copies the caller's bundle instead of changing it. It then adds the platform
            // InputContentInfo under the androidx extra key so receivers can reach it.
            bundle = bundle == null ? new Bundle() : new Bundle(bundle);
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo);
        }
        // Builds a one-item clip from the content URI and its description; the link URI and extras
        // are carried in the builder.
        ClipData clipData = new ClipData(inputContentInfoCompat.impl.getDescription(), new ClipData.Item(inputContentInfoCompat.impl.getContentUri()));
        ContentInfoCompat.Builder builder = new ContentInfoCompat.Builder(clipData, 2);
        builder.setLinkUri(inputContentInfoCompat.impl.getLinkUri());
        builder.setExtras(bundle);
        // performReceiveContent returns whatever the view did not consume. A null result means
        // everything was taken, so the method returns true; any leftover returns false.
        if (ViewCompat.performReceiveContent(editorView, builder.build()) == null) {
            return true;
        }
        return false;
    }

    @Override
    public final void onItemSelected(int value) {
        switch (this.kind) {
            case 15:
                ((androidx.databinding.ObservableInt) this.target).set(value);
                return;
            case 21:
                SmartSshScreen this$0 = (SmartSshScreen) this.target;
                // Uses the selected value as the cooling duration, then notifies bound views.
                this$0.config.coolingDuration = value;
                this$0.notifyPropertyChanged(176);
                return;
            default:
                AppConditionPage this$02 = (AppConditionPage) this.target;
                // Only a changed type triggers a notification; reselecting the current type does
                // nothing.
                if (value != this$02.type) {
                    this$02.type = value;
                    this$02.notifyPropertyChanged(366);
                    return;
                }
                return;
        }
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 3:
                Callable resourceNameSupplier = (Callable) this.target;
                CacheFunctionUtil.CacheHandle iconCache = IconLoader.iconCache;
                // The callable runs lazily on the io scheduler each time the returned Single is
                // subscribed.
                return Single.fromCallable(resourceNameSupplier).subscribeOn(Schedulers.io());
            case 8:
                return NotificationInfos.buildFilterFields((StatusBarNotification) this.target);
            default:
                NotificationTracker.NotificationCache cache = (NotificationTracker.NotificationCache) this.target;
                // Time is captured once, when get is called, and handed to TimestampFilter for
                // every item of this run.
                long currentTimeMillis = System.currentTimeMillis();
                Observable snapshots = Observable.fromCallable(new SnapshotCallable(cache)).flatMap(new ConfigDispatcher(4));
                // Each stage receives the previous stage's output, so reordering these map and
                // filter steps changes what reaches the cache.
                Observable recent = snapshots.map(new CallbackAdapter(8, cache)).filter(new ActivityDispatcher(4)).map(new CallbackDispatcher(9)).filter(new ConfigDispatcher(5)).map(new FunctionDispatcher(5)).filter(new TimestampFilter(currentTimeMillis));
                Scheduler mainScheduler = Schedulers.io();
                Single collected = recent.observeOn(mainScheduler).toList();
                // On success, the collected list refills the cache. subscribeOn also moves the
                // snapshot callable onto the io scheduler.
                Single scheduled = collected.doOnSuccess(list -> NotificationTracker.NotificationCache.fill(cache, (List) list)).subscribeOn(mainScheduler);
                // hide() returns a plain Single so callers cannot reach the operator chain behind
                // it.
                return scheduled.hide();
        }
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // Ignores kind and passes every click to the overflow menu; its result tells PopupMenu
        // whether the click was handled.
        return OverflowMenu.onMenuItemSelected((OverflowMenu) this.target, menuItem);
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1:
                AppItemViewModel this$0 = (AppItemViewModel) this.target;
                // The scaled icon must exist before tinting because the tint is applied to its
                // drawable. Both notifications follow so bound views see the finished icon.
                this$0.selectionState = ThemeCache.createScaledIcon(t0_2.a(this$0), this$0.app);
                ThemeCache.tintDrawable(t0_2.a(this$0), this$0.selectionState.drawable);
                this$0.notifyPropertyChanged(123);
                this$0.notifyPropertyChanged(57);
                return;
            case 9:
                Uri uri = (Uri) this.target;
                // Drops the URI from AudioConfig's pending keys.
                AudioConfig.pendingKeys.remove(uri);
                return;
            case 12:
                NotificationTracker.PostedNotifications this$02 = (NotificationTracker.PostedNotifications) this.target;
                NotificationTracker.PostedNotifications.refreshAll(this$02);
                return;
            case 13:
                NotificationDetailPresenter this$03 = (NotificationDetailPresenter) this.target;
                NotificationDetailPresenter.updateDescription(this$03);
                return;
            default:
                NotificationViewModel this$04 = (NotificationViewModel) this.target;
                // Any kind not listed above treats target as a NotificationViewModel.
                this$04.refreshNotification();
                return;
        }
    }

    @Override
    public final boolean test(long time) {
        // Ignores kind; returns true when the week condition is enabled for the given time.
        return ((Rule.WeekCondition) this.target).isEnabledOn(time);
    }

    @Override
    public final boolean test(Object obj) {
        boolean notOpen;
        int currentKind = this.kind;
        boolean result = true;
        if (currentKind == 2) {
            // Kind 2 accepts only objects equal to target.
            return this.target.equals(obj);
        }
        if (currentKind == 5) {
            CrossProcess.Caller this$0 = (CrossProcess.Caller) this.target;
            Throwable error = (Throwable) obj;
            // Only IllegalArgumentException is handled here; any other error is reported and the
            // predicate returns false.
            if (!(error instanceof IllegalArgumentException)) {
                CrashReporter.reportError(error);
                return false;
            }
            int sdkInt = BuildUtil.sdkInt;
            PackageManager pm = this$0.appContext().getPackageManager();
            Iterable<ResolveInfo> resolveInfos = pm.queryIntentContentProviders(new Intent("com.mirotra.CROSS_PROCESS"), 33280);
            // Kotlin's collectionSizeOrDefault uses the collection's size when known and 10
            // otherwise, only to presize the list.
            ArrayList<ProviderInfo> providerInfoList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(resolveInfos, 10));
            for (ResolveInfo resolveInfo : resolveInfos) {
                providerInfoList.add(resolveInfo.providerInfo);
            }
            ArrayList<ProviderInfo> arrayList = new ArrayList<>();
            for (ProviderInfo providerInfo : providerInfoList) {
                String authorities = this$0.getAuthorities();
                String authority = providerInfo.authority;
                // Keeps providers whose authority occurs as a substring of this caller's
                // authorities string; the false argument makes the match case-sensitive.
                if (StringsKt.contains(authorities, authority, false)) {
                    arrayList.add(providerInfo);
                }
            }
            ArrayList<ComponentName> arrayList2 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
            for (ProviderInfo providerInfo2 : arrayList) {
                String str = providerInfo2.packageName;
                String str2 = providerInfo2.name;
                // Builds each component name from the provider's package and class name, as the
                // component-enabled setting requires.
                arrayList2.add(new ComponentName(str, str2));
            }
            // Reset the matching cross-process providers to their default enabled state.
            for (ComponentName componentName : arrayList2) {
                pm.setComponentEnabledSetting(componentName, 0, 1);
            }
            // Returns true once every matching provider has been reset.
            return true;
        } else if (currentKind != 18) {
            // Every kind other than 2, 5 and 18 treats target as a RecyclerScreen.
            RecyclerScreen this$02 = (RecyclerScreen) this.target;
            // Net effect: returns true exactly when autoScrollEnabled is false.
            if (!this$02.autoScrollEnabled) {
                result = false;
            }
            if (!result) {
                return true;
            }
            return false;
        } else {
            SearchPresenter this$03 = (SearchPresenter) this.target;
            PublishSubject<Object> eventSubject = RecyclerScreen.eventSubject;
            // Kind 18 returns true while the search is not fully open.
            if (this$03.fullyOpen.get()) {
                notOpen = false;
            } else {
                notOpen = true;
            }
            return notOpen;
        }
    }
}
