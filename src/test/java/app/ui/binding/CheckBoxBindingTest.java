package app.ui.binding;

import android.app.Activity;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import app.lormevia.DialogState;

import com.mirotra.nq.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Data binding as the upload dialog uses it: the mapper's binding, one-way and back. */
@RunWith(RobolectricTestRunner.class)
public class CheckBoxBindingTest {

    @Test
    public void observableChangeRebindsAndAClickWritesBack() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        CheckBoxBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_upload_ml_from_info, null, false);
        DialogState state = new DialogState();
        binding.setItem(state);
        binding.executePendingBindings();
        assertTrue(binding.checkBox.isChecked());

        state.observable.set(false);
        binding.executePendingBindings();
        assertFalse(binding.checkBox.isChecked());

        binding.checkBox.performClick();
        assertTrue(state.observable.get());
    }
}
