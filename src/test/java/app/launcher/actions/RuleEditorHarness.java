package app.launcher.actions;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.notification5.Rule;
import app.notify.hint.ActionHints;
import app.rule.RuleEditPage;
import app.ui.binding.ButtonListBinding;

import com.mirotra.componenttypes.E;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Opens the rule editor E$A as the app starts it and finds its views. */
final class RuleEditorHarness {
    private RuleEditorHarness() {
    }

    /** Starts the editor from the given screen as the app does and returns it once its lists load. */
    static E.A open(app.view.BaseActivity from, Rule rule) throws InterruptedException {
        FilterRuleEditActivity.startFilterRuleEdit(from, rule, false, null);
        Intent started = shadowOf(from).getNextStartedActivity();
        E.A editor = Robolectric.buildActivity(E.A.class, started).setup().get();
        settle();
        return editor;
    }

    /** Runs the main looper through the lists' debounces and the worker threads' answers. */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 6; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(30);
        }
    }

    static RuleEditPage page(E.A editor) {
        return (RuleEditPage) editor.getBinding().findFirst(RuleEditPage.class).get();
    }

    /** The bottom bar's last button: save while the rule has changed, close otherwise. */
    static void save(E.A editor) throws InterruptedException {
        ((ButtonListBinding) editor.getBinding().getBinding()).thirdButton.performClick();
        settle();
    }

    /** The effect card of the given action type (its header, title, description and options). */
    static ViewGroup card(E.A editor, int actionType) {
        String title = ActionHints.getHintText(editor, actionType);
        for (TextView text : views(editor.getWindow().getDecorView(), TextView.class)) {
            if (title.contentEquals(text.getText())) {
                return (ViewGroup) text.getParent();
            }
        }
        throw new AssertionError("no card " + title);
    }

    /** Switches the card's effect on or off, as a tap on its header does. */
    static void toggle(ViewGroup card) throws InterruptedException {
        card.getChildAt(0).performClick();
        settle();
    }

    static <T extends View> List<T> views(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        collect(root, type, found);
        return found;
    }

    private static <T extends View> void collect(View view, Class<T> type, List<T> found) {
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), type, found);
            }
        }
    }
}
