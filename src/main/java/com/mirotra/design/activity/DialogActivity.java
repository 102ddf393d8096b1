/*
 * Activity that shows the activity_dialog layout as a dialog: it fills four binding variables and
 * reads a ResultReceiver from the launching intent. A click on d_positive or d_negative, or a back
 * press, sends a result code to the receiver and then closes the activity through the back-press
 * dispatcher. Back presses are routed through onClick(null) by a callback that disables itself
 * first.
 */
package com.mirotra.design.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mirotra.nq.R;

import app.view.BaseActivity;

/**
 *
 *  参数:
 *  View view --> view.getId() == R.id.d_positive -> OK
 *                                == R.id.d_negative -> Cancel
 */

public class DialogActivity extends BaseActivity implements View.OnClickListener {
    /**
     * These are the result codes passed to ResultReceiver.send, each with a null bundle; the
     * receiving side must use the same values.
     */
    public static final int BUTTON_OK = 2;
    public static final int BUTTON_CANCEL = 3;

    public static final int BUTTON_DISMISS = 4;

    private static final String EXTRA_1 = "EXTRA_1";
    private static final String EXTRA_2 = "EXTRA_2";
    private static final String EXTRA_3 = "EXTRA_3";
    private static final String EXTRA_5 = "EXTRA_5";
    private static final String EXTRA_6 = "EXTRA_6";

    public ViewDataBinding binding2;
    public ResultReceiver resultReceiver;

    @Override
    public void onClick(View v) {
        // Without a receiver the method returns before the dispatcher call, so a button click
        // neither reports a result nor closes the activity.
        if (resultReceiver == null) {
            return;
        }
        if (v == null) {
            resultReceiver.send(BUTTON_DISMISS, null);
        } else if (v.getId() == R.id.d_positive) {
            resultReceiver.send(BUTTON_OK, null);
        } else if (v.getId() == R.id.d_negative) {
            resultReceiver.send(BUTTON_CANCEL, null);
        }
        // While the back callback is still enabled, this call runs it, and it calls onClick(null)
        // again; a button click therefore reaches the receiver twice, first with its own code and
        // then with BUTTON_DISMISS.
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding2 = DataBindingUtil.setContentView(this, R.layout.activity_dialog);
        binding2.getRoot().findViewById(R.id.d_negative).setOnClickListener(this);
        binding2.getRoot().findViewById(R.id.d_positive).setOnClickListener(this);

        Intent intent = getIntent();
        // Data binding variable ids
        binding2.setVariable(359, intent.getCharSequenceExtra(EXTRA_1));
        binding2.setVariable(170, intent.getCharSequenceExtra(EXTRA_2));
        binding2.setVariable(276, intent.getCharSequenceExtra(EXTRA_3));
        binding2.setVariable(180, intent.getCharSequenceExtra(EXTRA_5));
        // A missing extra leaves resultReceiver null, which onClick treats as "do nothing".
        resultReceiver = intent.getParcelableExtra(EXTRA_6);

        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Disabling the callback first means that the dispatcher call made inside onClick
                // falls through to the default back handling and finishes the activity, instead of
                // entering this callback again.
                setEnabled(false);
                DialogActivity.this.onClick(null);
            }
        });
    }

}
