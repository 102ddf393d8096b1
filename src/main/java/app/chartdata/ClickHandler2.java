/*
 * Click listener for ThemeFragment whose kind picks the action: 0 opens the market page for this
 * app's package name, 1 sends a feedback mail, and any other kind posts a DelayedRunnable, holding
 * the owner and the clicked view, to the root view after 240 ms.
 */
package app.chartdata;

import android.view.View;

import com.mirotra.base.util.IntentLauncher;

import app.delay.DelayedRunnable;
import app.notifications.FeedbackMailer;

public final class ClickHandler2 implements View.OnClickListener {
    public final ThemeFragment owner;
    public final int kind;

    public ClickHandler2(ThemeFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View it) {
        switch (kind) {
            case 0:
                IntentLauncher.openMarket(owner.context, owner.context.getPackageName());
                return;
            case 1:
                FeedbackMailer.sendFeedbackMail(owner.context);
                return;
            default:
                owner.getBinding().getRoot().postDelayed(new DelayedRunnable(3, owner, it), 240L);
        }
    }
}
