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
import app.view.BaseActivity;

import com.mirotra.base.util.CrashReporter;
import com.mirotra.nq.R;

import java.io.File;
import java.util.concurrent.Callable;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import share.ShareFileCopier;
import share.ShareFileLauncher;

/**
 * Shares a notification's text, or a file, through the system share sheet.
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

    /**
     * Copies the file into the cache's share_file folder unless it lies there already (on an IO
     * thread), then offers the copy through the app's FileProvider in the share sheet. A failed
     * copy is reported and shares nothing.
     */
    public static void shareFile(BaseActivity activity, File file) {
        @SuppressWarnings("unchecked")
        Callable<Object> copier = new ShareFileCopier(activity, file);
        Single.fromCallable(copier)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(copy -> new ShareFileLauncher(activity, (File) copy).invoke(copy), CrashReporter::reportError);
    }
}
