/*
 * Looks up the ActivityManager for the given activity and runs a consumer over every task that
 * getAppTasks returns. removeAppTasks uses StateConsumer(2) and finishAppTasks uses
 * LifecycleConsumer(3); both throw IllegalStateException when the service is unavailable.
 */
package com.mirotra.base.util;

import android.app.ActivityManager;

import androidx.core.content.ContextCompat;
import app.lifecycle.LifecycleConsumer;
import app.lifecycle.StateConsumer;
import app.view.BaseActivity;

import java.util.Collection;

public final class ActivityTaskUtil {

  public static void removeAppTasks(BaseActivity baseActivity) {
    ActivityManager am = ContextCompat.getSystemService(baseActivity, ActivityManager.class);
    // getSystemService can return null, and failing here keeps the stream call below from
    // dereferencing it.
    if (am == null) {
      throw new IllegalStateException("am is null!");
    }
    am.getAppTasks().stream()
      .forEach(new StateConsumer(2));
  }

  public static void finishAppTasks(BaseActivity baseActivity) {
    ActivityManager am = ContextCompat.getSystemService(baseActivity, ActivityManager.class);
    if (am == null) {
      throw new IllegalStateException("am is null!");
    }
    am.getAppTasks().stream()
      .forEach(new LifecycleConsumer(3));
  }
}
