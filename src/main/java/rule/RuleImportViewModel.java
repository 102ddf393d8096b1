package rule;

import app.chartdata.RuleTransferPage;
import app.notification5.ExportPayload;
import app.view.BaseActivity;

/**
 * The rules transfer page as app.callback.ActionHandler kind 14 (the backup dialog's import menu)
 * sees it: a page that restores an imported backup (app.chartdata.BackupScreen).
 */
public abstract class RuleImportViewModel extends RuleTransferPage {
    public RuleImportViewModel(BaseActivity activity) {
        super(activity);
    }

    /** Restores the rules of the backup. */
    public abstract void importRules(ExportPayload backup);
}
