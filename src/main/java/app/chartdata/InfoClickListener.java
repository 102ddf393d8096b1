/*
 * Click listener whose kind picks the response: 0 posts a page event for the analytics menu, 1
 * does nothing, and 2 or any higher kind shows an OK-only dialog describing the include-ongoing
 * option.
 */
package app.chartdata;

import android.view.View;

import com.mirotra.nq.R;

import app.view.BaseActivity;

public final class InfoClickListener implements View.OnClickListener {
    public final int kind;

    public InfoClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View it) {
        switch (kind) {
            case 0:
                MainTabsPage.postPageEvent(R.id.menu_analytics);
                return;
            case 1:
                // Kind 1 only breaks out of the switch, so the click has no effect.
                break;
            case 2:
                {
                    // The activity is resolved from the clicked view's context, so the dialog
                    // opens over whichever activity hosts the view.
                    BaseActivity activity = BaseActivity.from(it.getContext());
                    androidx.appcompat.app.AlertDialog.Builder builder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(activity);
                    builder.setTitle(R.string.title_include_ongoing);
                    builder.setMessage(R.string.description_include_ongoing);
                    // A null listener means OK only dismisses the dialog.
                    builder.setPositiveButton(android.R.string.ok, null);
                    builder.show();
                    break;
                }
            // Kinds other than 0, 1 and 2 get the same dialog as kind 2.
            default:
                {
                    BaseActivity activity = BaseActivity.from(it.getContext());
                    androidx.appcompat.app.AlertDialog.Builder builder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(activity);
                    builder.setTitle(R.string.title_include_ongoing);
                    builder.setMessage(R.string.description_include_ongoing);
                    builder.setPositiveButton(android.R.string.ok, null);
                    builder.show();
                    return;
                }
        }
    }
}
