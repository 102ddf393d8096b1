/*
 * Routes values emitted to an RxJava Consumer onto one of twenty branches, each tied to a screen,
 * presenter or service object. The kind given at construction decides how the stored target is
 * cast and what accept does with the emitted value. One class serves many unrelated subscriptions,
 * such as list reloads, mute restores, filter sentinels, blur state changes and product refreshes.
 * In several kinds the emitted value is only a trigger and is never read.
 */
package app.binding;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.service.notification.StatusBarNotification;
import android.widget.ImageView;

import androidx.appcompat.widget.t0_2;

import app.access.NotificationAccessFragment;
import app.animation.Tween;
import app.callback.CallbackAdapter;
import app.chartdata.BackupScreen;
import app.chartdata.BlurFragment;
import app.chartdata.FabMenuPresenter;
import app.chartdata.MainPresenter;
import app.chartdata.MainTabsPage;
import app.chartdata.MuteStatusPage;
import app.chartdata.RulesFragment;
import app.chartdata.RecyclerScreen;
import app.chartdata.SearchPresenter;
import app.data.NotificationIndex;
import app.notification.SettingsReader;
import app.dnd.MuteState;
import app.events.DelayedActions;
import app.events.SubjectRegistry;
import app.events.TopState;
import app.launcher.actions.MainActivity;
import app.lifecycle.LifecycleConsumer;
import app.lifecycle.LifecycleEvent;
import app.lifecycle.ManagedComponent;
import app.lifecycle.StateConsumer;
import app.lists.ListStateHolder;
import app.stats.ScaledItem;
import notification.history.NotificationHistoryItem;
import app.notification3.CaptchaNotifier;
import app.notification3.NotificationFilterImpl;
import app.notification3.NotificationFilterImpl.Sentinel;
import app.notifications.ApiServiceFactory;
import app.picker.ExcludeAppsFragment;
import app.product.ProductApi;
import app.purchase.ProductFragment;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import com.uber.autodispose.ObservableSubscribeProxy;
import io.reactivex.schedulers.Schedulers;
import androidx.appcompat.app.AlertDialog;
import app.screens.ErrorLogger;
import app.ui.LoadableScreen;
import app.ui.ResultConsumer;
import app.view.BaseActivity;

import com.mirotra.base.util.BuildUtil;
import com.mirotra.base.util.ToastUtils;
import com.mirotra.nq.R;

import java.io.FileNotFoundException;
import java.util.List;

import org.json.JSONException;

public final class ActionDispatcher implements Consumer {

  public final Object target;
  public final int kind;

  public ActionDispatcher(int kind, Object object) {
    this.kind = kind;
    this.target = object;
  }

