/*
 * Offers rule backup and restore from the main activity. refresh opens a dialog whose backup and
 * restore buttons hand control to click listeners that receive this screen. importRules passes a
 * pasted payload to restoreRules, which seeds a shared id counter for the payload's rules and then
 * runs a cleanup on the rule list fragment if one is present. The shown dialog is kept in the
 * public dialog field, and a DialogDismissListener bound to this screen is told when it closes.
 */
package app.chartdata;

import android.widget.Button;

import app.lifecycle.CleanupConsumer;
import app.lifecycle.ManagedComponent;
import app.listeners.MenuClickListener;
import app.listeners.RuleIdAssigner;
import app.listeners.SettingsClickListener;
import app.notification.RuleManager;
import app.notification5.ExportPayload;
import app.view.BaseActivity;
import app.widget.BlurDialogBuilder;
import com.mirotra.nq.R;

import java.util.Collection;

import java.util.concurrent.atomic.AtomicInteger;

public final class BackupScreen
        extends rule.RuleImportViewModel implements app.screen.ScreenPresenter {
    /**
     * Set only by showBackupDialog to the dialog it showed. It is null until the first call and is
     * replaced on every later call.
     */
    public androidx.appcompat.app.AlertDialog dialog;

    public BackupScreen(BaseActivity mainBinding) {
        super(mainBinding);
    }

    /**
     * Button texts are set with null listeners. The real click handlers are put on the built
     * dialog's button views afterwards: the export menu on the positive (backup) button, the import
     * menu on the negative (restore) one.
     */
    public final void showBackupDialog() {
        androidx.appcompat.app.AlertDialog.Builder b = new BlurDialogBuilder(
                this.context);
        b.setTitle(R.string.dialog_title_backup_description);
        b.setMessage(R.string.dialog_message_backup_description);
        b.setPositiveButton(R.string.btn_backup_backup, null);
        b.setNegativeButton(R.string.btn_backup_restore, null);
        b.setNeutralButton(android.R.string.cancel, null);

        // Bound to this screen and fires however the dialog closes, including through the neutral
        // cancel button.
        DialogDismissListener onDismissListener = new DialogDismissListener(this);
        b.setOnDismissListener(onDismissListener);

        // The button views exist only once the dialog is shown, so the getButton calls must follow
        // show(). Setting a listener on a button view replaces the dialog's own handler, so those
        // two buttons no longer close the dialog by themselves.
        final androidx.appcompat.app.AlertDialog dialog = b.show();
        this.dialog = dialog;

        Button restoreButton = dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE);
        Button backupButton = dialog.getButton(android.content.DialogInterface.BUTTON_NEGATIVE);

        // The positive button gets MenuClickListener kind 3 and the negative one
        // SettingsClickListener kind 6, and both receive this screen.
        restoreButton.setOnClickListener(new MenuClickListener(3, this));
        backupButton.setOnClickListener(new SettingsClickListener(6, this));
    }

    @Override
    public final int getLayoutId() {
        return 0;
    }

    public final void restoreRules(ExportPayload exportPayload) {
        // A null payload fails at once with a NullPointerException carrying the message below,
        // before any rule is created.
        if (exportPayload == null) {
            String error = "backupModel is null!";
            throw new NullPointerException(error);
        }

        // The id of a rule freshly created through RuleManager seeds one AtomicInteger.
        // RuleIdAssigner kind 9 gets that same counter object for every payload rule in turn; for
        // example, if the new rule's id is 12, the counter starts at 12.
        int id = RuleManager.INSTANCE.createRule().id;
        AtomicInteger newId = new AtomicInteger(id);
        exportPayload.rules.stream()
                .forEach(new RuleIdAssigner(9, newId));
        // Runs CleanupConsumer kind 4 on the first RuleListFragment found, and does nothing if
        // there is none.
        this.findFirst(RuleListFragment.class)
                .ifPresent(new CleanupConsumer(4));
    }
    /** app.screen.ScreenPresenter (app.lifecycle.LifecycleConsumer 9, LinkClickListener's backup link) = showBackupDialog. */
    @Override
    public final void refresh() { showBackupDialog(); }

    /** rule.RuleImportViewModel (app.callback.ActionHandler kind 14, a backup pasted from the clipboard) = restoreRules. */
    @Override
    public final void importRules(ExportPayload backup) {
        restoreRules(backup);
    }
}
