package app.notification4;

import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import j$.util.function.Predicate;
import j$.util.function.Predicate$_CC;

/**
 * Passes a StatusBarNotification through NotificationHandler.shouldAlert. The result depends only
 * on the notification tested.
 */
public final class ServicePredicate implements Predicate {
  public final NotificationHandler service;

  public ServicePredicate(NotificationHandler notificationhandlerdefaults, NotificationListenerService.RankingMap rankingmap) {
    service = notificationhandlerdefaults;
  }

  @Override
  public final Predicate and(Predicate predicate) {
    return Predicate$_CC.$default$and(this, predicate);
  }

  @Override
  public final Predicate negate() {
    return Predicate$_CC.$default$negate(this);
  }

  @Override
  public final Predicate or(Predicate predicate) {
    return Predicate$_CC.$default$or(this, predicate);
  }

  /**
   * Throws ClassCastException for anything that is not a StatusBarNotification.
   */
  @Override
  public final boolean test(Object obj) {
    return NotificationHandler.shouldAlert(((StatusBarNotification)obj));
  }
}
