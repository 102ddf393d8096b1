package app.notification4;

import android.app.Notification;

import app.callback.CallbackConsumer;

import app.notify2.ChannelTask;

import com.mirotra.base.util.BuildUtil;
import com.mirotra.base.util.shuttle.CrossProcess;
import com.mirotra.nq.R;

import consumers.ErrorConsumer2;

import app.events.EventTracker;


import androidx.core.app.NotificationCompat;

import app.notification.SettingsReader;

import app.notifications.ProcessRunner;

import app.notify.NotificationListener;


import text.StringTable;

import app.view.BaseActivity;

/**
 * Owns the listener service's foreground notice. foregroundStarted keeps start and stop paired so
 * that neither runs twice.
 */
public final class ForegroundController {
  public boolean foregroundStarted = false;
  public final NotificationListener service;

  public ForegroundController(NotificationListener notificationlistener) {
    service = notificationlistener;
  }

  public static void syncRemoteForeground(BaseActivity baseActivity, boolean flag) {
    // The preference is written before the remote call. Errors from the call go to
    // CallbackConsumer 7 and do not undo the write.
    SettingsReader.getPrefs().putBoolean(StringTable.lookup(-11744301815134L), flag);
    // Forward the new state to the listener running in the other process.
    ((com.uber.autodispose.SingleSubscribeProxy)CrossProcess.on("content://com.mirotra.np.S").with(baseActivity).call(new ToggleForegroundAction(flag)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).as(EventTracker.defaultSingle()))
        .subscribe(new ErrorConsumer2(13), new CallbackConsumer(7));
  }

  /**
   * stopForegroundNotice stops what this started whatever the setting says by then, since the
   * switch writes the setting before it asks for the stop.
   */
  public final void startForegroundNotice() {
    if(BuildUtil.checkSdk(26)) {
      return;
    }
    if(!SettingsReader.isSoundEnabled()) {
      return;
    }
    if(foregroundStarted) {
      return;
    }
    NotificationListener notificationlistener = service;
    int state = ProcessRunner.state;
    ProcessRunner.run(notificationlistener, StringTable.lookup(-5516599235934L), ProcessRunner.Mode.DEFAULT, new ChannelTask(notificationlistener, 2));
    String channelId = StringTable.lookup(-5572433810782L);
    NotificationCompat.Builder builder = new NotificationCompat.Builder(notificationlistener, channelId);
    builder.setContentTitle(service.getString(R.string.app_name));
    builder.setAutoCancel(true);
    Notification notification = builder.build();
    // Uses the fixed id 4097. The flag below blocks a second start.
    service.startForeground(4097, notification);
    foregroundStarted = true;
  }

  public final void stopForegroundNotice() {
    if(BuildUtil.checkSdk(26)) {
      return;
    }
    if(!foregroundStarted) {
      return;
    }
    // Passing true also removes the notice.
    service.stopForeground(true);
    foregroundStarted = false;
  }
}
