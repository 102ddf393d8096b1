package app.launcher.actions;

import android.content.Intent;
import android.os.Looper;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import app.notification.RuleManager;
import app.ui.binding.ButtonListBinding;

import com.mirotra.componenttypes.E;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A new rule opens in the editor as the app starts it, each page finding the rule's page; a
 * navigation bar pads the end of its list.
 */
@RunWith(RobolectricTestRunner.class)
public class FilterRuleEditActivityTest {

    @Test
    public void newRuleOpensInTheEditor() {
        E.H from = Robolectric.buildActivity(E.H.class).setup().get();
        FilterRuleEditActivity.startFilterRuleEdit(from, RuleManager.INSTANCE.createRule(), false, null);
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(E.A.class.getName(), started.getComponent().getClassName());

        E.A editor = Robolectric.buildActivity(E.A.class, started).setup().get();
        assertFalse(editor.isFinishing());
        assertTrue(editor.getBinding().getBinding() instanceof ButtonListBinding);

        // A navigation bar at the bottom, none at the sides: the list's end moves above the bar.
        ButtonListBinding binding = (ButtonListBinding) editor.getBinding().getBinding();
        int listEnd = binding.recyclerView.getPaddingBottom();
        ViewCompat.dispatchApplyWindowInsets(binding.getRoot(), new WindowInsetsCompat.Builder()
                .setInsets(WindowInsetsCompat.Type.navigationBars(), Insets.of(0, 0, 0, 48)).build());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(listEnd + 48, binding.recyclerView.getPaddingBottom());
    }
}
