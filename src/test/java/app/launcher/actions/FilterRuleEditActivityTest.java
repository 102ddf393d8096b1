package app.launcher.actions;

import android.content.Intent;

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

/** A new rule opens in the editor as the app starts it, each page finding the rule's page. */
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
    }
}
