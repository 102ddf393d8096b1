package app.notification4;

import android.content.Context;
import android.content.Intent;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import androidx.appcompat.widget.t0_2;

import app.callback.CallbackConsumer;
import app.callback.ValueFunction;

import app.notification3.FilterChain;
import app.notification3.FilterDropConsumer;

import com.mirotra.base.util.OptionalUtil;

import app.events.DelayedActions;
import app.events.EventTracker;

import filter.NotificationFilters;

import mapping.Mapper;

import model.NotificationInfo;
import app.notification5.NotificationRecord;

import notification.NotificationReceiver;
import app.notification.NotificationTracker;
import app.notification.RuleMap;

import notifications.NotificationHelper;

import app.notify.NotificationListener;

import app.pkg.PackageUser;

import rx.Single;

import stream.RxUtils;

import style.NotificationStyles;

import app.view.ActionConsumer;

/**
 * Handles a posted notification. It tracks it, updates matching rules, broadcasts its key,
 * refreshes the summary, runs the filters and refreshes the helpers.
 */
public final class NotificationPostRunnable implements DelayedActions.ThrowingRunnable {
  public final NotificationInfo info;
  public final StatusBarNotification notification;
  public final NotificationListenerService.RankingMap rankingMap;
  public final NotificationRecord.MachineLearningInfo reason;
  public final NotificationHandler service;

  public NotificationPostRunnable(NotificationHandler notificationhandlerdefaults, StatusBarNotification statusbarnotification, NotificationListenerService.RankingMap rankingmap, NotificationInfo notificationinfo, NotificationRecord.MachineLearningInfo notificationrecord_machinelearninginfo) {
    service = notificationhandlerdefaults;
    notification = statusbarnotification;
    rankingMap = rankingmap;
    info = notificationinfo;
    reason = notificationrecord_machinelearninginfo;
  }

  @Override
  public final void run() {
    NotificationHandler notificationhandler = service;
    StatusBarNotification statusbarnotification = notification;
    NotificationListenerService.RankingMap rankingmap = rankingMap;
    NotificationInfo notificationinfo = info;
    NotificationRecord.MachineLearningInfo mlinfo = reason;
    NotificationTracker notificationtracker = NotificationTracker.INSTANCE;
    // Rules are updated only when the tracker accepts the post.
    boolean flag = notificationtracker.listener.postNotification(statusbarnotification, rankingmap, notificationinfo, mlinfo);
    if(flag) {
      RuleMap rulemap = RuleMap.INSTANCE;
      // Rules are looked up under two keys: the raw package and user, and the package user mapped
      // by NotificationFilters.
      PackageUser[] packageUsers = new PackageUser[]{new PackageUser(statusbarnotification.getPackageName(), statusbarnotification.getUser()), NotificationFilters.INSTANCE.toPackageUser(statusbarnotification)};
      t0_2.i(19, OptionalUtil.streamOfArray(packageUsers).flatMap(new ValueFunction(18))).forEach(new ActionConsumer(6, rulemap));
    }

    // Ongoing notifications are broadcast even when the tracker did not accept them. setPackage
    // keeps the broadcast inside this app, and the extra carries the key.
    if(flag || statusbarnotification.isOngoing()) {
      NotificationReceiver notificationreceiver = NotificationReceiver.INSTANCE;
      Context context = notificationhandler.listener;
      String key = statusbarnotification.getKey();
      context.getApplicationContext().sendBroadcast(new Intent("fe22Q").setPackage(context.getPackageName()).putExtra("fe22Q", key));
    }

    // The summary is reposted only when the info has group keys.
    if(notificationinfo.getGroupKeys().length > 0) {
      NotificationUtils.postDismissedSummary(notificationhandler.listener);
    }
    FilterChain notifier = notificationhandler.notifier;
    RxUtils observe = RxUtils.toObservable(notifier.filters).map(Mapper.LIST);
    NotificationListener listenerService = notifier.service;
    ((Single)observe.compose(EventTracker.trackSingle(0, listenerService, false))).subscribe(new FilterDropConsumer(notifier, statusbarnotification, rankingmap, notificationinfo), new CallbackConsumer(4));
    Context primary = notificationhandler.listener;
    NotificationHelper notificationhelper = NotificationHelper.primary;
    notificationhelper.refresh(primary.getApplicationContext());
    // Only media-style notifications also refresh the secondary helper.
    if(NotificationStyles.isMediaStyle(statusbarnotification)) {
      notificationhelper = NotificationHelper.secondary;
      notificationhelper.refresh(primary.getApplicationContext());
    }
  }
}
