/*
 * Click listener whose kind picks the action: 0 posts a page event for the rules menu, 2 does
 * nothing, and every other kind, including 1, shows an OK-only dialog about delaying on dismiss.
 */
package app.chartdata;

import android.view.View;

import com.mirotra.nq.R;

import app.view.BaseActivity;

public final class MenuClickListener implements View.OnClickListener {
    public final int kind;

    public MenuClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View it) {
        switch (kind) {
            case 0:
                MainTabsPage.postPageEvent(R.id.menu_rules);
                return;
            case 2:
                {
                    return;
                }
            default:
                {
                    // The dialog is tied to the activity resolved from the clicked view's context,
                    // and OK has no listener, so it only dismisses.
                    BaseActivity activity = BaseActivity.from(it.getContext());
                    androidx.appcompat.app.AlertDialog.Builder builder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(activity);
                    builder.setTitle(R.string.check_delay_on_dismiss);
                    builder.setMessage(R.string.message_delay_on_dismiss);
                    builder.setPositiveButton(android.R.string.ok, null);
                    builder.show();
                    return;
                }
        }
    }
}
