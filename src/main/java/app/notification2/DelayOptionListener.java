package app.notification2;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.mirotra.nq.R;

/**
 * The info button of an effect option. kind 1: explains the dismiss delay.
 */
public final class DelayOptionListener implements View.OnClickListener {
    public final int kind;

    public DelayOptionListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            default:
                new AlertDialog.Builder(view.getContext())
                        .setTitle(R.string.title_action_delay)
                        .setMessage(R.string.description_action_delay)
                        .setPositiveButton(android.R.string.ok, null)
                        .show();
                return;
        }
    }
}
