package app.notification4;

import android.content.Context;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import cache.KeyValueCache;

import app.notification3.FilterChain;
import app.notification3.FilterMatchConsumer;

import app.events.DelayedActions;
import app.events.EventTracker;

import helpers.HelpersKt;

import listeners.ErrorConsumer;

import mapping.Mapper;

import app.notification5.NotificationRecord;

import notification.NotificationCache;
import app.notification.NotificationTracker;

import notifications.NotificationHelper;

import app.notify.NotificationListener;

import rx.Single;

import stream.RxUtils;

import style.NotificationStyles;

/**
 * Runs after a notification is removed. It records why and when, re-runs the filters, and
 * refreshes the helper notifications.
 */
public final class DismissRunnable implements DelayedActions.ThrowingRunnable {
  public final StatusBarNotification notification;
  public final int reason;
  public final NotificationListenerService.RankingMap rankingMap;
  public final NotificationHandler service;

  public DismissRunnable(NotificationHandler notificationhandlerdefaults, StatusBarNotification statusbarnotification, NotificationListenerService.RankingMap rankingmap, int i) {
    service = notificationhandlerdefaults;
    notification = statusbarnotification;
    rankingMap = rankingmap;
    reason = i;
  }

  @Override
  public final void run() {
    NotificationHandler notificationhandler = service;
    StatusBarNotification statusbarnotification = notification;
    NotificationListenerService.RankingMap rankingmap = rankingMap;
    int i = reason;
    NotificationTracker notificationtracker = NotificationTracker.INSTANCE;
    NotificationTracker.PostedNotifications notificationtracker_postednotifications = notificationtracker.listener;
    // The stored record is merged with the removed notification before the reason and time are
    // stamped. saveRecord must come after both are set so that they are persisted.
    NotificationRecord notificationrecord = NotificationTracker.PostedNotifications.buildRecord(notificationtracker_postednotifications.loadRecord(statusbarnotification), statusbarnotification, rankingmap, false);
    notificationrecord.dismissReason = i;
    notificationrecord.dismissTime = System.currentTimeMillis();
    notificationtracker_postednotifications.saveRecord(notificationrecord);
    FilterChain notifier = notificationhandler.notifier;
    KeyValueCache<String, StatusBarNotification> notificationcache = NotificationCache.activeCache;
    // Prefer the still-posted instance over the one that was just removed.
    StatusBarNotification current = (StatusBarNotification)HelpersKt.firstNonNull(NotificationCache.findNotification(statusbarnotification.getKey()), statusbarnotification);
    RxUtils observe = RxUtils.toObservable(notifier.filters).map(Mapper.LIST);
    NotificationListener listenerService = notifier.service;
    ((Single)observe.compose(EventTracker.trackSingle(0, listenerService, false))).subscribe(new FilterMatchConsumer(notifier, current, rankingmap, notificationrecord, i), new ErrorConsumer(4));
    Context context = notificationhandler.listener;
    NotificationHelper.primary.refresh(context.getApplicationContext());
    // The media check uses the removed notification, not current. Only media-style notifications
    // refresh the secondary helper.
    if(NotificationStyles.isMediaStyle(statusbarnotification)) {
      NotificationHelper.secondary.refresh(context.getApplicationContext());
    }
  }
}
