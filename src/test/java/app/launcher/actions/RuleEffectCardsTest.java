package app.launcher.actions;

import android.app.Activity;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import app.notification.RuleManager;
import app.notification5.ApiRequest;
import app.notification5.Rule;
import app.notifications.ApiServiceFactory;
import app.rule2.RuleEditModel;
import app.ui.binding.InputBinding;
import app.ui.binding.InputFieldBinding;
import app.ui.binding.WebhookEditBinding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.mirotra.componenttypes.E;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;
import java.util.List;

import server.LocalApiServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The speak, change-sound and trigger-button cards and the webhook editor save the actions the
 * listener runs (as the rule-action tests build them).
 */
@RunWith(RobolectricTestRunner.class)
public class RuleEffectCardsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty(ApiServiceFactory.BASE_URL_SETTING, new LocalApiServer().baseUrl());
    }

    private static Rule.Action action(Rule rule, int type) {
        return Arrays.stream(rule.actions).filter(a -> a.type == type).findFirst().orElseThrow(AssertionError::new);
    }

    private static <B extends ViewDataBinding> B binding(E.A editor, Class<B> type) {
        for (android.view.View view : RuleEditorHarness.views(editor.getWindow().getDecorView(), android.view.View.class)) {
            ViewDataBinding binding = DataBindingUtil.getBinding(view);
            if (type.isInstance(binding)) {
                return type.cast(binding);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void cardsSaveTheActionsTheListenerRuns() throws Exception {
        E.H from = Robolectric.buildActivity(E.H.class).setup().get();
        E.A editor = RuleEditorHarness.open(from, RuleManager.INSTANCE.createRule());
        // The editor's list starts with the rule's name row; the test section comes after the rule's rows.
        RecyclerView rows = RuleEditorHarness.views(editor.getWindow().getDecorView(), RecyclerView.class).stream()
                .filter(list -> list.getAdapter() instanceof RuleEditModel).findFirst().orElseThrow(AssertionError::new);
        assertTrue(DataBindingUtil.getBinding(rows.getChildAt(0)) instanceof InputFieldBinding);

        // Speak: switched on, its template typed.
        ViewGroup speak = RuleEditorHarness.card(editor, Rule.Action.ACTION_CODE_TTS);
        RuleEditorHarness.toggle(speak);
        RuleEditorHarness.views(speak, EditText.class).get(0).setText("A message about lunch");

        // Change sound: the ringtone picker answers with a sound.
        ViewGroup sound = RuleEditorHarness.card(editor, Rule.Action.ACTION_CODE_CHANGE_SOUND);
        RuleEditorHarness.toggle(sound);
        RuleEditorHarness.views(sound.getChildAt(4), TextView.class).get(0).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(RingtoneManager.ACTION_RINGTONE_PICKER, picker.intent.getAction());
        Uri chosen = Uri.parse("content://media/internal/audio/media/7");
        shadowOf(editor).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, chosen));
        RuleEditorHarness.settle();

        // Trigger button: the default buttons removed, "reply" typed in.
        ViewGroup trigger = RuleEditorHarness.card(editor, Rule.Action.ACTION_CODE_TRIGGER_BUTTON);
        RuleEditorHarness.toggle(trigger);
        for (Chip chip : RuleEditorHarness.views(trigger, Chip.class)) {
            chip.performCloseIconClick();
        }
        EditText name = RuleEditorHarness.views(trigger, EditText.class).get(0);
        name.setText("reply");
        name.onEditorAction(EditorInfo.IME_ACTION_DONE);
        RuleEditorHarness.settle();

        int id = RuleEditorHarness.page(editor).rule.id;
        RuleEditorHarness.save(editor);
        assertTrue(editor.isFinishing());
        Rule saved = (Rule) RuleManager.INSTANCE.findRule(id).get();
        assertEquals("A message about lunch", action(saved, Rule.Action.ACTION_CODE_TTS).ttsAction.template);
        assertEquals(chosen.toString(), action(saved, Rule.Action.ACTION_CODE_CHANGE_SOUND).soundUri);
        assertArrayEquals(new String[]{"reply"}, action(saved, Rule.Action.ACTION_CODE_TRIGGER_BUTTON).triggerButtonAction.actionNames);

        // Webhook: a new webhook rule as the webhook list starts it; its URL, POST and body.
        Rule hookRule = RuleManager.INSTANCE.createRule();
        Rule.Action hook = new Rule.Action();
        hook.type = Rule.Action.ACTION_CODE_WEBHOOK;
        hook.webhook = new ApiRequest();
        hookRule.actions = new Rule.Action[]{hook};
        editor = RuleEditorHarness.open(from, hookRule);
        RuleEditorHarness.showEffects(editor);
        WebhookEditBinding request = binding(editor, WebhookEditBinding.class);
        ((EditText) request.inputView).setText("http://127.0.0.1:9/lunch");
        request.requestMethodView.performClick();
        RuleEditorHarness.pick(editor.getString(com.mirotra.nq.R.string.title_webhook_request_method_post));
        assertEquals(editor.getString(com.mirotra.nq.R.string.title_webhook_request_method_post), request.requestMethodView.getText().toString());
        binding(editor, InputBinding.class).input.setText("{\"event\":\"lunch\"}");
        RuleEditorHarness.settle();
        id = RuleEditorHarness.page(editor).rule.id;
        RuleEditorHarness.save(editor);
        assertTrue(editor.isFinishing());
        ApiRequest sent = action((Rule) RuleManager.INSTANCE.findRule(id).get(), Rule.Action.ACTION_CODE_WEBHOOK).webhook;
        assertEquals("http://127.0.0.1:9/lunch", sent.url);
        assertEquals(ApiRequest.METHOD_POST, sent.method);
        assertEquals("{\"event\":\"lunch\"}", sent.body);
    }
}
