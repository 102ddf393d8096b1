/*
 * Consumer that runs one Rule.Action against a captured notification through
 * NotificationActions.executeAction. The handler's listener service serves as the context, and the
 * match's full action list is passed alongside.
 */
package app.notification4;

import android.content.Context;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import app.notify.hint.NotificationActions;

import java.util.function.Consumer;
import java.util.function.Consumer;

import app.notification5.RuleMatch;
import app.notification5.Rule;

public final class RankedResultConsumer implements Consumer {
  /**
   * Rule match whose actions list goes along with every executed action.
   */
  public final RuleMatch info;
  public final StatusBarNotification notification;
  public final NotificationHandler service;

  public RankedResultConsumer(NotificationHandler notificationhandlerdefaults, StatusBarNotification statusbarnotification, NotificationListenerService.RankingMap rankingmap, RuleMatch notificationinfo) {
    super();
    service = notificationhandlerdefaults;
    notification = statusbarnotification;
    info = notificationinfo;
  }

  @Override
  public final void accept(Object obj) {
    app.notify.NotificationListener context1 = service.listener;
    StatusBarNotification statusbarnotification = notification;
    // Each item must be a Rule.Action or the cast throws. info.actions is passed unchanged on
    // every call, so all actions consumed by one instance share the same list.
    NotificationActions.executeAction(context1, ((Rule.Action)obj), statusbarnotification, info.actions);
  }

  @Override
  public final Consumer andThen(Consumer consumer) {
    return Consumer.super.andThen(consumer);
  }
}
