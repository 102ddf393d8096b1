package app.notify;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;

import app.chartdata.RuleListFragment;
import app.clip.InstalledChecker;
import app.clip.PasteBroadcastChecker;
import app.chartdata.RulesFragment;
import app.codec.AppUtils;
import app.launcher.actions.RuleEditorHarness;
import app.notification.RuleManager;
import app.notification.SettingsReader;
import app.notification5.ExportPayload;
import app.notification5.Rule;
import app.rule.TextConditionPage;
import app.ui.binding.DrawerSearchChipBinding;
import app.ui.binding.MainActivityBinding;
import app.ui.binding.MainDrawerBinding3;
import app.ui.binding.RuleItemBinding;
import app.ui.binding.SwitchCountdownBinding;

import com.mirotra.base.util.JsonSerializer;
import com.mirotra.componenttypes.E;
import com.mirotra.nq.R;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rules tab of the main screen: a rule made there is saved (one the editor refuses is not),
 * listed with its match count, reopened without a change prompt, changed, switched off for good
 * and exported; the undo switch of its enhance page offers undo for a swiped notification.
 * Native graphics: the legacy Path.op does not finish on the sheet's cradle outline.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// A tall screen, so that the editor lays out its scope rows below the grid of effect cards.
@Config(qualifiers = "h1600dp")
public class RulesTabTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ListenerHarness.startServer();
    }

    @After
    public void nextAppStartsAsANewProcess() {
        AppUtils.processType = 0;
    }

    private static View withText(View root, String text) {
        for (TextView view : RuleEditorHarness.views(root, TextView.class)) {
            if (text.contentEquals(view.getText())) {
                View clickable = view;
                while (!clickable.hasOnClickListeners()) {
                    clickable = (View) clickable.getParent();
                }
                return clickable;
            }
        }
        throw new AssertionError("no view shows " + text);
    }

    /** The rule's card on the rules tab. */
    private static RuleItemBinding card(E.W main) {
        RuleListFragment list = main.getBinding().findFirst(RuleListFragment.class).get();
        List<View> rows = RuleEditorHarness.views(list.viewModel.recyclerView, View.class);
        for (View row : rows) {
            if (DataBindingUtil.getBinding(row) instanceof RuleItemBinding) {
                return (RuleItemBinding) DataBindingUtil.getBinding(row);
            }
        }
        throw new AssertionError("no rule card");
    }

    /** Types a word into the text condition's word list, as the keyboard's done key adds it. */
    private static void addWord(E.A editor, String word) throws InterruptedException {
        TextConditionPage text = editor.getBinding().findFirst(TextConditionPage.class).get();
        EditText input = RuleEditorHarness.views(text.includeChips.chipsView, EditText.class).get(0);
        input.setText(word);
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        RuleEditorHarness.settle();
    }

    private static void openRulesTab(E.W main) throws InterruptedException {
        ((MainDrawerBinding3) ((MainActivityBinding) main.getBinding().getBinding()).navBinding).tabItemOne.rootLayout.performClick();
        RuleEditorHarness.settle();
    }

    private static E.A reopen(ActivityController<E.W> main) throws InterruptedException {
        // The card opens the editor 180 ms after the tap.
        ((View) card(main.get()).rowLayout).performClick();
        ListenerHarness.settle(600);
        E.A editor = RuleEditorHarness.openStarted(main.get());
        main.pause().stop();
        return editor;
    }

    private static void backTo(ActivityController<E.W> main) throws InterruptedException {
        main.restart().start().resume();
        RuleEditorHarness.settle();
    }

    @Test
    public void ruleMadeSavedListedChangedSwitchedOffAndExported() throws Exception {
        ListenerHarness harness = new ListenerHarness();
        harness.collectErrors();
        ListenerHarness.onBattery();
        harness.connect();
        ListenerHarness.paid();
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<E.W> main = Robolectric.buildActivity(E.W.class, launch).setup();
        RuleEditorHarness.settle();

        // The rules tab, its add button, "add rule".
        openRulesTab(main.get());
        ((MainActivityBinding) main.get().getBinding().getBinding()).actionButton.performClick();
        RuleEditorHarness.settle();
        withText(main.get().getWindow().getDecorView(), app.getString(R.string.overflow_btn_add_rule)).performClick();
        E.A editor = RuleEditorHarness.openStarted(main.get());
        main.pause().stop();

        // "Text contains" with no word yet, dismiss: the editor refuses it.
        withText(editor.getWindow().getDecorView(), app.getString(R.string.hint_type_rule_text_condition_any)).performClick();
        RuleEditorHarness.pick(app.getString(R.string.hint_type_rule_text_condition_contain_txt));
        RuleEditorHarness.toggle(RuleEditorHarness.card(editor, Rule.Action.ACTION_CODE_DISMISS));
        RuleEditorHarness.save(editor);
        assertFalse(editor.isFinishing());
        assertTrue(RuleManager.INSTANCE.getRules().isEmpty());

        // With a word it is saved.
        addWord(editor, "lunch");
        RuleEditorHarness.save(editor);
        assertTrue(editor.isFinishing());
        backTo(main);
        Rule saved = RuleManager.INSTANCE.getRules().get(0);
        assertArrayEquals(new String[]{"lunch"}, saved.textCondition.strArray);
        assertEquals(Rule.Action.ACTION_CODE_DISMISS, saved.actions[0].type);

        // A matching notification is dismissed; the card counts it.
        String lunch = harness.post(9, "Alice", "Lunch at noon?").getKey();
        ListenerHarness.settle(1500);
        assertFalse(harness.active(lunch));
        main.pause().stop();
        backTo(main);
        String matched = app.getResources().getQuantityString(R.plurals.message_matched_x_notifications, 1, 1);
        // The list reloads in the background as the screen resumes.
        for (int wait = 0; wait < 20 && !withTextShown(main.get(), matched); wait++) {
            RuleEditorHarness.settle();
        }
        assertTrue(withTextShown(main.get(), matched));

        // Reopened and left without an edit: no question, nothing saved.
        editor = reopen(main);
        editor.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(editor.isFinishing());
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(saved.lastModifyTime, RuleManager.INSTANCE.findRule(saved.id).get().lastModifyTime);
        backTo(main);

        // Changed: a second word, saved.
        editor = reopen(main);
        addWord(editor, "dinner");
        RuleEditorHarness.save(editor);
        assertTrue(editor.isFinishing());
        backTo(main);
        assertArrayEquals(new String[]{"lunch", "dinner"}, RuleManager.INSTANCE.findRule(saved.id).get().textCondition.strArray);

        // Switched off, and still off when the app starts again.
        SwitchCompat enabled = (SwitchCompat) card(main.get()).barrier;
        assertTrue(enabled.isChecked());
        enabled.performClick();
        RuleEditorHarness.settle();
        main.pause().stop().destroy();
        // The rules are read from storage again, as in a new process.
        RuleManager.INSTANCE.rules = null;
        main = Robolectric.buildActivity(E.W.class, launch).setup();
        RuleEditorHarness.settle();
        openRulesTab(main.get());
        assertTrue(RuleManager.INSTANCE.findRule(saved.id).get().disable);
        assertFalse(((SwitchCompat) card(main.get()).barrier).isChecked());

        // Exported to the file the user picks.
        ((View) card(main.get()).rowLayout).performLongClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        ListView items = RuleEditorHarness.views(menu.getWindow().getDecorView(), ListView.class).get(0);
        items.performItemClick(items.getChildAt(0), 0, 0);
        RuleEditorHarness.settle();
        ShadowActivity.IntentForResult create = shadowOf(main.get()).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, create.intent.getAction());
        Uri file = Uri.parse("content://com.example.files/rule.json");
        ByteArrayOutputStream written = new ByteArrayOutputStream();
        shadowOf(app.getContentResolver()).registerOutputStream(file, written);
        shadowOf(main.get()).receiveResult(create.intent, Activity.RESULT_OK, new Intent().setData(file));
        RuleEditorHarness.settle();
        ExportPayload exported = (ExportPayload) JsonSerializer.deserialize(ExportPayload.class, written.toString("UTF-8"));
        Rule exportedRule = exported.rules.iterator().next();
        assertEquals(saved.id, exportedRule.id);
        assertArrayEquals(new String[]{"lunch", "dinner"}, exportedRule.textCondition.strArray);
        for (Throwable t : harness.errors) {
            assertFalse(String.valueOf(t), t instanceof ClassCastException || t.getCause() instanceof ClassCastException || t instanceof NullPointerException);
        }
    }

    /** With undo switched on, a swiped notification gets the undo notice for the time picked beside the switch. */
    @Test
    public void undoSwitchOffersUndoForASwipedNotification() throws Exception {
        ListenerHarness harness = new ListenerHarness();
        harness.connect();
        ListenerHarness.paid();
        Context app = RuntimeEnvironment.getApplication();
        E.W main = Robolectric.buildActivity(E.W.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        RuleEditorHarness.settle();
        openRulesTab(main);
        main.getBinding().findFirst(RulesFragment.class).get().pager.setCurrentItem(2);
        RuleEditorHarness.settle();
        View row = RuleEditorHarness.views(main.getWindow().getDecorView(), View.class).stream()
                .filter(v -> DataBindingUtil.getBinding(v) instanceof SwitchCountdownBinding).findFirst().get();
        SwitchCountdownBinding undo = DataBindingUtil.getBinding(row);
        ((SwitchCompat) undo.valueView).performClick();
        RuleEditorHarness.settle();
        undo.subTitle.performClick();
        RuleEditorHarness.pick(app.getString(R.string.time_seconds, 10));

        StatusBarNotification sbn = harness.post(5, "Alice", "Lunch at noon?");
        ListenerHarness.settle(500);
        harness.listener.onNotificationRemoved(sbn, harness.ranking, NotificationListenerService.REASON_CANCEL);
        ListenerHarness.settle(1500);
        Notification notice = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(4105);
        assertEquals(10_600, notice.getTimeoutAfter());
    }

    private static View enhancePage(E.W main) throws InterruptedException {
        openRulesTab(main);
        main.getBinding().findFirst(RulesFragment.class).get().pager.setCurrentItem(2);
        RuleEditorHarness.settle();
        return main.getWindow().getDecorView();
    }

    /** The switches of the SMS captcha's settings dialog, opened from the enhance page. */
    private static List<SwitchCompat> smsOptions(View page) throws InterruptedException {
        page.findViewById(R.id.esc_pref).performClick();
        RuleEditorHarness.settle();
        return RuleEditorHarness.views(ShadowDialog.getLatestDialog().getWindow().getDecorView(), SwitchCompat.class);
    }

    /**
     * Smart-shh, the SMS captcha switch and its three options, flipped on the enhance page, show
     * on a new screen as set, and the features that read them see them on.
     */
    @Test
    public void enhanceSwitchesKeepWhatTheUserSet() throws Exception {
        ListenerHarness harness = new ListenerHarness();
        harness.connect();
        ListenerHarness.paid();
        Context app = RuntimeEnvironment.getApplication();
        // The companions that make the forwarding and auto-paste options available.
        PackageInfo clipSync = new PackageInfo();
        clipSync.packageName = InstalledChecker.PACKAGE_NAME;
        clipSync.applicationInfo = new ApplicationInfo();
        clipSync.applicationInfo.packageName = InstalledChecker.PACKAGE_NAME;
        clipSync.applicationInfo.flags = ApplicationInfo.FLAG_INSTALLED;
        shadowOf(app.getPackageManager()).installPackage(clipSync);
        ResolveInfo paste = new ResolveInfo();
        paste.activityInfo = new ActivityInfo();
        paste.activityInfo.packageName = "com.example.keyboard";
        paste.activityInfo.name = "com.example.keyboard.Paste";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(PasteBroadcastChecker.ACTION), paste);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<E.W> main = Robolectric.buildActivity(E.W.class, launch).setup();
        RuleEditorHarness.settle();
        View page = enhancePage(main.get());
        page.findViewById(R.id.ess_switch).performClick();
        page.findViewById(R.id.esc_switch).performClick();
        RuleEditorHarness.settle();
        List<SwitchCompat> options = smsOptions(page);
        assertEquals(3, options.size());
        for (SwitchCompat option : options) {
            option.performClick();
        }
        RuleEditorHarness.settle();
        ShadowDialog.getLatestDialog().dismiss();
        assertTrue(SettingsReader.isMuteEnabled());
        assertTrue(SettingsReader.isBadgeEnabled());
        assertTrue(SettingsReader.isShowIcon());
        main.pause().stop().destroy();

        main = Robolectric.buildActivity(E.W.class, launch).setup();
        RuleEditorHarness.settle();
        page = enhancePage(main.get());
        assertTrue(((SwitchCompat) page.findViewById(R.id.ess_switch)).isChecked());
        assertTrue(((SwitchCompat) page.findViewById(R.id.esc_switch)).isChecked());
        for (SwitchCompat option : smsOptions(page)) {
            assertTrue(option.isChecked());
        }
    }

    /** Saves the pattern in the regex dialog that the enhance page's SMS captcha row opens. */
    private static void saveCaptchaPattern(View page, String pattern) throws InterruptedException {
        page.findViewById(R.id.esc_regex).performClick();
        RuleEditorHarness.settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RuleEditorHarness.views(dialog.getWindow().getDecorView(), EditText.class).get(0).setText(pattern);
        ((androidx.appcompat.app.AlertDialog) dialog).getButton(Dialog.BUTTON_POSITIVE).performClick();
        RuleEditorHarness.settle();
    }

    /** Posts an SMS of the default SMS app as the platform does. */
    private static StatusBarNotification postSms(ListenerHarness harness, int id, String text) throws InterruptedException {
        StatusBarNotification sms = new StatusBarNotification("com.example.sms", "com.example.sms", id, null, 10124, 0,
                ListenerHarness.builder("Bank", text).build(), android.os.Process.myUserHandle(), null, System.currentTimeMillis());
        shadowOf(harness.listener).addActiveNotification(sms);
        harness.listener.onNotificationPosted(sms, harness.ranking);
        ListenerHarness.settle(500);
        return sms;
    }

    /**
     * The code pattern saved on the enhance page shows there on a new screen and finds the code of
     * an SMS; with auto copy off, the SMS is replaced by the captcha notice, whose copy action
     * copies the code. A blank pattern clears the saved one.
     */
    @Test
    public void smsCaptchaPatternFindsTheCodeOfAnSms() throws Exception {
        ListenerHarness harness = new ListenerHarness();
        harness.connect();
        ListenerHarness.paid();
        org.robolectric.shadows.ShadowTelephony.ShadowSms.setDefaultSmsPackage("com.example.sms");
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<E.W> main = Robolectric.buildActivity(E.W.class, launch).setup();
        RuleEditorHarness.settle();
        View page = enhancePage(main.get());
        // The SMS captcha on and its auto copy off, whichever test of this class ran before.
        SwitchCompat captcha = page.findViewById(R.id.esc_switch);
        if (!captcha.isChecked()) {
            captcha.performClick();
        }
        RuleEditorHarness.settle();
        SwitchCompat autoCopy = smsOptions(page).get(0);
        if (autoCopy.isChecked()) {
            autoCopy.performClick();
        }
        ShadowDialog.getLatestDialog().dismiss();
        saveCaptchaPattern(page, "\\d{4,6}");
        main.pause().stop().destroy();
        main = Robolectric.buildActivity(E.W.class, launch).setup();
        RuleEditorHarness.settle();
        page = enhancePage(main.get());
        page.findViewById(R.id.esc_regex).performClick();
        RuleEditorHarness.settle();
        assertEquals("\\d{4,6}", RuleEditorHarness.views(ShadowDialog.getLatestDialog().getWindow().getDecorView(), EditText.class).get(0).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();

        StatusBarNotification sms = postSms(harness, 7, "Your code is 482913");
        assertFalse(harness.active(sms.getKey()));
        Notification notice = shadowOf(harness.listener.getSystemService(NotificationManager.class)).getAllNotifications().stream()
                .filter(n -> String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)).contains("482913")).findFirst().get();
        Intent copy = shadowOf(notice.actions[0].actionIntent).getSavedIntent();
        assertEquals(E.Y.class.getName(), copy.getComponent().getClassName());
        Robolectric.buildActivity(E.Y.class, copy).setup();
        RuleEditorHarness.settle();
        android.content.ClipboardManager clipboard = app.getSystemService(android.content.ClipboardManager.class);
        assertEquals("482913", String.valueOf(clipboard.getPrimaryClip().getItemAt(0).getText()));

        // With auto copy on, the code is copied at once and a short notice tells so.
        page = enhancePage(main.get());
        smsOptions(page).get(0).performClick();
        ShadowDialog.getLatestDialog().dismiss();
        postSms(harness, 8, "Your code is 731640");
        assertEquals("731640", String.valueOf(clipboard.getPrimaryClip().getItemAt(0).getText()));
        String copied = app.getString(R.string.toast_captcha_copied_no_restore, "731640");
        assertTrue(shadowOf(harness.listener.getSystemService(NotificationManager.class)).getAllNotifications().stream()
                .anyMatch(n -> copied.equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)))));

        saveCaptchaPattern(page, " ");
        assertNull(SettingsReader.getPrimaryTag());
        // The switches go off again, as the other tests here find them.
        smsOptions(page).get(0).performClick();
        ShadowDialog.getLatestDialog().dismiss();
        page.findViewById(R.id.esc_switch).performClick();
        RuleEditorHarness.settle();
    }

    /** The rule list's fold toggle shows on a new screen as the user left it. */
    @Test
    public void ruleListFoldKeepsWhatTheUserSet() throws Exception {
        ListenerHarness.paid();
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<E.W> main = Robolectric.buildActivity(E.W.class, launch).setup();
        RuleEditorHarness.settle();
        openRulesTab(main.get());
        boolean folded = main.get().getBinding().findFirst(RuleListFragment.class).get().toggleState.state.get();
        foldButton(main.get()).performClick();
        RuleEditorHarness.settle();
        main.pause().stop().destroy();

        main = Robolectric.buildActivity(E.W.class, launch).setup();
        RuleEditorHarness.settle();
        openRulesTab(main.get());
        assertEquals(!folded, main.get().getBinding().findFirst(RuleListFragment.class).get().toggleState.state.get());
        assertEquals(app.getString(folded ? R.string.btn_unfold_less : R.string.btn_unfold_more), String.valueOf(foldButton(main.get()).getContentDescription()));
    }

    private static View foldButton(E.W main) {
        View chip = ListenerHarness.findView(main.getWindow().getDecorView(), v -> DataBindingUtil.getBinding(v) instanceof DrawerSearchChipBinding);
        return ((DrawerSearchChipBinding) DataBindingUtil.getBinding(chip)).moreButton;
    }

    private static boolean withTextShown(E.W main, String text) {
        for (TextView view : RuleEditorHarness.views(main.getWindow().getDecorView(), TextView.class)) {
            if (view.isShown() && text.contentEquals(view.getText())) {
                return true;
            }
        }
        return false;
    }
}
