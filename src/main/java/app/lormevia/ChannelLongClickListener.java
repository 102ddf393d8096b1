/*
 * Handles long presses with one class whose type field picks the behaviour. Type 0 treats the
 * owner as the detail presenter, copies the record's channel id to the clipboard and shows a
 * toast. Any other type passes the owner, cast to a history item, to
 * NotificationHistoryItem.attachFilterRule and returns that result.
 */
package app.lormevia;

import android.view.View;

import com.mirotra.base.util.ClipboardUtil;
import com.mirotra.base.util.ToastUtils;
import com.mirotra.nq.R;

import notification.history.NotificationHistoryItem;
import app.lifecycle.BindableBase;

public final class ChannelLongClickListener implements View.OnLongClickListener {
    public final int type;
    public final BindableBase owner;

    public ChannelLongClickListener(BindableBase bindableBase, int i) {
        this.type = i;
        this.owner = bindableBase;
    }

    @Override
    public final boolean onLongClick(View v) {
        switch (this.type) {
            case 0:
                NotificationDetailPresenter presenter = (NotificationDetailPresenter) this.owner;
                ClipboardUtil.setClipboardText(presenter.context, presenter.record.channel);
                ToastUtils.showToast(presenter.context, R.string.toast_channel_copied);
                // Returning true marks the long press as consumed.
                return true;
            default:
                return NotificationHistoryItem.attachFilterRule((NotificationHistoryItem) this.owner);
        }
    }
}
