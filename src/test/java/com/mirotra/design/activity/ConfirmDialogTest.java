package com.mirotra.design.activity;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mirotra.nq.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The confirm dialog, started through the manifest, shows its texts and answers its receiver. */
@RunWith(RobolectricTestRunner.class)
public class ConfirmDialogTest {
    private final List<Integer> answers = new ArrayList<>();

    private DialogActivity open() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent().setClassName(app, DialogActivity.class.getName())
                .putExtra("EXTRA_1", "Delete rule")
                .putExtra("EXTRA_2", "The rule goes for good.")
                .putExtra("EXTRA_3", "Delete")
                .putExtra("EXTRA_5", "Keep")
                .putExtra("EXTRA_6", new ResultReceiver(new Handler(Looper.getMainLooper())) {
                    @Override
                    protected void onReceiveResult(int resultCode, Bundle resultData) {
                        answers.add(resultCode);
                    }
                });
        assertNotNull(app.getPackageManager().resolveActivity(intent, 0));
        return Robolectric.buildActivity(DialogActivity.class, intent).setup().get();
    }

    @Test
    public void buttonsAndBackReachTheReceiver() {
        DialogActivity dialog = open();
        TextView ok = dialog.findViewById(R.id.d_positive);
        TextView cancel = dialog.findViewById(R.id.d_negative);
        assertEquals("Delete", ok.getText().toString());
        assertEquals("Keep", cancel.getText().toString());
        ViewGroup root = (ViewGroup) dialog.binding2.getRoot();
        assertEquals("Delete rule", ((TextView) root.getChildAt(0)).getText().toString());
        assertEquals("The rule goes for good.", ((TextView) root.getChildAt(1)).getText().toString());
        ok.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(DialogActivity.BUTTON_OK, DialogActivity.BUTTON_DISMISS), answers);
        assertTrue(dialog.isFinishing());

        answers.clear();
        dialog = open();
        ((TextView) dialog.findViewById(R.id.d_negative)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(DialogActivity.BUTTON_CANCEL, DialogActivity.BUTTON_DISMISS), answers);

        answers.clear();
        dialog = open();
        dialog.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(DialogActivity.BUTTON_DISMISS), answers);
        assertTrue(dialog.isFinishing());
    }
}
