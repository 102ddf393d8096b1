/*
 * A Callable whose kind picks one of four blocking jobs. It can load an icon drawable for a view,
 * repost a captured status-bar notification as a restored copy, snooze a notification by key
 * through the running listener service, or save a bitmap as a PNG in the cache and return a
 * shareable content Uri.
 */
package app.binding;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import androidx.core.content.ContextCompat;
import app.drawable.DrawableHelper;
import app.events.ReviewRequestAction;
import app.notifications.ProcessRunner;
import app.notify.NotificationListener;
import app.notify2.AppInfoCache;
import app.pkg.PackageUser;
import app.util.NullChecks;
import app.view.BaseActivity;

import com.mirotra.base.util.BuildUtil;
import com.mirotra.base.util.CrashReporter;
import com.mirotra.base.util.JsonSerializer;

import reflect.FieldRefLookup;
import reflect.FieldSetter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

public final class NotificationTask implements Callable {

  public final Object first;
  public final int kind;
  public final Object second;

  public NotificationTask(int kind, Object first, Object second) {
    this.kind = kind;
    this.first = first;
    this.second = second;
  }

  @Override
  public final Object call() throws FileNotFoundException {
    switch(this.kind) {
      case 0:
        return IconLoader.loadIcon((Icon)this.first, (ImageView)this.second);
      case 1:
        Context context = (Context)this.first;
        StatusBarNotification statusbarnotification = (StatusBarNotification)this.second;
        Notification notification = statusbarnotification.getNotification();
        // The package and user pair, serialized to JSON, is the key handed to ProcessRunner and,
        // from API 26, the channel id of the reposted notification.
        PackageUser packageuser = new PackageUser(statusbarnotification.getPackageName(), statusbarnotification.getUser());
        int classInit = ProcessRunner.state;
        String s = JsonSerializer.serialize(packageuser);
        String s2 = AppInfoCache.getAppDisplayName(context, packageuser);
        ProcessRunner.run(context, s, ProcessRunner.Mode.DEFAULT, new ReviewRequestAction(s, context, s2));
        int i = notification.flags;
        int[] aint = new int[]{2, 32, 4, 64};
        boolean flag = false;
        // Clear the ongoing, no-clear, insistent and foreground-service flags
        for (int i1 = 0; i1 < 4; i1++) {
            i &= ~aint[i1];
        }
        // Mark as auto-cancel and local-only
        notification.flags = i | 16 | 256;
        if (BuildUtil.isSdkAtLeast(26)) {
          // Move the notification to the channel created for its package user
          ((FieldSetter)new FieldRefLookup<>(Notification.class, "mChannelId").findFieldRef(String.class).toSetter(notification)).set(s);
        }
        notification.extras.putBoolean("com.mirotra.np.IS_RESTORED_NOTIFICATION", true);
        notification.extras.putString("com.mirotra.np.ORIGINAL_PACKAGE_NAME", statusbarnotification.getPackageName());
        // The extras mark the notification as a restored copy and record the source package, the
        // hash code of the source user and the source id.
        notification.extras.putInt("com.mirotra.np.ORIGINAL_USER", statusbarnotification.getUser().hashCode());
        notification.extras.putInt("com.mirotra.np.ORIGINAL_NOTIFICATION_ID", statusbarnotification.getId());
        NotificationManager notificationmanager = ContextCompat.getSystemService(context, NotificationManager.class);
        try {
            if (notificationmanager == null) {
                throw new IllegalStateException("NotificationManager is null!");
            }
            // Posting with the source package as tag and the source id means that reposting the
            // same notification replaces the earlier copy instead of adding another.
            notificationmanager.notify(statusbarnotification.getPackageName(), statusbarnotification.getId(), notification);
            flag = true;
        } catch(Exception e) {
            CrashReporter.reportError(e);
        }
        return flag;
      case 2:
        String key = (String)this.second;
        NotificationListenerService service = NotificationListener.instance;
        // Without a connected listener instance the snooze cannot happen, and call throws
        // IllegalStateException.
        if (service == null) {
            throw new IllegalStateException("Service is not ready!");
        }
        // Snooze for 364 days
        service.snoozeNotification(key, 31449600000L);
        return Boolean.TRUE;
      default:
        Context activity = (BaseActivity)this.first;
        Bitmap data = (Bitmap)this.second;
        NullChecks.checkNotNull("activity", activity);
        // The file name comes from the bitmap's hash code, so the same bitmap object overwrites
        // its earlier file, which is deleted first.
        String str = data.hashCode() + ".png";
        String str2 = activity.getCacheDir().getAbsolutePath() + "/share_img/";
        // The mkdir result is ignored; an existing directory is fine, and other failures surface
        // as FileNotFoundException when the stream opens.
        new File(str2).mkdir();
        File file = new File(android.support.v4.media.c_2.e(str2, str));
        if (file.exists()) {
            file.delete();
        }
        FileOutputStream fileOutputStream = new FileOutputStream(file);
        try {
            // PNG is lossless, so the quality value of 100 does not change the output.
            data.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
        } catch (Throwable th) {
            // On failure the stream is closed with the error attached and the original throwable
            // is rethrown; on success it is closed with no error.
            try {
            throw th;
            } finally {
            DrawableHelper.closeWithSuppressed(fileOutputStream, th);
            }
        }
        DrawableHelper.closeWithSuppressed(fileOutputStream, null);
        // The authority is the package name plus .file, and it must match a FileProvider declared
        // in the manifest.
        Uri b = FileProvider.getUriForFile(activity, activity.getPackageName() + ".file", file);
        NullChecks.checkNotNull("getUriForFile(context, c…kageName + \".file\", file)", b);
        return b;
    }
  }
}
