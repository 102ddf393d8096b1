/*
 * Predicate that keeps StatusBarNotification items for which NotificationHandler.shouldAlert
 * returns true. It holds the handler only as captured state.
 */
package app.notification4;

import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import java.util.function.Predicate;
import java.util.function.Predicate;

public final class ServicePredicate implements Predicate {
  public final NotificationHandler service;

  public ServicePredicate(NotificationHandler notificationhandlerdefaults, NotificationListenerService.RankingMap rankingmap) {
    service = notificationhandlerdefaults;
  }

  @Override
  public final Predicate and(Predicate predicate) {
    return Predicate.super.and(predicate);
  }

  @Override
  public final Predicate negate() {
    return Predicate.super.negate();
  }

  @Override
  public final Predicate or(Predicate predicate) {
    return Predicate.super.or(predicate);
  }

  @Override
  public final boolean test(Object obj) {
    // shouldAlert is static and receives only the notification, so the result never depends on the
    // captured handler. Items of another type throw ClassCastException.
    return NotificationHandler.shouldAlert(((StatusBarNotification)obj));
  }
}
