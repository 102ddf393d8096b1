package rule;

import app.chartdata.BackupResultHandler;
import app.chartdata.RuleTransferPage;

/**
 * The error sink of the rules import (app.callback.ActionHandler kind 14), under the name that
 * site uses: app.chartdata.BackupResultHandler of the same (page, kind); kind 1 reports the error
 * and shows the restore failure toast.
 */
public final class ImportErrorHandler implements io.reactivex.functions.Consumer {
    public final BackupResultHandler handler;

    public ImportErrorHandler(RuleTransferPage page, int kind) {
        this.handler = new BackupResultHandler(page, kind);
    }

    @Override
    public final void accept(Object obj) {
        this.handler.accept(obj);
    }
}
