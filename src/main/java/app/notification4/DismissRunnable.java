/*
 * Handles a removed notification as a deferred action. It saves a record of the dismissal, passes
 * that record to every filter in the handler's FilterChain, then refreshes helper notifications.
 * run first rebuilds the stored record for the notification with the current ranking, then stamps
 * it with the removal reason and the current time. It saves the record before the filters are
 * subscribed, so FilterMatchConsumer receives the updated record. The filter pass runs as an
 * Observable over notifier.filters tied to the listener service, and its errors go to
 * ErrorConsumer 4.
 */
package app.notification4;

import android.content.Context;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import androidx.collection.LruCache;

import app.notification3.FilterChain;
import app.notification3.FilterMatchConsumer;

import app.events.DelayedActions;
import app.events.EventTracker;

import app.util.DrawableHelper;

import app.listeners.ErrorConsumer;


import app.notification5.NotificationRecord;

import app.notification.NotificationCache;
import app.notification.NotificationTracker;

import app.notifications.NotificationHelper;

import app.notify.NotificationListener;



import app.locale.NotificationUtils;

public final class DismissRunnable implements DelayedActions.ThrowingRunnable {
  public final StatusBarNotification notification;
  /**
   * Removal reason code, copied into the record's dismissReason and also handed to each
   * FilterMatchConsumer.
   */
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
    // buildRecord merges the previously stored record for this notification with the notification
    // and ranking now at hand, with false passed as its last argument.
    NotificationRecord notificationrecord = NotificationTracker.PostedNotifications.buildRecord(notificationtracker_postednotifications.loadRecord(statusbarnotification), statusbarnotification, rankingmap, false);
    notificationrecord.dismissReason = i;
    // Wall-clock milliseconds taken when run executes, not when the runnable was constructed.
    notificationrecord.dismissTime = System.currentTimeMillis();
    // The record is saved before the filter pass is subscribed, so it is already persisted when
    // filters receive it.
    notificationtracker_postednotifications.saveRecord(notificationrecord);
    FilterChain notifier = notificationhandler.notifier;
    LruCache<String, StatusBarNotification> notificationcache = NotificationCache.activeCache;
    // Prefer the still-posted instance over the one that was just removed.
    StatusBarNotification current = (StatusBarNotification)DrawableHelper.firstNonNull(NotificationCache.findNotification(statusbarnotification.getKey()), statusbarnotification);
    // The Observable emits once per filter, and every emission reaches a FilterMatchConsumer
    // carrying the same notification, ranking, record and reason.
    io.reactivex.Observable observe = io.reactivex.Observable.fromIterable(notifier.filters);
    NotificationListener listenerService = notifier.service;
    ((com.uber.autodispose.ObservableSubscribeProxy)observe.as(EventTracker.trackSingle(0, listenerService, false))).subscribe(new FilterMatchConsumer(notifier, current, rankingmap, notificationrecord, i), new ErrorConsumer(4));
    Context context = notificationhandler.listener;
    // The primary helper is refreshed on every dismissal; the secondary helper is refreshed only
    // for media-style notifications.
    NotificationHelper.primary.refresh(context.getApplicationContext());
    if(NotificationUtils.isMediaStyle(statusbarnotification)) {
      NotificationHelper.secondary.refresh(context.getApplicationContext());
    }
  }
}
