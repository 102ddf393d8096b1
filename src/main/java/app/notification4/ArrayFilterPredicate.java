/*
 * Adapts NotificationHandler.isExcluded to java.util.function.Predicate. A stream or filter can
 * then test StatusBarNotification items against a rule array and flag that are fixed when the
 * predicate is built.
 */
package app.notification4;

import android.service.notification.StatusBarNotification;

import java.util.function.Predicate;
import java.util.function.Predicate;

import app.notification5.NotificationRecord;

public final class ArrayFilterPredicate implements Predicate {
  public final boolean flag;
  /**
   * Rule records passed unchanged, together with flag, to every isExcluded call.
   */
  public final NotificationRecord[] rules;

  public ArrayFilterPredicate(boolean flag, NotificationRecord[] notificationrecord) {
    super();
    this.flag = flag;
    this.rules = notificationrecord;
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
    // The cast means an element that is not a StatusBarNotification fails with ClassCastException
    // instead of returning false.
    return NotificationHandler.isExcluded(flag, rules, ((StatusBarNotification)obj));
  }
}
