package app.notifications;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;

import app.lormevia.NotificationDetailPresenter;
import app.notification.RuleManager;
import app.rule.RuleEditPage;

import com.mirotra.base.util.CrashReporter;

/**
 * Positive button of a confirmation dialog. kind picks the action: 0 opens the notification access
 * settings of the activity in target, 1 dismisses the notification of a detail presenter, 4
 * deletes the rule being edited and closes its editor.
 */
public final class DeferredAction implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public DeferredAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0:
                try {
                    ((Activity) this.target).startActivity(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"));
                } catch (ActivityNotFoundException e) {
                    CrashReporter.reportError(e);
                }
                return;
            case 1:
                ((NotificationDetailPresenter) this.target).reloadStatusRecord();
                return;
            default:
                RuleEditPage page = (RuleEditPage) this.target;
                RuleManager.INSTANCE.deleteRule(page.rule);
                page.context.finish();
                return;
        }
    }
}
