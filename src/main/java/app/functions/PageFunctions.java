package app.functions;

import android.net.Uri;

import com.mirotra.base.util.JsonSerializer;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import app.chartdata.BackupPage;
import app.chartdata.RuleTransferPage;
import app.notification.RuleManager;
import app.notification5.ExportPayload;
import app.notifications.NotificationHelper;
import device.identity.DeviceFingerprint;

/**
 * Merged RxJava functions of the rule transfer pages. Kind 8 (ImportExportMenuHandler, export to
 * a file): writes the export payload (the device id and every rule, as the clipboard export builds
 * it) as JSON into the document the user picked; returns that Uri. Kind 12 (run, queued on
 * app.rxutil.AsyncRunner by BackupPage.onCreateView after sendBackup): the home-screen widgets are
 * redrawn from the page's host (the body of app.callback.ActionDispatcher2 kind 12, a Runnable on
 * the same page).
 */
public final class PageFunctions implements io.reactivex.functions.Function<Object, Object>, Runnable {
    public final int kind;
    public final Object page;

    public PageFunctions(int kind, Object page) {
        this.kind = kind;
        this.page = page;
    }

    @Override
    public final Object apply(Object o) throws IOException {
        switch (this.kind) {
            default: {
                RuleTransferPage transferPage = (RuleTransferPage) this.page;
                Uri uri = (Uri) o;
                ExportPayload exportPayload = new ExportPayload();
                exportPayload.uid = DeviceFingerprint.fingerprint;
                exportPayload.rules = RuleManager.INSTANCE.getRules();
                String json = JsonSerializer.serialize(exportPayload);
                try (OutputStream stream = transferPage.context.getContentResolver().openOutputStream(uri)) {
                    if (stream == null) {
                        throw new IOException("Cannot open " + uri);
                    }
                    stream.write(json.getBytes(StandardCharsets.UTF_8));
                }
                return uri;
            }
        }
    }

    @Override
    public final void run() {
        NotificationHelper.update(((BackupPage) this.page).host);
    }
}
