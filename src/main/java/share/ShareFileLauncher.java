/*
 * Opens the system chooser to send one file as a content URI from androidx FileProvider. The
 * authority is the package name plus ".file". The URI comes from the file given to the
 * constructor, and the file passed to invoke only supplies the chooser title.
 */
package share;

import kotlin.jvm.internal.Lambda;
import app.view.BaseActivity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.mirotra.base.util.BuildUtil;

import java.io.File;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class ShareFileLauncher extends Lambda implements Function1 {
    public final BaseActivity activity;
    public final File file;

    public ShareFileLauncher(BaseActivity baseActivity, File file) {
        super(1);
        this.activity = baseActivity;
        this.file = file;
    }

    @Override
    public final Object invoke(Object obj) {
        File file = (File) obj;
        File file2 = this.file;
        Context context = this.activity;
        // The authority must match a provider the app declares, and the file must lie under one of
        // its configured paths, or getUriForFile throws IllegalArgumentException.
        Uri b10 = FileProvider.getUriForFile(context, context.getPackageName() + ".file", file2);
        Intent intent = new Intent();
        intent.putExtra("android.intent.extra.STREAM", b10);
        intent.setAction("android.intent.action.SEND");
        intent.setType("*/*");
        // Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving app read the
        // URI. setFlags replaces any flags already on the intent.
        if (BuildUtil.isSdkAtLeast(29)) {
            intent.setFlags(1);
        }
        this.activity.startActivity(Intent.createChooser(intent, file.getName()));
        return Unit.INSTANCE;
    }
}