  @Override
  public final void accept(Object object) throws PendingIntent.CanceledException, FileNotFoundException, JSONException {
    // Target and value types must match the kind; a mismatched pair fails with ClassCastException
    // at the cast, before any side effect of that branch.
    switch(this.kind) {
      case 0:
        ((ImageView)this.target).setImageDrawable((Drawable)object);
        return;
      case 1:
        Runnable action = (Runnable)this.target;
        Integer integer1 = (Integer)object;
        // The Integer is only a signal, and the runnable runs on each emission whatever its value.
        action.run();
        return;
      case 2:
        BaseActivity mainactivity1 = (MainActivity)this.target;
        Long long2 = (Long)object;
        int i2 = MainActivity.DEFAULT_MODE;
        mainactivity1.getClass();
        // Switches to the timeline tab first, then lets SearchPresenter handle the rest when it is
        // present; without a SearchPresenter only the tab event is posted.
        MainTabsPage.postPageEvent(R.id.menu_timeline);
        mainactivity1.binding.findComponent(SearchPresenter.class).ifPresent(new StateConsumer(3));
        return;
      case 3:
        NotificationFilterImpl notificationfilterimpl = (NotificationFilterImpl)this.target;
        Sentinel sentinel = (Sentinel)object;
        // The sentinel carries no data; its arrival enables the filter and reloads its settings
        // from SettingsReader, replacing any earlier config.
        notificationfilterimpl.enabled = true;
        notificationfilterimpl.settings = SettingsReader.getRecordConfig();
        return;
      case 4:
        CaptchaNotifier captchanotifier = (CaptchaNotifier)this.target;
        Intent intent = (Intent)object;
        CaptchaNotifier.cancelMatchingNotifications(captchanotifier);
        return;
      case 5:
        NotificationManager notificationmanager1 = (NotificationManager)this.target;
        Long long3 = (Long)object;
        // The mute flag is cleared whether or not the filter is restored; MuteState.savedFilter is
        // put back only when the check on the manager yields 3.
        MuteState.muteActive.set(false);
        if (android.support.v4.media.b_2.b(notificationmanager1) == 3) {
          notificationmanager1.setInterruptionFilter(MuteState.savedFilter);
        }
        return;
      case 6:
        NotificationIndex.NotificationCache notificationcache = (NotificationIndex.NotificationCache)this.target;
        List list2 = (List)object;
        NotificationIndex.NotificationCache.fill(notificationcache, list2);
        return;
      case 7:
        LoadableScreen liststateholder = (ListStateHolder)this.target;
        Long long1 = (Long)object;
        int i1 = ListStateHolder.CLASS_INIT;
        // Each Long emission reloads the list, and the value itself is unused.
        liststateholder.loadItems();
        return;
      case 8:
        ExcludeAppsFragment excludeappsfragment = (ExcludeAppsFragment)this.target;
        List list1 = (List)object;
        ExcludeAppsFragment.replaceItems(excludeappsfragment, list1);
        return;
      case 9:
        MainPresenter mainpresenter1 = (MainPresenter)this.target;
        Integer integer2 = (Integer)object;
        mainpresenter1.findComponent(FabMenuPresenter.class).ifPresent(new LifecycleConsumer(7));
        // filterCount picks the subtitle: 0 gives the sort-by-count text, 1 sort-by-filtered-count
        // and 2 sort-by-name. Any other value leaves the previous subtitle, yet property 323 is
        // still notified.
        int i = mainpresenter1.filterCount.get();
        if (i != 0) {
          if (i != 1) {
            if (i == 2) {
              mainpresenter1.subtitle = mainpresenter1.context.getText(R.string.btn_sort_by_name);
            }
          } else {
            mainpresenter1.subtitle = mainpresenter1.context.getText(R.string.btn_sort_by_filtered_count);
          }
        } else {
          mainpresenter1.subtitle = mainpresenter1.context.getText(R.string.btn_sort_by_count);
        }
        mainpresenter1.notifyPropertyChanged(323);
        return;
      case 10:
        BackupScreen backupscreen1 = (BackupScreen)this.target;
        Boolean boolean3 = (Boolean)object;
        AlertDialog dialog = backupscreen1.dialog;
        // The dialog is null when none was shown; the success toast appears either way and the
        // Boolean result is not read.
        if (dialog != null) {
          dialog.dismiss();
        }
        ToastUtils.showToast(backupscreen1.context, R.string.toast_restore_success);
        return;
      case 11:
        BlurFragment blurfragment = (BlurFragment)this.target;
        TopState state = (TopState)object;
        if (blurfragment.blurView != null) {
          // Ordinal 0 rewinds the blur animation and ordinal 1 starts it; other states, and a null
          // blurView, do nothing.
          int ordinal = state.ordinal();
          if (ordinal != 0) {
            if (ordinal == 1) {
              blurfragment.blurView.start();
            }
          } else {
            blurfragment.blurView.rewind();
          }
        }
        return;
      case 12:
        ManagedComponent fabmenupresenter = (FabMenuPresenter)this.target;
        Float float1 = (Float)object;
        fabmenupresenter.getClass();
        ((ScaledItem)t0_2.b(fabmenupresenter).scaled.get(R.id.s_fab_first_fix)).applyProgress(1.0f);
        fabmenupresenter.getBinding().getRoot().postDelayed(new androidx.compose.ui.platform.p_2(5, new CallbackAdapter(11, fabmenupresenter)), 120L);
        return;
      case 13:
        androidx.databinding.BaseObservable maintabspage = (MainTabsPage)this.target;
        Long long4 = (Long)object;
        // Each Long emission only re-notifies property 130, so bound views re-read it.
        maintabspage.notifyPropertyChanged(130);
        return;
      case 14:
        RecyclerScreen recyclerscreen = (RecyclerScreen)this.target;
        // Scrolls back to the first item with zero offset; the emitted value is never cast, so any
        // type is accepted.
        recyclerscreen.layoutManager.scrollToPositionWithOffset(0, 0);
        return;
      case 15:
        Runnable runnable = (Runnable)this.target;
        Boolean boolean2 = (Boolean)object;
        runnable.run();
        return;
      case 16:
        MuteStatusPage mutestatuspage = (MuteStatusPage)this.target;
        Integer integer4 = (Integer)object;
        // Clears the unmuted flag, rewinds the bottom-bar hide tween and sets its scaled item back
        // to progress 0.
        mutestatuspage.unmutedFlag.set(false);
        ((Tween)mutestatuspage.context.lifecycleHelper.tweens.get(R.id.a_bottom_bar_hide)).rewind();
        ((ScaledItem)mutestatuspage.context.lifecycleHelper.scaled.get(R.id.s_bottom_bar_hide)).applyProgress(0.0f);
        return;
      case 17:
        NotificationHistoryItem notificationhistoryitem = (NotificationHistoryItem)this.target;
        StatusBarNotification statusbarnotification = (StatusBarNotification)object;
        // The notification is stored even when null; swiping then becomes false because of the
        // first test.
        notificationhistoryitem.statusBarNotification = statusbarnotification;
        // swiping is true only when all of these hold: a non-null notification, a positive
        // dismissTime and API 26 or later. For example, a dismissTime of 0 gives false.
        boolean z = statusbarnotification == null || notificationhistoryitem.statusBarNotification.getNotification() == null || notificationhistoryitem.notification.dismissTime <= 0 || !BuildUtil.isSdkAtLeast(26) ? false : true;
        notificationhistoryitem.swiping = z;
        notificationhistoryitem.notifyPropertyChanged(317);
        // Once swiping is possible, a dismissed mark is cleared and property 314 is notified; when
        // swiping is false, dismissed is left as it was.
        if (notificationhistoryitem.swiping && notificationhistoryitem.dismissed) {
          notificationhistoryitem.dismissed = false;
          notificationhistoryitem.notifyPropertyChanged(314);
        }
        return;
      case 18:
        ManagedComponent productfragment = (ProductFragment)this.target;
        Boolean boolean1 = (Boolean)object;
        productfragment.getClass();
        // Unboxing a null Boolean here throws NullPointerException; true also posts an ItemKey(0)
        // to the default subject registry before the refresh.
        if (boolean1) {
          SubjectRegistry.getDefault().subject.onNext(new RulesFragment.ItemKey(0));
        }
        Observable rxutils = ApiServiceFactory.getService(productfragment.context, ProductApi.class).getProduct();
        rxutils.getClass();
        ((ObservableSubscribeProxy)rxutils.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).as(productfragment.bindUntilEvent(LifecycleEvent.DestroyView))).subscribe(new ResultConsumer(22, productfragment), new ErrorLogger(4));
        return;
      default:
        // Every kind above 18, and any negative kind, lands here: the Integer becomes accessState,
        // then l0 is called with 60 and then with 12.
        NotificationAccessFragment notificationaccessfragment = (NotificationAccessFragment)this.target;
        Integer integer = (Integer)object;
        notificationaccessfragment.getClass();
        notificationaccessfragment.accessState = integer;
        notificationaccessfragment.l0(60);
        notificationaccessfragment.l0(12);
    }
  }
}
