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
        extends ManagedComponent {
    public androidx.appcompat.app.g_2 dialog;

    public BackupScreen(BaseActivity mainBinding) {
        super(mainBinding);
    }

    /**
     * Button texts are set with null listeners. The real click handlers are put on the built
     * dialog's button views afterwards: restore on c.k, backup on c.o.
     */
    public final void showBackupDialog() {
        androidx.appcompat.app.g_2.a_2 b = new BlurDialogBuilder(
                this.context);
        b.g(R.string.dialog_title_backup_description);
        b.c(R.string.dialog_message_backup_description);
        b.f(R.string.btn_backup_backup, null);
        b.d(R.string.btn_backup_restore, null);
        b.e(android.R.string.cancel, null);

        DialogDismissListener onDismissListener = new DialogDismissListener(this);
        b.a.n = onDismissListener;

        final androidx.appcompat.app.g_2 dialog = b.h();
        this.dialog = dialog;

        Button restoreButton = dialog.c.k;
        Button backupButton = dialog.c.o;

        restoreButton.setOnClickListener(new MenuClickListener(3, this));
        backupButton.setOnClickListener(new SettingsClickListener(6, this));
    }

    @Override
    public final int getLayoutId() {
        return 0;
    }

    public final void restoreRules(ExportPayload exportPayload) {
        // A null payload fails at once with a NullPointerException, before any rule is created.
        if (exportPayload == null) {
            String error = "backupModel is null!";
            throw new NullPointerException(error);
        }

        // Numbering starts from a freshly created rule's id. One AtomicInteger is shared across
        // all restored rules.
        int id = RuleManager.INSTANCE.createRule().id;
        AtomicInteger newId = new AtomicInteger(id);
        exportPayload.rules.stream()
                .forEach(new RuleIdAssigner(9, newId));
        this.findComponent(RuleListFragment.class)
                .ifPresent(new CleanupConsumer(4));
    }
}
