package app.notifications;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;
import android.view.View;

import app.notification5.NotificationRecord;
import app.notify2.AppInfoCache;
import app.pkg.PackageUser;

import com.mirotra.base.util.CrashReporter;
import com.mirotra.nq.R;

/**
 * Shares a notification's text through the system share sheet.
 */
public final class ShareHelper {

    public static void share(View view, CharSequence text, CharSequence subject) {
        Context context = view.getContext();
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, text == null ? "" : text.toString());
        if (!TextUtils.isEmpty(subject)) {
            send.putExtra(Intent.EXTRA_SUBJECT, subject.toString());
        }
        Intent chooser = Intent.createChooser(send, context.getString(R.string.title_share));
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(chooser);
        } catch (ActivityNotFoundException e) {
            CrashReporter.reportError(e);
        }
    }

    /**
     * The subject is the posting app's name, the text the notification's title and text. The
     * record is used when the notification itself is gone.
     */
    public static void share(View view, StatusBarNotification sbn, NotificationRecord record) {
        CharSequence title = null;
        CharSequence text = null;
        String packageName = null;
        if (sbn != null) {
            title = sbn.getNotification().extras.getCharSequence("android.title");
            text = sbn.getNotification().extras.getCharSequence("android.text");
            packageName = AppInfoCache.getAppTitle(view.getContext(), new PackageUser(sbn.getPackageName(), sbn.getUser()));
        } else if (record != null) {
            title = record.title;
            text = record.text;
            PackageUser app = record.getEffectiveAppUID();
            packageName = app != null ? AppInfoCache.getAppTitle(view.getContext(), app) : null;
        }
        StringBuilder body = new StringBuilder();
        if (!TextUtils.isEmpty(title)) {
            body.append(title);
        }
        if (!TextUtils.isEmpty(text)) {
            if (body.length() > 0) {
                body.append('\n');
            }
            body.append(text);
        }
        share(view, body, packageName);
    }
}
