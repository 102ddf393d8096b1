package ui.activity;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import app.ui.binding.SettingsMlBinding;

import com.mirotra.componenttypes.E;
import com.mirotra.nq.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** E$KA, opened through the manifest, shows its texts. */
@RunWith(RobolectricTestRunner.class)
public class MachineLearningIntroTest {

    private static String shown(View view) {
        assertTrue(view.isShown());
        return ((TextView) view).getText().toString();
    }

    @Test
    public void introShowsItsTexts() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent().setClassName(app, "com.mirotra.componenttypes.E$KA");
        assertNotNull(app.getPackageManager().resolveActivity(intent, 0));
        E.KA activity = Robolectric.buildActivity(E.KA.class, intent).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        SettingsMlBinding binding = DataBindingUtil.getBinding(content.getChildAt(0));
        assertNotNull(binding.model);

        assertEquals(app.getString(R.string.ml_intro_title), shown(activity.findViewById(R.id.title)));
        assertEquals(app.getString(R.string.ml_intro_body), shown(activity.findViewById(R.id.body)));
        assertEquals(app.getString(R.string.ml_intro_description_long), shown(activity.findViewById(R.id.description_long)));
        assertEquals(app.getString(R.string.ml_intro_switch), shown(binding.mlSwitch));
        assertEquals(app.getString(R.string.btn_upload_ml_privacy), shown((View) binding.secondaryView));
    }
}
