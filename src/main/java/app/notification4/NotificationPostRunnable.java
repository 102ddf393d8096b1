/*
 * Handles a newly posted notification as a deferred action. It records the post, updates rule
 * bookkeeping, may broadcast the key, may rebuild the summary notification, then runs the filter
 * chain and refreshes helper notifications. The tracker's postNotification call must come first,
 * because its result gates both the RuleMap update and the broadcast. The filter pass is
 * subscribed after the earlier steps have finished and runs as an Observable over notifier.filters
 * feeding FilterDropConsumer.
 */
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


import app.notification5.RuleMatch;
import app.notification5.NotificationRecord;

import app.notification.RemovedKeyTracker;
import app.notification.NotificationTracker;
import app.notification.RuleMap;

import app.notifications.NotificationHelper;

import app.notify.NotificationListener;

import app.pkg.PackageUser;




import app.view.ActionConsumer;

public final class NotificationPostRunnable implements DelayedActions.ThrowingRunnable {
  public final RuleMatch info;
  public final StatusBarNotification notification;
  public final NotificationListenerService.RankingMap rankingMap;
  /**
   * Machine-learning info passed through to postNotification.
   */
  public final NotificationRecord.MachineLearningInfo reason;
  public final NotificationHandler service;

  public NotificationPostRunnable(NotificationHandler notificationhandlerdefaults, StatusBarNotification statusbarnotification, NotificationListenerService.RankingMap rankingmap, RuleMatch notificationinfo, NotificationRecord.MachineLearningInfo notificationrecord_machinelearninginfo) {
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
    RuleMatch notificationinfo = info;
    NotificationRecord.MachineLearningInfo mlinfo = reason;
    NotificationTracker notificationtracker = NotificationTracker.INSTANCE;
    // Result of the tracker's postNotification for this post. Here it gates the RuleMap update
    // and, together with ongoing status, the broadcast.
    boolean flag = notificationtracker.listener.postNotification(statusbarnotification, rankingmap, notificationinfo, mlinfo);
    if(flag) {
      RuleMap rulemap = RuleMap.INSTANCE;
      // Two PackageUser values are built: one from the notification's own package and user, and
      // one derived from the notification by NotificationFilters.
      PackageUser[] packageUsers = new PackageUser[]{new PackageUser(statusbarnotification.getPackageName(), statusbarnotification.getUser()), NotificationFilters.INSTANCE.parseNotification(statusbarnotification)};
      // Each PackageUser is expanded through ValueFunction 18, and every resulting element goes to
      // ActionConsumer 6 together with the shared RuleMap.
      t0_2.i(19, OptionalUtil.streamOfArray(packageUsers).flatMap(new ValueFunction(18))).forEach(new ActionConsumer(6, rulemap));
    }

    // Ongoing notifications trigger the broadcast even when postNotification returned false.
    if(flag || statusbarnotification.isOngoing()) {
      RemovedKeyTracker notificationreceiver = RemovedKeyTracker.INSTANCE;
      Context context = notificationhandler.listener;
      String key = statusbarnotification.getKey();
      // setPackage restricts delivery to receivers in this app's own package, and the extra
      // carries the notification key.
      context.getApplicationContext().sendBroadcast(new Intent("fe22Q").setPackage(context.getPackageName()).putExtra("fe22Q", key));
    }

    // The dismissed summary is rebuilt only when the match carries at least one action. An empty
    // action array leaves the summary as it is.
    if(notificationinfo.getActions().length > 0) {
      NotificationUtils.postDismissedSummary(notificationhandler.listener);
    }
    FilterChain notifier = notificationhandler.notifier;
    io.reactivex.Observable observe = io.reactivex.Observable.fromIterable(notifier.filters);
    NotificationListener listenerService = notifier.service;
    ((com.uber.autodispose.ObservableSubscribeProxy)observe.as(EventTracker.trackSingle(0, listenerService, false))).subscribe(new FilterDropConsumer(notifier, statusbarnotification, rankingmap, notificationinfo), new CallbackConsumer(4));
    Context primary = notificationhandler.listener;
    NotificationHelper notificationhelper = NotificationHelper.primary;
    notificationhelper.refresh(primary.getApplicationContext());
    // Media-style notifications additionally refresh the secondary helper.
    if(app.locale.NotificationUtils.isMediaStyle(statusbarnotification)) {
      notificationhelper = NotificationHelper.secondary;
      notificationhelper.refresh(primary.getApplicationContext());
    }
  }
}
