/*
 * Tests whether an item's notification key equals the key of a target NotificationRecord, and mode
 * decides what type of item is expected. Mode 0 expects StatusBarNotification items, and any other
 * mode expects NotificationRecord items. Passing the wrong type for the mode throws
 * ClassCastException.
 */
package app.notification4;

import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import java.util.function.Predicate;
import java.util.function.Predicate;

import app.notification5.NotificationRecord;

import app.notification.RecentRuleStore;

public final class KeyMatchPredicate implements Predicate {
  public final int mode;
  public final NotificationRecord target;

  public KeyMatchPredicate(int i, NotificationRecord notificationrecord) {
    super();
    this.mode = i;
    this.target = notificationrecord;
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
        NotificationRecord notificationrecord = target;
        String key = ((StatusBarNotification)obj).getKey();
        // Mode 0 calls equals on the item's key, so that key must be non-null. A null target key
        // simply never matches.
        return key.equals(notificationrecord.key);
      }
      default: {
        NotificationRecord notificationrecord = target;
        RecentRuleStore recentrulestore = RecentRuleStore.INSTANCE;
        // TextUtils.equals treats two null keys as equal, so a record without a key matches a
        // target without a key.
        return TextUtils.equals(((NotificationRecord)obj).key, notificationrecord.key);
      }
    }
  }
}
