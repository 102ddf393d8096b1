package app.launcher.actions;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.ui.binding.FabScrollBinding;

import com.mirotra.nq.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** An activity of E opened through the manifest, with its own layout and binding. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyPolicyActivityTest {

    @Test
    public void opensWithItsLayoutAndTheButtonClosesIt() {
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), "com.mirotra.componenttypes.E$H");
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0));
        Activity activity = Robolectric.buildActivity(com.mirotra.componenttypes.E.H.class, intent).setup().get();

        ViewGroup content = activity.findViewById(android.R.id.content);
        FabScrollBinding binding = DataBindingUtil.getBinding(content.getChildAt(0));
        assertNotNull(binding);
        assertEquals(activity.getString(R.string.privacy_policy), binding.textView.getText().toString());
        binding.fab.performClick();
        assertTrue(activity.isFinishing());
    }
}
