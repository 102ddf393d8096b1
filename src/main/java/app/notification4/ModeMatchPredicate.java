/*
 * Predicate built around one StatusBarNotification whose test depends on mode. Mode 0 checks
 * NotificationRecord items for the same key. Any other mode asks a NotificationMatcher item
 * whether it matches the notification. Items must have the type their mode expects, or the cast
 * throws.
 */
package app.notification4;

import android.service.notification.StatusBarNotification;

import java.util.function.Predicate;
import java.util.function.Predicate;

import app.notification5.NotificationMatcher;
import app.notification5.NotificationRecord;

public final class ModeMatchPredicate implements Predicate {
  public final int mode;
  public final StatusBarNotification notification;

  public ModeMatchPredicate(StatusBarNotification statusbarnotification, int i) {
    super();
    this.mode = i;
    this.notification = statusbarnotification;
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
    int i = this.mode;
    switch(i) {
      case 0: {
        StatusBarNotification statusbarnotification = notification;
        NotificationRecord notificationrecord = (NotificationRecord)obj;
        // equals is called on the notification's key, so a record with a null key gives false
        // rather than an exception.
        return statusbarnotification.getKey().equals(notificationrecord.key);
      }
      default: {
        // All matching logic lives in the matcher; this predicate only supplies the notification
        // it captured.
        return ((NotificationMatcher)obj).matches(this.notification);
      }
    }
  }
}
