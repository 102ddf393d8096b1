/*
 * Serves as the rules menu's click listener and as an Rx Function that imports rules from a
 * document Uri. Import reads the document as text, stops past a character limit, and deserializes
 * it into an ExportPayload. Export to file opens a JSON document picker and, on the io scheduler,
 * writes through a wrapped ResultFunctions type 11 and then PageFunctions type 8. The outcome goes
 * back on the main thread to BackupResultHandler or ActionConsumer, until Destroy. Export to
 * clipboard serializes the device fingerprint and all rules and offers them through a plain-text
 * share chooser.
 */
package app.chartdata;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

import com.mirotra.base.util.JsonSerializer;
import com.mirotra.nq.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import device.identity.DeviceFingerprint;
import app.functions.ConsumerFunction;
import app.functions.PageFunctions;
import app.functions.ResultFunctions;
import app.lifecycle.LifecycleEvent;
import app.notification.NotificationRuleManager;
import app.notification5.ExportPayload;
import app.rxutil.ActivityResultHelper;
import app.events.ObservableFactory;
import app.ui.ActionConsumer;

public final class ImportExportMenuHandler implements androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener, io.reactivex.functions.Function {
    public final RuleTransferPage page;

    public ImportExportMenuHandler(RuleTransferPage page) {
        this.page = page;
    }

    @Override
    public final Object apply(Object o) throws IOException {
        RuleTransferPage page = this.page;
        Uri uri = (Uri) o;
        ExportPayload exportPayload;
        // Try-with-resources closes reader and stream even when the size check throws. If
        // openInputStream yields null, the InputStreamReader constructor throws
        // NullPointerException.
        try (InputStream stream = page.activity.getContentResolver().openInputStream(uri);
             BufferedReader reader = new BufferedReader(new InputStreamReader(stream))) {
            StringBuilder builder = new StringBuilder();
            String readLine;
            while ((readLine = reader.readLine()) != null) {
                builder.append(readLine);
                // Every line, the last included, gets the platform separator, so original line
                // endings such as CRLF are normalised and the text ends with a separator.
                builder.append(System.lineSeparator());
                // refuse imports above 5242880 characters
                if (builder.length() > 5242880) {
                    throw new IllegalStateException("Too large file to import!");
                }
            }
            // Parsing starts only after the whole document is read, so an oversized file fails
            // before any JSON work.
            exportPayload = (ExportPayload) JsonSerializer.deserialize(ExportPayload.class, builder.toString());
        }
        return exportPayload;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        RuleTransferPage page = this.page;
        // Menu items are matched by string resource ids, so the popup's items must be added with
        // those ids.
        if (menuItem.getItemId() == R.string.btn_export_file) {
            Intent intent = new Intent("android.intent.action.CREATE_DOCUMENT")
                    .addCategory("android.intent.category.OPENABLE").setType("application/json")
                    .putExtra("android.intent.extra.TITLE",
                    page.activity.getString(R.string.app_name) + ".json");
            // The picker result is moved to the io scheduler, so the file write in the maps below
            // runs off the main thread.
            io.reactivex.Observable results = ActivityResultHelper.create(page.activity, intent, null).observeOn(io.reactivex.schedulers.Schedulers.io());
            ConsumerFunction writer = ObservableFactory.wrapConsumer(new ResultFunctions(11));
            io.reactivex.internal.operators.observable.ObservableMap written = new io.reactivex.internal.operators.observable.ObservableMap<>(results, writer);
            PageFunctions onWritten = new PageFunctions(8, page);
            ((com.uber.autodispose.ObservableSubscribeProxy) new io.reactivex.internal.operators.observable.ObservableMap<>(written, onWritten).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).as(page.bindUntil(LifecycleEvent.Destroy)))
                    .subscribe(new BackupResultHandler(page, 0), new ActionConsumer(7, page));
        } else if (menuItem.getItemId() == R.string.btn_export_clip) {
            ExportPayload exportPayload = new ExportPayload();
            // The payload carries the device fingerprint next to the full rule list.
            exportPayload.uid = DeviceFingerprint.fingerprint;
            exportPayload.rules = NotificationRuleManager.INSTANCE.getAll();
            String serialize = JsonSerializer.serialize(exportPayload);
            Context context = page.activity;
            String string = context.getString(R.string.title_share_rules);
            context.startActivity(Intent.createChooser(new Intent("android.intent.action.SEND").setType("text/plain")
                    .putExtra("android.intent.extra.SUBJECT", (String) null).putExtra("android.intent.extra.TEXT", serialize),
                    string));
        }
        // Returns true for every item, so clicks on unmatched items are consumed too.
        return true;
    }
}
