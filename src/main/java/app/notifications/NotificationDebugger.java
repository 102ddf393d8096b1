package app.notifications;

import android.content.Context;
import android.service.notification.StatusBarNotification;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import activity.JsonPutConsumer;
import app.ui.binding.SingleTextBinding2;

import com.mirotra.base.util.ErrorReporter;
import com.mirotra.base.util.SafeRunner;
import com.mirotra.nq.R;

import app.widget.BlurDialogBuilder;
import functions.KeyFormatter;
import functions.StreamFunction;
import helpers.JsonFieldTask;
import helpers.JsonTextTask;

import java.util.Collection;
import java.util.stream.Stream;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class NotificationDebugger {

    public static Stream entriesStream(Map map) {
        return map.entrySet().stream();
    }

    /**
     * Basic and extra fields go into one object. org.json put replaces values, so a repeated name
     * keeps the later value.
     */
    public static JSONObject buildDebugJson(StatusBarNotification statusBarNotification, boolean extra) {
        JSONObject json = new JSONObject();

            // collect basic fields and extra fields
            Stream.of(
                    NotificationFields.buildBasicFields(statusBarNotification),
                    NotificationFields.buildExtraFields(statusBarNotification)
            )
                    // flatten every entry
                    .flatMap(
                            new StreamFunction(11)
                    )
                    // put json field
                    .forEach(
                            new JsonPutConsumer(
                                    6,
                                    json
                            )
                    );

            if (extra) {
                // One formatter is shared by all three tasks, so their keys are formatted the same
                // way.
                KeyFormatter keyFormatter = new KeyFormatter(1);

                SafeRunner.run(
                        new JsonFieldTask(
                            3,
                            json,
                            keyFormatter
                        )
                );

                // put title
                SafeRunner.run(
                        new NotificationTasks(
                            0,
                            json,
                            keyFormatter,
                            statusBarNotification
                        )
                );

                SafeRunner.run(
                        new JsonTextTask(
                                json, keyFormatter, statusBarNotification
                        )
                );
            }

        return json;
    }


    public static void showDebugDialog(Context context, StatusBarNotification statusBarNotification) {
        LayoutInflater inflater = LayoutInflater.from(context);

        SingleTextBinding2 binding = (SingleTextBinding2) androidx.databinding.DataBindingUtil.inflate(
                inflater, R.layout.dialog_notification_debug, null, false, null);

        // The dialog always shows the JSON without the optional extra entries.
        JSONObject json = buildDebugJson(statusBarNotification, false);

        String jsonString;
        try {
            // Indent of 4 for reading. If that throws, the error is reported and the compact form
            // is shown instead.
            jsonString = json.toString(4);
        } catch (JSONException e) {
            ErrorReporter.report(e);
            jsonString = json.toString();
        }

       binding.setText(jsonString);

        BlurDialogBuilder builder = new BlurDialogBuilder(context);
        builder.setTitle(R.string.btn_debug);
        View view = binding.getRoot();
        builder.setView(view);
        builder.setPositiveButton(android.R.string.ok, null);
        builder.show();
    }

    /** showDebugDialog under the name app.listeners.MenuClickListener kind 12 uses. */
    public static void show(Context context, StatusBarNotification statusBarNotification) {
        showDebugDialog(context, statusBarNotification);
    }
}
