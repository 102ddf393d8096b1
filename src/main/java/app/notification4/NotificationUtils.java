/*
 * Builds or cancels a summary notification that lists records held in RecentRuleStore, using a
 * custom RemoteViews layout with up to three rows. postDismissedSummary takes a snapshot of
 * recentRules and cancels the summary when the snapshot is empty. Otherwise it posts the summary
 * under the same notification id that cancelSummary removes. fillRow fills one row with a label
 * line and a message line. It also sets an action button that exists only while the notification
 * is still posted, and a row click that reuses the posted notification's content intent.
 */
package app.notification4;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;
import android.widget.RemoteViews;


import com.mirotra.base.util.PendingIntentFlags;
import com.mirotra.base.util.StringUtils;
import com.mirotra.componenttypes.E;
import com.mirotra.nq.R;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

import app.oblanex.AppLabelUtils;

import app.launcher.actions.ActionHandlerActivity;
import app.launcher.actions.MainActivity;

import app.notification5.NotificationRecord;

import androidx.core.app.NotificationCompat;

import app.notification.NotificationCache;
import app.notification.RecentRuleStore;

import app.notifications.ProcessRunner;

import notify.BaseNotifyService;

import app.pkg.PackageUser;


import text.StringTable;

public final class NotificationUtils {
  /**
   * Throws IllegalStateException instead of returning quietly when no NotificationManager can be
   * obtained.
   */
  public static void cancelSummary(Context context) {
    NotificationManager notificationmanager = ContextCompat.getSystemService(context, NotificationManager.class);
    if(notificationmanager == null) {
      throw new IllegalStateException("NotificationManager is null!");
    }
    notificationmanager.cancel(4104);
  }

  /**
   * i is the row container, i2 the title view, i3 the message view and i4 the action button. The
   * row is made visible first, so only rows that get filled become visible.
   */
  public static void fillRow(Context context, RemoteViews remoteViews, NotificationRecord notificationRecord, int i, int i2, int i3, int i4) {
    remoteViews.setViewVisibility(i, 0);
    String s = AppLabelUtils.getAppLabel(context, notificationRecord);
    String str;
    // The title line is "label · title" when the record has a non-blank title that differs from
    // the app label. For example, label Mail with title Inbox gives "Mail · Inbox", while title
    // Mail gives just "Mail". Only the title is trimmed.
    if(!StringUtils.isNullOrBlankText(notificationRecord.title) && !TextUtils.equals(s, notificationRecord.title)) {
      str = android.support.v4.media.c_2.i(s, " · ").append(notificationRecord.title.trim()).toString();
    }
    else {
      str = s;
    }
    remoteViews.setTextViewText(i2, str);
    CharSequence charsequence;
    // The message falls back from text to subText to a fixed hint string when both are null or
    // blank.
    if(!StringUtils.isNullOrBlankText(notificationRecord.text)) {
      charsequence = notificationRecord.text;
    }
    else if(!StringUtils.isNullOrBlankText(notificationRecord.subText)) {
      charsequence = notificationRecord.subText;
    }
    else {
      charsequence = context.getText(R.string.nv_hint_empty);
    }
    remoteViews.setTextViewText(i3, charsequence);
    StatusBarNotification sbn = NotificationCache.findNotification(notificationRecord.key);
    boolean flag = sbn != null;
    // The action button is only shown while the notification is still posted.
    remoteViews.setViewVisibility(i4, flag ? 0 : 8);
    if(flag) {
      Intent intent = BaseNotifyService.createActionIntent(context, notificationRecord, sbn, false);
      // The request code is the key's hash, so each key gets its own PendingIntent, and
      // FLAG_UPDATE_CURRENT refreshes that intent's extras on every rebuild.
      PendingIntent pendingintent = PendingIntent.getService(context, notificationRecord.key.hashCode(), intent, PendingIntentFlags.FLAG_UPDATE_CURRENT_IMMUTABLE);
      remoteViews.setOnClickPendingIntent(i4, pendingintent);
    }
    PendingIntent pendingIntent = null;
    // The row click is set only when the notification is still posted and has a content intent;
    // otherwise fillRow sets no click on the row.
    if(sbn != null) {
      pendingIntent = sbn.getNotification().contentIntent;
    }
    if(pendingIntent != null) {
      PackageUser packageuser = notificationRecord.getEffectiveAppUID();
      Intent intent = ActionHandlerActivity.ActionHelper.createPriorityNotifyIntent(context, pendingIntent, packageuser, false);
      // Here the request code is the hash of the posted content intent rather than the record key.
      PendingIntent pendingintent = PendingIntent.getService(context, pendingIntent.hashCode(), intent, PendingIntentFlags.FLAG_UPDATE_CURRENT_IMMUTABLE);
      remoteViews.setOnClickPendingIntent(i, pendingintent);
    }
  }

