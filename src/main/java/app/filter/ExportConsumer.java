/*
 * Handles one emitted value per call, and kind chooses how: kind 0 takes a Boolean switch state
 * and saves the owner card's rule with the matching disable flag. Any other kind takes text and
 * either copies it to the clipboard with a toast or sends it through a share chooser.
 */
package app.filter;

import android.content.Intent;

import androidx.appcompat.widget.t0_2;

import com.mirotra.base.util.BuildUtil;
import com.mirotra.base.util.ClipboardUtil;
import com.mirotra.base.util.ToastUtils;
import com.mirotra.nq.R;

import app.notification.RuleManager;

public final class ExportConsumer implements io.reactivex.functions.Consumer {
    public final FilterCard owner;
    public final int kind;

    public ExportConsumer(FilterCard _this, int kind) {
        this.kind = kind;
        owner = _this;
    }

    @Override
    public final void accept(Object object) {
        switch (kind) {
            case 0: {
                Boolean enabled = (Boolean) object;
                // disable is the inverse of the switch: true saves disable=false, false saves
                // disable=true, and a null Boolean fails on unboxing.
                owner.rule.disable = !enabled;
                RuleManager.INSTANCE.saveRule(owner.rule, false);
                return;
            }
            default: {
                String text = (String) object;
                // Newer systems copy to the clipboard, older ones open a share chooser
                if (BuildUtil.atLeast(29)) {
                    ClipboardUtil.setClipboardText(t0_2.a(owner), text);
                    ToastUtils.showToast(t0_2.a(owner), R.string.toast_backup_to_clip_success);
                } else {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.SEND");
                    intent.putExtra("android.intent.extra.TEXT", text);
                    intent.setType("text/plain");
                    // The chooser wraps the plain-text SEND intent so the user picks the receiving
                    // app, and its title comes from the backup string.
                    Intent chooser = Intent.createChooser(intent,
                            t0_2.a(owner).getString(R.string.title_backup_to_clip_success));
                    t0_2.a(owner).startActivity(chooser);
                }
                return;
            }
        }
    }
}
