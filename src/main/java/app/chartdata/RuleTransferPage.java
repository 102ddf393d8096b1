package app.chartdata;

import app.lifecycle.ManagedComponent;
import app.view.BaseActivity;

/**
 * A page that moves the rules in and out of the app (backup, restore, import, export): the export
 * menu (ImportExportMenuHandler) and the backup results (BackupResultHandler) work on it.
 * BackupScreen is the one page.
 */
public abstract class RuleTransferPage extends ManagedComponent {
    public RuleTransferPage(BaseActivity activity) {
        super(activity);
    }
}
