package app.launcher.actions;

import android.app.Dialog;
import android.widget.TextView;

import app.notification.RuleManager;
import app.notification5.Rule;
import app.notifications.ApiServiceFactory;

import com.mirotra.base.util.JsonSerializer;
import com.mirotra.componenttypes.E;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.LocalApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The editor asks to save or discard on leaving only when the rule it shows differs from the stored one. */
@RunWith(RobolectricTestRunner.class)
public class RuleChangeCheckTest {

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty(ApiServiceFactory.BASE_URL_SETTING, new LocalApiServer().baseUrl());
    }

    private static Rule savedRule(Rule.Action action) {
        Rule rule = RuleManager.INSTANCE.createRule();
        rule.description = "No lunch talk";
        rule.textCondition.type = Rule.TextCondition.TYPE_KEYWORDS_CONTAIN_ANY;
        rule.textCondition.strArray = new String[]{"lunch"};
        rule.actions = new Rule.Action[]{action};
        RuleManager.INSTANCE.save(rule, true);
        return (Rule) RuleManager.INSTANCE.findRule(rule.id).get();
    }

    @Test
    public void reopenedRuleAsksOnlyAfterAnEdit() throws Exception {
        E.H from = Robolectric.buildActivity(E.H.class).setup().get();
        Rule.Action later = new Rule.Action();
        later.type = Rule.Action.ACTION_CODE_LATER;
        later.laterTimeOfDays = new int[]{8 * 3600000};
        Rule stored = savedRule(later);
        // What the stored rule holds doesn't move with the clock.
        String before = JsonSerializer.serialize(stored);
        Thread.sleep(20);
        assertEquals(before, JsonSerializer.serialize(stored));

        // Left without an edit: it closes at once.
        E.A editor = RuleEditorHarness.open(from, stored);
        assertFalse(RuleEditorHarness.page(editor).changed);
        editor.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(editor.isFinishing());
        assertNull(ShadowDialog.getLatestDialog());

        // An effect switched on: leaving asks first.
        editor = RuleEditorHarness.open(from, stored);
        RuleEditorHarness.toggle(RuleEditorHarness.card(editor, Rule.Action.ACTION_CODE_TTS));
        editor.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(editor.isFinishing());
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        assertEquals(editor.getString(com.mirotra.nq.R.string.dialog_message_save_rule_change),
                ((TextView) ask.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        ask.dismiss();

        // Switched off again, the rule is as stored: no question.
        RuleEditorHarness.toggle(RuleEditorHarness.card(editor, Rule.Action.ACTION_CODE_TTS));
        assertFalse(RuleEditorHarness.page(editor).changed);
        editor.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(editor.isFinishing());
    }
}
