/*
 * Carries one string key into three roles. As a Predicate it matches CacheEntry objects with that
 * key, and as a Supplier it compiles the key into a regex. As a Function, mOrdinal selects
 * building a DismissRecord or wrapping the input BillingClient in a NotificationActionHandler that
 * SingleCreate runs on subscription.
 */
package com.mirotra.base.util;

import android.text.format.DateUtils;

import app.notify2.NotificationActionHandler;
import app.codec.AppUtils;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import app.notification5.DismissRecord;
import io.reactivex.internal.operators.single.SingleCreate;

import java.util.regex.Pattern;

public final class KeyedTask implements Function, Predicate, CacheFunctionUtil.Supplier {
  public final int mOrdinal;
  public final String key;

  /**
   * The key comes before the ordinal here, the reverse of the other dispatch classes.
   */
  public KeyedTask(String cacheKey, int ordinal) {
    mOrdinal = ordinal;
    key = cacheKey;
  }

  @Override
  public final Object apply(Object o) {
    switch (mOrdinal) {
      case 1:
        DismissRecord dismissRecord = new DismissRecord();
        dismissRecord.key = key;
        // The duration is DateUtils.YEAR_IN_MILLIS, 365 days, counted from the current wall-clock
        // time.
        dismissRecord.duration = DateUtils.YEAR_IN_MILLIS;
        dismissRecord.dismissTime = System.currentTimeMillis();
        return dismissRecord;
      default:
        NotificationActionHandler handler = new NotificationActionHandler(11, (com.android.billingclient.api.BillingClient) o, key);
        return new SingleCreate<>(handler);
    }
  }

  @Override
  public final Object get() {
    Pattern pattern;
    try {
      // A key that is not valid regex syntax throws here, and the pattern returned by
      // AppUtils.decode is used instead with the same flags.
      pattern = Pattern.compile(key, Pattern.CASE_INSENSITIVE | Pattern.MULTILINE);
    } catch (Exception e) {
      pattern = Pattern.compile(AppUtils.decode(-3811497219422L), Pattern.CASE_INSENSITIVE | Pattern.MULTILINE);
    }
    return pattern;
  }

  @Override
  public final boolean test(Object o) {
    return ((CacheFunctionUtil.CacheEntry) o).key.equals(key);
  }
}
