/*
 * Function run through the cross-process call that starts or stops the listener's foreground
 * notice, according to the flag captured when it was built.
 */
package app.notification4;

import android.content.Context;

import kotlin.jvm.functions.Function1;

import app.notify.NotificationListener;

public final class ToggleForegroundAction implements Function1 {
  public final boolean start;

  public ToggleForegroundAction(boolean flag) {
    start = flag;
  }

  @Override
  public final Object invoke(Object o) {
    boolean flag = start;
    Context context = (Context)o;
    NotificationListener notificationlistener = NotificationListener.instance;
    // When no listener instance exists, the call does nothing but still returns 0.
    if(notificationlistener != null) {
      if(flag) {
        notificationlistener.snoozer.startForegroundNotice();
      }
      else {
        notificationlistener.snoozer.stopForegroundNotice();
      }
    }
    return 0;
  }
}