  public static void postDismissedSummary(Context context) {
    Context context1 = context.getApplicationContext();
    RecentRuleStore recentrulestore = RecentRuleStore.INSTANCE;
    // The copy gives a fixed snapshot, and the count, title and rows below all come from it.
    ArrayList arraylist = new ArrayList(recentrulestore.recentRules);
    int i1 = arraylist.size();
    // An empty snapshot removes the summary instead of posting one with no rows.
    if(i1 <= 0) {
      cancelSummary(context);
    }
    else {
      Intent intent = MainActivity.createIntent(context1, true);
      PendingIntent pendingintent = PendingIntent.getActivity(context1, R.id.p_open_dismiss_notify, intent, PendingIntentFlags.FLAG_UPDATE_CURRENT_IMMUTABLE);
      int requestCode = BaseNotifyService.requestCode;
      Intent intent1 = new Intent(context1, E.F.class).setAction("0x930333B3");
      PendingIntent pendingintent1 = PendingIntent.getService(context1, R.id.p_clear_dismissed_count, intent1, PendingIntentFlags.FLAG_UPDATE_CURRENT_IMMUTABLE);
      int state = ProcessRunner.state;
      // The default channel is set up through ProcessRunner before the builder uses the channel id
      // looked up next.
      ProcessRunner.run(context1, StringTable.lookup(-5877376488798L), ProcessRunner.Mode.DEFAULT, manager -> ProcessRunner.createDefaultChannel(context1));
      String channelId = StringTable.lookup(-5950390932830L);
      NotificationCompat.Builder builder = new NotificationCompat.Builder(context1, channelId);
      // The plural title uses the full count, so 5 records pick the plural form for 5 even though
      // at most three rows are shown.
      String title = context1.getResources().getQuantityString(R.plurals.notification_title_dismissed_notify, i1, Integer.valueOf(i1));
      builder.setContentTitle(title);
      builder.setContentText(context1.getString(R.string.notification_message_dismissed_notify));
      // -2 is NotificationCompat.PRIORITY_MIN.
      builder.setPriority(-2);
      builder.setSmallIcon(R.drawable.ic_notifications_off_16);
      builder.setColor(ContextCompat.getColor(context1, R.color.colorPrimary));
      builder.setContentIntent(pendingintent);
      // Removing the summary fires the service intent aimed at E.F.
      builder.setDeleteIntent(pendingintent1);
      builder.setStyle(new NotificationCompat.DecoratedCustomViewStyle());
      RemoteViews remoteviews = null;
      if(arraylist.size() != 0) {
        // The layout is chosen by count: 1 gives the one-row layout, 2 the two-row layout, and 3
        // or more the three-row layout. For example, 7 records use the three-row layout and show
        // the first three.
        int j2 = arraylist.size() >= 3 ? R.layout.remote_dismissed_notification3 : arraylist.size() == 2?R.layout.remote_dismissed_notification2:R.layout.remote_dismissed_notification1;
        String s = context.getPackageName();
        remoteviews = new RemoteViews(s, j2);
        // Snapshot index 0 fills row 1, index 1 fills row 2 and index 2 fills row 3. Each row is
        // filled only when the chosen layout has it.
        if(arraylist.size() >= 3) {
          fillRow(context, remoteviews, ((NotificationRecord)arraylist.get(2)), R.id.notification3, R.id.title3, R.id.message3, R.id.btn3);
        }
        if(arraylist.size() >= 2) {
          fillRow(context, remoteviews, ((NotificationRecord)arraylist.get(1)), R.id.notification2, R.id.title2, R.id.message2, R.id.btn2);
        }
        if(arraylist.size() >= 1) {
          fillRow(context, remoteviews, ((NotificationRecord)arraylist.get(0)), R.id.notification1, R.id.title1, R.id.message1, R.id.btn1);
        }
        // The more button opens the same activity intent as tapping the summary itself.
        remoteviews.setOnClickPendingIntent(R.id.btn_more, pendingintent);
      }
      builder.setCustomContentView(remoteviews);
      builder.setAutoCancel(true);
      builder.setAutoCancel(true);
      Notification notification = builder.build();
      NotificationManager notificationmanager = ContextCompat.getSystemService(context1, NotificationManager.class);
      if(notificationmanager == null) {
        throw new IllegalStateException("NotificationManager is null!");
      }
      // Same id as cancelSummary, so each post replaces the previous summary.
      notificationmanager.notify(4104, notification);
    }
  }
}
