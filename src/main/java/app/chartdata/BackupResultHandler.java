/*
 * Consumer that ends a file backup in one of two ways, chosen by type. Type 0 is the success path:
 * it closes the progress dialog if one is showing and toasts success. Any other type is the error
 * path: it logs the Throwable and toasts a restore failure.
 */
package app.chartdata;

import com.mirotra.base.util.ErrorLog;
import com.mirotra.base.util.ToastUtil;
import com.mirotra.nq.R;

public final class BackupResultHandler implements io.reactivex.functions.Consumer {
    public final int type;
    public final RuleTransferPage page;

    public BackupResultHandler(RuleTransferPage page, int type) {
        this.type = type;
        this.page = page;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.type) {
            case 0:
                {
                    // The cast needs page to be a BackupScreen at runtime, and dialog is null when
                    // no progress dialog was opened, which is why it is checked.
                    androidx.appcompat.app.AppCompatDialog progressDialog = ((BackupScreen) page).dialog;
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    ToastUtil.showResource(page.activity, R.string.toast_backup_success);
                    return;
                }
            default:
                {
                    Throwable th = (Throwable) obj;
                    ErrorLog.log(th);
                    ToastUtil.showResource(page.activity, R.string.toast_restore_failure);
                    return;
                }
        }
    }
}
