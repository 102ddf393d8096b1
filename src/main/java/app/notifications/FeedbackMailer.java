package app.notifications;

import android.os.Build;

import app.view.BaseActivity;
import billing.OrderManager;

import com.mirotra.nq.R;

import app.widget.BlurDialogBuilder;
import flavor.BuildFlavor;
import mail.MailSender;

import java.util.stream.Collectors;
import java.util.stream.Stream;

public final class FeedbackMailer {
    public static void sendFeedbackMail(BaseActivity activity) {
        // The recipient depends on the build flavor, which is substituted into the template.
        String address = "support+DEFAULT@vendor.example"
                .replace("DEFAULT", BuildFlavor.name);

        String title = activity.getString(R.string.feedback_mail_title,
                activity.getString(R.string.app_name), BuildFlavor.name);
        // Each line is a label followed by its value. Lines are joined with newlines between
        // dashed separators, with the suffix text after the closing one.
        String message = Stream.of(
        		// app version
                activity.getString(R.string.feedback_item_version) +
                        "3.0.0 (Build 102727491)",
                // device type
                activity.getString(R.string.feedback_item_device) +
                        Build.MANUFACTURER + " " + Build.MODEL,
                // Android version
                activity.getString(R.string.feedback_item_android) +
                        Build.VERSION.RELEASE + " (" + Build.VERSION.SDK_INT + ")",
                // install source
                activity.getString(R.string.feedback_item_source) +
                        activity.getPackageManager().getInstallerPackageName(activity.getPackageName()),
                // order id
                activity.getString(R.string.feedback_item_order) +
                        OrderManager.getInstance().getOrderId())
                .collect(Collectors.joining("\n",
                		"-----------------------\n",
                        "\n-----------------------\n" + activity.getString(R.string.feedback_suffix)));

        // When send returns false, a dialog explains that no mail app was available.
        if (!MailSender.send(activity, address, title, message)) {
            BlurDialogBuilder builder = new BlurDialogBuilder(activity);
            builder.setTitle(R.string.dialog_title_no_mail);
            builder.setMessage(R.string.dialog_message_no_mail);
            builder.setPositiveButton(android.R.string.ok, null);
            builder.show();
        }
    }
}
