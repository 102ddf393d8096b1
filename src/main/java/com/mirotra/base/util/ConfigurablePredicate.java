/*
 * One Predicate class serves several filters, chosen by mOrdinal, with the receiver and attachment
 * cast to what that kind needs. Kind 0 tests array membership with an Equality, 1 defers to
 * DistinctUtils.isFirstOccurrence, 2 compares apps through Rule.AppCondition, and any other value
 * runs a text containment test.
 */
package com.mirotra.base.util;

import app.collect.DistinctUtils;
import app.notification5.Rule;
import app.pkg.PackageUser;

import java.util.function.Function;
import java.util.function.Predicate;

import java.util.Map;

public final class ConfigurablePredicate implements Predicate {
  public final int mOrdinal;
  public final Object mReceiver;
  public final Object mAttachment;

  public ConfigurablePredicate(int ordinal, Object receiver, Object attachment) {
    mOrdinal = ordinal;
    mReceiver = receiver;
    mAttachment = attachment;
  }

  @Override
  public final boolean test(Object t) {
    switch (mOrdinal) {
      case 0:
        return ArrayMatchUtil.anyMatch2((Object[]) mReceiver, (ArrayMatchUtil.Equality) mAttachment, t);

      case 1:
        final Map map = (Map) mReceiver;
        final Function extractor = (Function) mAttachment;
        return DistinctUtils.isFirstOccurrence(map, extractor, t);

      case 2:
        Rule.AppCondition appCondition = (Rule.AppCondition) mReceiver;
        PackageUser userPackageSubject = (PackageUser) mAttachment;
        return appCondition.isSameApp((PackageUser) t, userPackageSubject);

      default:
        Rule.TextCondition textCondition = (Rule.TextCondition) mReceiver;
        String s1 = (String) mAttachment;
        String s2 = (String) t;
        // The attachment must contain the tested string, both lowercased in the default locale
        // when ignoreCase is set, so attachment "Hello World" and input "world" give true.
        return (textCondition.ignoreCase ? s1.toLowerCase() : s1).contains(textCondition.ignoreCase ? s2.toLowerCase() : s2);
    }
  }
}
