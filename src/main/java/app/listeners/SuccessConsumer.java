package app.listeners;

import androidx.appcompat.widget.t0_2;

import app.lifecycle.ComponentHost;

import com.mirotra.base.util.ToastUtils;
import com.mirotra.nq.R;

/**
 * io.reactivex.functions.Consumer chosen by kind, for a finished backup write. Kind 14 ignores the
 * result and shows the backup-success toast in the captured host's activity (as ActionConsumer
 * kind 14 does for the backup screen).
 */
public final class SuccessConsumer implements io.reactivex.functions.Consumer {
    public final int kind;
    public final Object target;

    public SuccessConsumer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        ToastUtils.showToast(t0_2.a((ComponentHost) this.target), R.string.toast_backup_success);
    }
}
